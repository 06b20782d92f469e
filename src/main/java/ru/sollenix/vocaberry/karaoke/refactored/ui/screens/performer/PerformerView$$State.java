/*
 * Stands between the performer presenter and any attached performer views. Each view call is
 * wrapped in a command, offered to the viewCommands queue, then delivered to every view currently
 * in views. The queue's strategy for each command decides what is kept for replay when a view
 * attaches later. Five commands use AddToEndSingleStrategy, so a reattaching view receives only
 * the latest name, photo, song list, song count and pro-button visibility. showMessage uses
 * SkipStrategy, so a message sent with no view attached is dropped and never replayed.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerSongItem;

/**
 * Generated code for MVP framework. Do not modify!
 */

public class PerformerView$$State extends MvpViewState<PerformerView> implements PerformerView {


    @Override
    public void setPerformerName(String name) {
        SetPerformerNameCommand setPerformerNameCommand = new SetPerformerNameCommand(name);
        // beforeApply runs before the attached-view check, so the command is queued under its
        // strategy even when nothing is attached. With AddToEndSingleStrategy an earlier
        // setPerformerName command is removed and this one is added at the end.
        viewCommands.beforeApply(setPerformerNameCommand);

        // With no view attached the method stops here, and the queued command is what the next
        // attached view receives on attach.
        if (hasNotView()) return;

        // Every attached view gets the call directly, not through the command's apply.
        for (PerformerView view : views) {
            view.setPerformerName(name);
        }

        // afterApply runs only after the views have received the call, giving the strategy its
        // post-delivery step.
        viewCommands.afterApply(setPerformerNameCommand);
    }

    @Override
    public void updateSongs(List<PerformerSongItem> songs) {
        UpdateSongsCommand updateSongsCommand = new UpdateSongsCommand(songs);
        viewCommands.beforeApply(updateSongsCommand);

        if (hasNotView()) return;

        for (PerformerView view : views) {
            view.updateSongs(songs);
        }

        viewCommands.afterApply(updateSongsCommand);
    }

    @Override
    public void setPerformerPhoto(String photoUrl) {
        SetPerformerPhotoCommand setPerformerPhotoCommand = new SetPerformerPhotoCommand(photoUrl);
        viewCommands.beforeApply(setPerformerPhotoCommand);

        if (hasNotView()) return;

        for (PerformerView view : views) {
            view.setPerformerPhoto(photoUrl);
        }

        viewCommands.afterApply(setPerformerPhotoCommand);
    }

    @Override
    public void setCountOfSongs(int count) {

        SetCountOfSongsCommand setCountOfSongsCommand = new SetCountOfSongsCommand(count);
        viewCommands.beforeApply(setCountOfSongsCommand);

        if (hasNotView()) return;

        for (PerformerView view : views) {
            view.setCountOfSongs(count);
        }

        viewCommands.afterApply(setCountOfSongsCommand);
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        SetProButtonVisibleCommand setProButtonVisibleCommand = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) return;

        for (PerformerView view : views) {
            view.setProButtonVisible(isVisible);
        }

        viewCommands.afterApply(setProButtonVisibleCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        // Under SkipStrategy beforeApply keeps nothing, so if no view is attached at this point
        // the message is lost.
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (PerformerView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * Replays setPerformerName on attach; the tag and strategy passed to super decide which
     * earlier command it replaces.
     */
    public class SetPerformerNameCommand extends ViewCommand<PerformerView> {

        public final String performerName;

        SetPerformerNameCommand(String performerName) {
            super("setPerformerName", AddToEndSingleStrategy.class);
            this.performerName = performerName;
        }

        @Override
        public void apply(PerformerView mvpView) {
            mvpView.setPerformerName(performerName);
        }
    }

    public class UpdateSongsCommand extends ViewCommand<PerformerView> {

        public final List<PerformerSongItem> items;

        UpdateSongsCommand(List<PerformerSongItem> items) {
            super("updateSongs", AddToEndSingleStrategy.class);
            // The command keeps the same list reference it was given, so later changes to that
            // list by its owner appear when the command is replayed.
            this.items = items;
        }

        @Override
        public void apply(PerformerView mvpView) {
            mvpView.updateSongs(items);
        }
    }

    public class SetPerformerPhotoCommand extends ViewCommand<PerformerView> {

        public final String photoModel;

        SetPerformerPhotoCommand(String photoModel) {
            super("setPerformerPhoto", AddToEndSingleStrategy.class);
            this.photoModel = photoModel;
        }

        @Override
        public void apply(PerformerView mvpView) {
            mvpView.setPerformerPhoto(photoModel);
        }
    }

    public class SetCountOfSongsCommand extends ViewCommand<PerformerView> {

        public final int songsNumber;

        SetCountOfSongsCommand(int songsNumber) {
            super("setCountOfSongs", AddToEndSingleStrategy.class);
            this.songsNumber = songsNumber;
        }

        @Override
        public void apply(PerformerView mvpView) {
            mvpView.setCountOfSongs(songsNumber);
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<PerformerView> {

        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(PerformerView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<PerformerView> {

        public final String message;

        ShowMessageCommand(String message) {
            // SkipStrategy means this command is never stored in the queue, so it is never
            // replayed on attach.
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PerformerView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
