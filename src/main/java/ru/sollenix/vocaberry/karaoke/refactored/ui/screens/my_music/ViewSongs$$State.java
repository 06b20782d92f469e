/*
 * Queues and forwards every ViewSongs call, so a presenter can drive the song screen whether or
 * not a view is attached. Each method builds a command that holds its arguments and passes it to
 * the command queue. If views are attached, it then calls the same method on each of them before
 * the post-delivery step. Every method has its own command class. All but ShowMessageCommand use
 * AddToEndSingleStrategy, which keeps only the latest command of each class and replays the kept
 * commands in order to a view that attaches later.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;

public class ViewSongs$$State extends MvpViewState<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> implements ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs {

    @Override
    public void downloadSong(OrderSong orderSong) {
        // beforeApply runs first even with no view attached, so the command is already queued when
        // hasNotView returns early. A view attaching later receives the latest downloadSong again.
        DownloadSongCommand command = new DownloadSongCommand(orderSong);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly here; the queued copy only matters for views that
        // attach later.
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.downloadSong(orderSong);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void editSong(OrderSong orderSong) {
        // Only the newest editSong stays in the queue, so after two edits made before a view
        // attaches, only the second is replayed.
        EditSongCommand command = new EditSongCommand(orderSong);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.editSong(orderSong);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void deleteSong(OrderSong orderSong) {
        // The kept deleteSong command is replayed to a newly attached view, which calls that
        // view's deleteSong again with the same OrderSong.
        DeleteSongCommand command = new DeleteSongCommand(orderSong);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.deleteSong(orderSong);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideContent() {
        // Hide and show are different command classes, so the queue can hold both. After
        // showContent then hideContent, a new view receives both in that order and ends on the
        // empty state.
        HideContentCommand command = new HideContentCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.hideContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showContent(List<OrderSong> orderSongs) {
        // The command keeps the list reference it was given and makes no copy, so later changes to
        // that list are seen on replay.
        ShowContentCommand command = new ShowContentCommand(orderSongs);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.showContent(orderSongs);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void goToActivity(OrderSong orderSong) {
        // The latest launch request is kept and re-issued to a view that attaches later.
        GoToActivityCommand command = new GoToActivityCommand(orderSong);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.goToActivity(orderSong);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        // Only the newest visibility value is kept; e.g. true then false replays just false.
        SetProButtonVisibleCommand command = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.setProButtonVisible(isVisible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        // SkipStrategy keeps nothing, so a message issued while no view is attached is never
        // shown.
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        public final String message;

        ShowMessageCommand(String message) {
            // The first argument is the command's name and the second is the strategy class that
            // decides how the queue stores it.
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    public class GoToActivityCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        public final OrderSong orderSong;

        GoToActivityCommand(OrderSong orderSong) {
            super("goToActivity", AddToEndSingleStrategy.class);
            this.orderSong = orderSong;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.goToActivity(orderSong);
        }
    }

    public class ShowContentCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        public final List<OrderSong> orderSongs;

        ShowContentCommand(List<OrderSong> orderSongs) {
            super("showContent", AddToEndSingleStrategy.class);
            this.orderSongs = orderSongs;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.showContent(orderSongs);
        }
    }

    public class HideContentCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        /**
         * Carries no arguments, so each replay calls hideContent alone.
         */
        HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.hideContent();
        }
    }

    public class DeleteSongCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        public final OrderSong orderSong;

        DeleteSongCommand(OrderSong orderSong) {
            super("deleteSong", AddToEndSingleStrategy.class);
            this.orderSong = orderSong;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.deleteSong(orderSong);
        }
    }

    public class EditSongCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        public final OrderSong orderSong;

        EditSongCommand(OrderSong orderSong) {
            super("editSong", AddToEndSingleStrategy.class);
            this.orderSong = orderSong;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.editSong(orderSong);
        }
    }

    public class DownloadSongCommand extends ViewCommand<ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs> {
        public final OrderSong orderSong;

        DownloadSongCommand(OrderSong orderSong) {
            // Matches the AddToEndSingleStrategy annotation on ViewSongs.downloadSong.
            super("downloadSong", AddToEndSingleStrategy.class);
            this.orderSong = orderSong;
        }

        @Override
        public void apply(ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs mvpView) {
            mvpView.downloadSong(orderSong);
        }
    }
}
