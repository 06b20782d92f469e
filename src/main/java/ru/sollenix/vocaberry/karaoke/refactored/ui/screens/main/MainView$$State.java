/*
 * Records calls made on MainView and forwards them to every attached view. Each method wraps its
 * argument in a command, lets the command queue register it, delivers it at once when views are
 * attached, and otherwise leaves it with the queue for a view that attaches later. The strategy
 * named in each command's constructor decides what the queue keeps: pro-button visibility is kept
 * and replayed, and a message is not.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MainView$$State extends MvpViewState<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView> implements ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView {

    @Override
    public void setProButtonVisible(boolean isVisible) {
        // AddToEndSingleStrategy drops any earlier SetProButtonVisibleCommand and appends this
        // one, so a view attaching later gets only the latest value, e.g. false after true then
        // false.
        SetProButtonVisibleCommand command = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView view : views) {
            view.setProButtonVisible(isVisible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // SkipStrategy keeps nothing, so a message sent while no view is attached is lost rather
        // than shown later.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView> {
        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }
}
