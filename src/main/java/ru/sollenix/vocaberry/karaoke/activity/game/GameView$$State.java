/*
 * Sits between GamePresenter and the attached GameView instances, recording each view call as a
 * command. Views that attach later can be brought up to date from these records. Each method
 * builds a command and lets the command queue apply that command's strategy. It then forwards the
 * call to every attached view and marks the command applied. With no view attached, the call is
 * only recorded, as far as its strategy allows.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class GameView$$State extends MvpViewState<GameView> implements GameView {



    @Override
    public void showWaitingDialog() {
        ShowWaitingDialogCommand showWaitingDialogCommand = new ShowWaitingDialogCommand();
        viewCommands.beforeApply(showWaitingDialogCommand);

        // Without a view nothing is forwarded and afterApply is skipped; what the queue kept in
        // beforeApply is what a later view receives.
        if (hasNotView()) return;

        for (GameView view : views) {
            view.showWaitingDialog();
        }

        viewCommands.afterApply(showWaitingDialogCommand);
    }

    /**
     * setProButtonVisible and showMessage come from BaseView, since GameView itself declares only
     * showWaitingDialog.
     */
    @Override
    public void setProButtonVisible(boolean isVisible) {
        SetProButtonVisibleCommand setProButtonVisibleCommand = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) return;

        for (GameView view : views) {
            view.setProButtonVisible(isVisible);
        }

        viewCommands.afterApply(setProButtonVisibleCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (GameView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    public class ShowWaitingDialogCommand extends ViewCommand<GameView> {
        /**
         * AddToEndSingleStrategy keeps only the newest command with this tag, so a reattached view
         * shows the waiting dialog once.
         */
        ShowWaitingDialogCommand() {super("showWaitingDialog", AddToEndSingleStrategy.class);}

        @Override
        public void apply(GameView mvpView) {
            mvpView.showWaitingDialog();
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<GameView> {
        public final boolean isVisible;
        /**
         * Only the newest visibility value is kept, so a reattached view receives the final true
         * or false and not the whole history.
         */
        SetProButtonVisibleCommand(boolean isVisible) {super("setProButtonVisible", AddToEndSingleStrategy.class); this.isVisible = isVisible;}

        @Override
        public void apply(GameView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<GameView> {
        public final String message;
        /**
         * SkipStrategy does not queue the message, so a view that is absent when it is sent never
         * receives it.
         */
        ShowMessageCommand(String message) {super("showMessage", SkipStrategy.class); this.message = message;}

        @Override
        public void apply(GameView mvpView) {
            mvpView.showMessage(message);
        }
    }


}
