/*
 * Splash view contract: the interface-level AddToEndSingleStrategy keeps the headset hint
 * visibility as replayable state, while loadAds is a one-shot Skip call.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SplashView extends BaseView {
    void setHeadsetViewsVisibility(boolean isVisible);

    @StateStrategyType(SkipStrategy.class)
    void loadAds();
}
