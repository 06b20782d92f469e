/*
 * Sits between the presenter and any attached FavoriteEmptyView. Each call is wrapped in a
 * command, recorded in viewCommands by its strategy, and then applied to every attached view. With
 * no view attached, a call returns right after recording, and the library replays whatever
 * commands the strategy kept when a view attaches. The three strategies differ in what they keep:
 * the waiting dialog is kept until it runs once, visibility keeps only its latest value, and
 * messages are kept not at all.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite_empty;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * State
 */
public class FavoriteEmptyView$$State extends MvpViewState<FavoriteEmptyView> implements FavoriteEmptyView {


  public class ShowWaitingDialogCommand extends ViewCommand<FavoriteEmptyView> {
    ShowWaitingDialogCommand() {
      super("showWaitingDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteEmptyView mvpView) {
      mvpView.showWaitingDialog();
    }
  }
  public class SetProButtonVisibleCommand extends ViewCommand<FavoriteEmptyView> {
    public final boolean isVisible;

    SetProButtonVisibleCommand(boolean isVisible) {
      // Under AddToEndSingleStrategy each new command replaces the older one. If the presenter
      // calls true and then false while detached, an attaching view receives only
      // setProButtonVisible(false).
      super("setProButtonVisible", AddToEndSingleStrategy.class);
      this.isVisible = isVisible;
    }

    @Override
    public void apply(FavoriteEmptyView mvpView) {
      mvpView.setProButtonVisible(isVisible);
    }
  }
  public class ShowMessageCommand extends ViewCommand<FavoriteEmptyView> {
    public final String message;

    ShowMessageCommand(String message) {
      // SkipStrategy keeps nothing, so a message sent while no view is attached is lost.
      super("showMessage", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(FavoriteEmptyView mvpView) {
      mvpView.showMessage(message);
    }
  }

  @Override public void showWaitingDialog() {
    ShowWaitingDialogCommand showWaitingDialogCommand = new ShowWaitingDialogCommand();
    // Recording comes before the view check, so a detached view still gets the command later, when
    // it attaches.
    viewCommands.beforeApply(showWaitingDialogCommand);

    if (hasNotView()) {
      return;
    }

    for (FavoriteEmptyView mvpView : views) {
      mvpView.showWaitingDialog();
    }

    // Lets the one-execution strategy drop the command once views have shown it. On the early
    // return above it stays queued.
    viewCommands.afterApply(showWaitingDialogCommand);
  }
  @Override public void setProButtonVisible(boolean isVisible) {
    SetProButtonVisibleCommand setProButtonVisibleCommand = new SetProButtonVisibleCommand(isVisible);
    viewCommands.beforeApply(setProButtonVisibleCommand);

    if (hasNotView()) {
      return;
    }

    for (FavoriteEmptyView mvpView : views) {
      mvpView.setProButtonVisible(isVisible);
    }

    viewCommands.afterApply(setProButtonVisibleCommand);
  }
  @Override public void showMessage(String message) {
    ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
    viewCommands.beforeApply(showMessageCommand);

    // Unlike the two calls above, nothing was recorded, so returning here discards the message.
    if (hasNotView()) {
      return;
    }

    for (FavoriteEmptyView mvpView : views) {
      mvpView.showMessage(message);
    }

    viewCommands.afterApply(showMessageCommand);
  }
}
