/*
 * Queues SearchView calls from the search presenter and forwards them to the attached search
 * views. Each method builds a command, passes it to viewCommands.beforeApply and stops if no view
 * is attached. Otherwise it calls every attached view and then afterApply. Search mode, the item
 * list and pro-button visibility use AddToEndSingleStrategy, so only the newest of each is
 * replayed on attach. showWaitingDialog uses OneExecutionStateStrategy, and showMessage uses
 * SkipStrategy, so a message sent while detached is never delivered.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerOrSongItem;

/**
 * Generated code for MVP framework. Do not modify!
 */

public class SearchView$$State extends MvpViewState<SearchView> implements SearchView {


    @Override
    public void setSearchModeEnabled(boolean searchModeEnabled) {
        SetSearchModeEnabledCommand setSearchModeEnabledCommand = new SetSearchModeEnabledCommand(searchModeEnabled);
        viewCommands.beforeApply(setSearchModeEnabledCommand);

        // Returning before the loop leaves the queued command in place for the next attach to
        // replay.
        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setSearchModeEnabled(searchModeEnabled);
        }

        viewCommands.afterApply(setSearchModeEnabledCommand);
    }

    @Override
    public void setPerformersAndSongsItems(List<PerformerOrSongItem> items, boolean isSearchMode) {
        // Items and the search-mode flag travel in one command, so a replay restores the list
        // together with the mode it was set in. A newer call replaces the whole pair.
        SetPerformersAndSongsItemsCommand setPerformersAndSongsItemsCommand = new SetPerformersAndSongsItemsCommand(items, isSearchMode);
        viewCommands.beforeApply(setPerformersAndSongsItemsCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setPerformersAndSongsItems(items, isSearchMode);
        }

        viewCommands.afterApply(setPerformersAndSongsItemsCommand);
    }

    @Override
    public void showWaitingDialog() {
        // This command has no arguments. It runs once, and a call made while detached runs on the
        // next attach.
        ShowWaitingDialogCommand showWaitingDialogCommand = new ShowWaitingDialogCommand();
        viewCommands.beforeApply(showWaitingDialogCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showWaitingDialog();
        }

        // Under OneExecutionStateStrategy the command is removed from the queue here, after
        // delivery, which is why later attaches do not show it again.
        viewCommands.afterApply(showWaitingDialogCommand);
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        SetProButtonVisibleCommand setProButtonVisibleCommand = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setProButtonVisible(isVisible);
        }

        viewCommands.afterApply(setProButtonVisibleCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        // SkipStrategy keeps nothing in beforeApply, so only views attached at this moment see the
        // message.
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * The tag "setSearchModeEnabled" with AddToEndSingleStrategy makes each new mode command
     * replace the previous one in the queue.
     */
    public class SetSearchModeEnabledCommand extends ViewCommand<SearchView> {

        public final boolean isEnabled;

        SetSearchModeEnabledCommand(boolean isEnabled) {
            super("setSearchModeEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.setSearchModeEnabled(isEnabled);
        }
    }

    public class SetPerformersAndSongsItemsCommand extends ViewCommand<SearchView> {

        public final List<PerformerOrSongItem> items;

        public final boolean isSearchMode;

        SetPerformersAndSongsItemsCommand(List<PerformerOrSongItem> items, boolean isSearchMode) {
            super("setPerformersAndSongsItems", AddToEndSingleStrategy.class);
            // The list reference is stored as given, so a replay shows whatever that list holds at
            // replay time.
            this.items = items;
            this.isSearchMode = isSearchMode;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.setPerformersAndSongsItems(items, isSearchMode);
        }
    }

    public class ShowWaitingDialogCommand extends ViewCommand<SearchView> {

        ShowWaitingDialogCommand() {
            super("showWaitingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showWaitingDialog();
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<SearchView> {

        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<SearchView> {

        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
