/*
 * Records splash-screen view calls so they can be delivered to views attached now and replayed to
 * views attached later. Each method creates a command and lets viewCommands.beforeApply apply its
 * strategy to the queue. It then forwards the call to each attached view and calls afterApply, but
 * stops after beforeApply when no view is attached. Headset and pro button visibility keep only
 * their latest value for replay, while loadAds and showMessage use SkipStrategy and are lost if no
 * view is attached.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {

    @Override
    public void setHeadsetViewsVisibility(boolean isVisible) {
        SetHeadsetViewsVisibilityCommand setHeadsetViewsVisibilityCommand
                = new SetHeadsetViewsVisibilityCommand(isVisible);
        viewCommands.beforeApply(setHeadsetViewsVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for(SplashView view : views) {
            view.setHeadsetViewsVisibility(isVisible);
        }

        viewCommands.afterApply(setHeadsetViewsVisibilityCommand);
    }

    @Override
    public void loadAds() {
        LoadAdsCommand loadAdsCommand
                = new LoadAdsCommand();
        viewCommands.beforeApply(loadAdsCommand);

        if (hasNotView()) {
            return;
        }

        for(SplashView view : views) {
            view.loadAds();
        }

        viewCommands.afterApply(loadAdsCommand);
    }

    /**
     * Comes from the parent view interface and is queued with AddToEndSingle like the headset
     * visibility.
     */
    @Override
    public void setProButtonVisible(boolean isVisible) {
        SetProButtonVisibleCommand setProButtonVisibleCommand
                = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) {
            return;
        }

        for(SplashView view : views) {
            view.setProButtonVisible(isVisible);
        }

        viewCommands.afterApply(setProButtonVisibleCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand
                = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(SplashView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * Constructs with SkipStrategy, so the replay queue never holds this command.
     */
    public class LoadAdsCommand extends ViewCommand<SplashView> {
        LoadAdsCommand() {
            super("loadAds", SkipStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.loadAds();
        }
    }

    public class SetHeadsetViewsVisibilityCommand extends ViewCommand<SplashView> {
        public final boolean isVisible;

        SetHeadsetViewsVisibilityCommand(boolean isVisible) {
            super("setHeadsetViewsVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.setHeadsetViewsVisibility(isVisible);
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<SplashView> {
        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<SplashView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
