/*
 * Declares what the settings presenter may ask its view to do. The interface-level
 * AddToEndSingleStrategy makes each state-setting call survive view recreation with its latest
 * value. The SkipStrategy overrides mark the range-screen launches and the language list as
 * one-shot actions, dropped when no view is attached.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SettingsView extends BaseView {
    void setLanguages(List<String> languages);

    void setSelectedLanguages(String selectedLanguages);

    void setUserRange(String userRange);

    @StateStrategyType(SkipStrategy.class)
    void startRangeActivityForResult(VbVocalRange existingVocalRange);

    @StateStrategyType(SkipStrategy.class)
    void startRangeActivity(VbVocalRange existingVocalRange);

    void saveVbUserDataToSharedPreference(String vbUserDataJson);

    @StateStrategyType(SkipStrategy.class)
    void openListOfLanguages();
}
