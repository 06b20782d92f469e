/*
 * Moxy view state that sits between FavoritePresenter and any attached FavoriteView. Each method
 * wraps its arguments in a command and records it in viewCommands through beforeApply, according
 * to the command's strategy. It then forwards the call to every attached view and calls
 * afterApply. When no view is attached it returns early, and the stored commands are replayed
 * through apply when a view attaches. AddToEndSingle keeps only the newest command per tag: after
 * two detached updateSongs calls, a new view gets just the second list. OneExecution is replayed
 * at most once. Skip is never stored.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.favorite;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;

public class FavoriteView$$State extends MvpViewState<FavoriteView> implements FavoriteView {

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up if the
     * command is replayed.
     */
    public class UpdateSongsCommand extends ViewCommand<FavoriteView> {
        public final List<SongItem> items;

        UpdateSongsCommand(List<SongItem> items) {
            super("updateSongs", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(FavoriteView mvpView) {
            mvpView.updateSongs(items);
        }
    }

    @Override
    public void updateSongs(List<SongItem> items) {
        UpdateSongsCommand updateSongsCommand = new UpdateSongsCommand(items);
        // Recording happens before the attach check, so the command is kept even when no view is
        // present.
        viewCommands.beforeApply(updateSongsCommand);

        // With no view attached, the command waits in viewCommands until a view attaches.
        if (hasNotView()) return;

        for (FavoriteView view : views) {
            view.updateSongs(items);
        }

        // afterApply lets the strategy drop or keep the command now that it has reached the views.
        viewCommands.afterApply(updateSongsCommand);
    }

    public class SetCountOfSongsCommand extends ViewCommand<FavoriteView> {
        public final int countOfSongs;

        SetCountOfSongsCommand(int countOfSongs) {
            super("setCountOfSongs", AddToEndSingleStrategy.class);
            this.countOfSongs = countOfSongs;
        }

        @Override
        public void apply(FavoriteView mvpView) {
            mvpView.setCountOfSongs(countOfSongs);
        }
    }

    @Override
    public void setCountOfSongs(int countOfSongs) {
        // The same record, forward and afterApply order as updateSongs. Only the newest count
        // survives for replay.
        SetCountOfSongsCommand setCountOfSongsCommand = new SetCountOfSongsCommand(countOfSongs);
        viewCommands.beforeApply(setCountOfSongsCommand);

        if (hasNotView()) return;

        for (FavoriteView view : views) {
            view.setCountOfSongs(countOfSongs);
        }

        viewCommands.afterApply(setCountOfSongsCommand);
    }

    public class ShowWaitingDialogCommand extends ViewCommand<FavoriteView> {
        ShowWaitingDialogCommand() {
            // Under OneExecution, the dialog opens once on the views attached now. If none are
            // attached, it opens on the next attach only.
            super("showWaitingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteView mvpView) {
            mvpView.showWaitingDialog();
        }
    }

    @Override
    public void showWaitingDialog() {
        ShowWaitingDialogCommand showWaitingDialogCommand = new ShowWaitingDialogCommand();
        viewCommands.beforeApply(showWaitingDialogCommand);

        if (hasNotView()) return;

        for (FavoriteView view : views) {
            view.showWaitingDialog();
        }

        viewCommands.afterApply(showWaitingDialogCommand);
    }

    public class SetProButtonVisibleCommand extends ViewCommand<FavoriteView> {
        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            // Under AddToEndSingle, a view attaching later sees only the most recent visibility
            // value.
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(FavoriteView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        SetProButtonVisibleCommand setProButtonVisibleCommand = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) return;

        for (FavoriteView view : views) {
            view.setProButtonVisible(isVisible);
        }

        viewCommands.afterApply(setProButtonVisibleCommand);
    }

    public class ShowMessageCommand extends ViewCommand<FavoriteView> {
        public final String message;

        ShowMessageCommand(String message) {
            // Under SkipStrategy, a message sent while no view is attached is dropped and never
            // replayed.
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FavoriteView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        // Delivered only to views attached at the moment of the call.
        for (FavoriteView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }
}
