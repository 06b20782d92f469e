/*
 * Moxy view state for BestView. Each view call is wrapped in a command object, recorded in the
 * command queue by its strategy, passed to every attached view, and then marked applied. When no
 * view is attached the command is only recorded, so list updates and the waiting dialog reach a
 * view attached later. Each command stores its arguments so apply can replay it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.CategoryItem;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerItem;

public class BestView$$State extends MvpViewState<BestView> implements BestView {

    @Override
    public void updatePosterCategories(List<CategoryItem> categoryItems) {
        UpdatePosterCategoriesCommand updatePosterCategoriesCommand = new UpdatePosterCategoriesCommand(categoryItems);
        // beforeApply runs before the attached-view check, so the command is stored even with no
        // view. Under AddToEndSingleStrategy it replaces any earlier updatePosterCategories
        // command, keeping only the newest list.
        viewCommands.beforeApply(updatePosterCategoriesCommand);

        // With no view attached the method returns before afterApply, leaving the command queued
        // for the next attach.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call; with two views attached, both are updated from the
        // same list object.
        for (BestView mvpView : views) {
            mvpView.updatePosterCategories(categoryItems);
        }

        // afterApply lets the strategy act on the queue after delivery; with AddToEndSingle the
        // command stays, so a re-attached view is restored.
        viewCommands.afterApply(updatePosterCategoriesCommand);
    }

    @Override
    public void updateOtherCategories(List<CategoryItem> categoryItems) {
        UpdateOtherCategoriesCommand updateOtherCategoriesCommand = new UpdateOtherCategoriesCommand(categoryItems);
        viewCommands.beforeApply(updateOtherCategoriesCommand);

        if (hasNotView()) {
            return;
        }

        for (BestView mvpView : views) {
            mvpView.updateOtherCategories(categoryItems);
        }

        viewCommands.afterApply(updateOtherCategoriesCommand);
    }

    @Override
    public void updateArtists(List<PerformerItem> performerItems) {
        UpdateArtistsCommand updateArtistsCommand = new UpdateArtistsCommand(performerItems);
        viewCommands.beforeApply(updateArtistsCommand);

        if (hasNotView()) {
            return;
        }

        for (BestView mvpView : views) {
            mvpView.updateArtists(performerItems);
        }

        viewCommands.afterApply(updateArtistsCommand);
    }

    @Override
    public void showWaitingDialog() {
        ShowWaitingDialogCommand showWaitingDialogCommand = new ShowWaitingDialogCommand();
        // OneExecutionStateStrategy keeps the command only until one delivery, so the dialog is
        // not shown again when a view re-attaches; with no view attached it waits for the next
        // attach.
        viewCommands.beforeApply(showWaitingDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (BestView mvpView : views) {
            mvpView.showWaitingDialog();
        }

        viewCommands.afterApply(showWaitingDialogCommand);
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        // Same queue pattern as the list updates; only the newest Pro visibility value is kept and
        // given to a newly attached view.
        SetProButtonVisibleCommand setProButtonVisibleCommand = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) {
            return;
        }

        for (BestView mvpView : views) {
            mvpView.setProButtonVisible(isVisible);
        }

        viewCommands.afterApply(setProButtonVisibleCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        // SkipStrategy does not queue the command, so a message sent with no view attached is
        // lost.
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (BestView mvpView : views) {
            mvpView.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    public class UpdatePosterCategoriesCommand extends ViewCommand<BestView> {

        /**
         * Holds the caller's list reference, not a copy; changing that list later changes what a
         * replay shows.
         */
        public final List<CategoryItem> categoryItems;

        UpdatePosterCategoriesCommand(List<CategoryItem> categoryItems) {
            super("updatePosterCategories", AddToEndSingleStrategy.class);
            this.categoryItems = categoryItems;
        }

        /**
         * The queue calls apply to replay the command onto a view that attaches after the command
         * was issued.
         */
        @Override
        public void apply(BestView mvpView) {
            mvpView.updatePosterCategories(categoryItems);
        }

    }

    public class UpdateOtherCategoriesCommand extends ViewCommand<BestView> {

        public final List<CategoryItem> categoryItems;

        UpdateOtherCategoriesCommand(List<CategoryItem> categoryItems) {
            super("updateOtherCategories", AddToEndSingleStrategy.class);
            this.categoryItems = categoryItems;
        }

        @Override
        public void apply(BestView mvpView) {
            mvpView.updateOtherCategories(categoryItems);
        }

    }

    public class UpdateArtistsCommand extends ViewCommand<BestView> {

        public final List<PerformerItem> performerItems;

        UpdateArtistsCommand(List<PerformerItem> performerItems) {
            super("updateArtists", AddToEndSingleStrategy.class);
            this.performerItems = performerItems;
        }

        @Override
        public void apply(BestView mvpView) {
            mvpView.updateArtists(performerItems);
        }

    }

    public class ShowWaitingDialogCommand extends ViewCommand<BestView> {

        ShowWaitingDialogCommand() {
            super("showWaitingDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BestView mvpView) {
            mvpView.showWaitingDialog();
        }

    }

    public class SetProButtonVisibleCommand extends ViewCommand<BestView> {

        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(BestView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }

    }

    public class ShowMessageCommand extends ViewCommand<BestView> {

        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BestView mvpView) {
            mvpView.showMessage(message);
        }

    }

}
