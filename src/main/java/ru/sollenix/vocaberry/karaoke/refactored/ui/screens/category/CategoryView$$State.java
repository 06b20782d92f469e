/*
 * Stands between CategoryPresenter and its views, recording and forwarding every CategoryView
 * call. Each method wraps its arguments in a command and hands it to viewCommands.beforeApply so
 * that the command's strategy can queue it. It then returns early when no view is attached;
 * otherwise it calls the same method on every attached view and finishes with afterApply. Queued
 * commands are replayed through their apply method when a view attaches. AddToEndSingle keeps only
 * the latest command of its kind, OneExecution keeps a command until it has been applied once, and
 * Skip never queues.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.category;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryNameItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;

public class CategoryView$$State extends MvpViewState<CategoryView> implements CategoryView {

    @Override
    public void setCategories(List<CategoryNameItem> items) {
        SetCategoriesCommand setCategoriesCommand = new SetCategoriesCommand(items);
        // beforeApply runs before the view check, so a call made while no view is attached is
        // still recorded under its strategy.
        viewCommands.beforeApply(setCategoriesCommand);

        // With no view, the command stays wherever its strategy put it. For example, two setSongs
        // calls while detached leave only the second list, which is applied once a view attaches.
        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.setCategories(items);
        }

        // afterApply runs only after delivery; this is the step that lets a strategy act on a
        // command it has already delivered.
        viewCommands.afterApply(setCategoriesCommand);
    }

    @Override
    public void setCurrentSelectedCategory(Long categoryId) {
        SetCurrentSelectedCategoryCommand setCurrentSelectedCategoryCommand = new SetCurrentSelectedCategoryCommand(categoryId);
        viewCommands.beforeApply(setCurrentSelectedCategoryCommand);

        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.setCurrentSelectedCategory(categoryId);
        }

        viewCommands.afterApply(setCurrentSelectedCategoryCommand);
    }

    @Override
    public void setCountOfSongs(int countOfSongs) {
        SetCountOfSongsCommand setCountOfSongsCommand = new SetCountOfSongsCommand(countOfSongs);
        viewCommands.beforeApply(setCountOfSongsCommand);

        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.setCountOfSongs(countOfSongs);
        }

        viewCommands.afterApply(setCountOfSongsCommand);
    }

    @Override
    public void setSongs(List<SongItem> songItems) {
        SetSongsCommand setSongsCommand = new SetSongsCommand(songItems);
        viewCommands.beforeApply(setSongsCommand);

        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.setSongs(songItems);
        }

        viewCommands.afterApply(setSongsCommand);
    }

    @Override
    public void showWaitingDialog() {
        ShowWaitingDialogCommand showWaitingDialogCommand = new ShowWaitingDialogCommand();
        // A one-execution command queued while detached is shown on the next attach and then
        // removed, so later attaches do not show the dialog again.
        viewCommands.beforeApply(showWaitingDialogCommand);

        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.showWaitingDialog();
        }

        // For this one-execution command, afterApply removes it from the queue, so a view attached
        // later does not show the dialog a second time.
        viewCommands.afterApply(showWaitingDialogCommand);
    }

    @Override
    public void showVocaberryAdDialog() {
        ShowVocaberryAdDialogCommand showVocaberryAdDialogCommand = new ShowVocaberryAdDialogCommand();
        viewCommands.beforeApply(showVocaberryAdDialogCommand);

        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.showVocaberryAdDialog();
        }

        viewCommands.afterApply(showVocaberryAdDialogCommand);
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        SetProButtonVisibleCommand setProButtonVisibleCommand = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.setProButtonVisible(isVisible);
        }

        viewCommands.afterApply(setProButtonVisibleCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        // The Skip strategy never queues, so a message sent while no view is attached is lost.
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (CategoryView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    public class SetCategoriesCommand extends ViewCommand<CategoryView> {
        /**
         * The list reference itself is stored, so changes made to that list before a replay appear
         * in the replay.
         */
        public final List<CategoryNameItem> items;

        SetCategoriesCommand(List<CategoryNameItem> items) {
            // The first argument is the command's tag; AddToEndSingle drops any earlier command of
            // the same kind before adding this one.
            super("setCategories", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.setCategories(items);
        }
    }

    public class SetCurrentSelectedCategoryCommand extends ViewCommand<CategoryView> {
        public final Long categoryId;

        SetCurrentSelectedCategoryCommand(Long categoryId) {
            super("setCurrentSelectedCategory", AddToEndSingleStrategy.class);
            this.categoryId = categoryId;
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.setCurrentSelectedCategory(categoryId);
        }
    }

    public class SetCountOfSongsCommand extends ViewCommand<CategoryView> {
        /**
         * Holds the countOfSongs argument under a different name; apply passes it back unchanged.
         */
        public final int songsNumber;

        SetCountOfSongsCommand(int countOfSongs) {
            super("setCountOfSongs", AddToEndSingleStrategy.class);
            this.songsNumber = countOfSongs;
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.setCountOfSongs(songsNumber);
        }
    }

    public class SetSongsCommand extends ViewCommand<CategoryView> {
        public final List<SongItem> songs;

        SetSongsCommand(List<SongItem> songItems) {
            super("setSongs", AddToEndSingleStrategy.class);
            this.songs = songItems;
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.setSongs(songs);
        }
    }

    public class ShowWaitingDialogCommand extends ViewCommand<CategoryView> {
        ShowWaitingDialogCommand() {
            // Created with no arguments, so every queued instance shows the same dialog.
            super("showWaitingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.showWaitingDialog();
        }
    }

    public class ShowVocaberryAdDialogCommand extends ViewCommand<CategoryView> {
        ShowVocaberryAdDialogCommand() {
            super("showVocaberryAdDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.showVocaberryAdDialog();
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<CategoryView> {
        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            // The latest visibility wins: a replay applies only the most recent true or false.
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<CategoryView> {
        public final String message;

        ShowMessageCommand(String message) {
            // Carries the message text for the single delivery attempt described in showMessage.
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CategoryView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
