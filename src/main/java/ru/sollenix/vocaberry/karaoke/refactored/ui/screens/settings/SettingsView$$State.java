/*
 * Keeps the settings screen's view calls so a presenter can call view methods while no view is
 * attached and have them replayed later. Each interface method wraps its arguments in a command
 * and hands it to viewCommands.beforeApply, where the command's strategy decides whether it stays
 * in the queue. It then forwards the call to every attached view and finally calls afterApply.
 * With no view attached it returns right after beforeApply, so only the queue records the call.
 * AddToEndSingleStrategy commands keep only the latest call of their kind, while SkipStrategy
 * commands are never queued and are lost when no view is attached.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;

public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {

    /**
     * Skip command: if no view is attached, the request to open the language list is dropped, not
     * deferred.
     */
    @Override
    public void openListOfLanguages() {
        OpenListOfLanguagesCommand openListOfLanguagesCommand
                = new OpenListOfLanguagesCommand();
        viewCommands.beforeApply(openListOfLanguagesCommand);

        // Returning here skips afterApply, so a detached call lives only in the queue, and for
        // Skip commands nowhere at all.
        if (hasNotView()) {
            return;
        }

        // views holds only the views attached at this moment, and each one receives the call
        // directly rather than through the queue.
        for(SettingsView view : views) {
            view.openListOfLanguages();
        }

        viewCommands.afterApply(openListOfLanguagesCommand);
    }

    @Override
    public void setLanguages(List<String> languages) {
        SetLanguagesCommand setLanguagesCommand
                = new SetLanguagesCommand(languages);
        viewCommands.beforeApply(setLanguagesCommand);

        if (hasNotView()) {
            return;
        }

        for(SettingsView view : views) {
            view.setLanguages(languages);
        }

        viewCommands.afterApply(setLanguagesCommand);
    }

    @Override
    public void setSelectedLanguages(String selectedLanguages) {
        SetSelectedLanguagesCommand setSelectedLanguagesCommand
                = new SetSelectedLanguagesCommand(selectedLanguages);
        viewCommands.beforeApply(setSelectedLanguagesCommand);

        if (hasNotView()) {
            return;
        }

        for(SettingsView view : views) {
            view.setSelectedLanguages(selectedLanguages);
        }

        viewCommands.afterApply(setSelectedLanguagesCommand);
    }

    @Override
    public void setUserRange(String userRange) {
        SetUserRangeCommand setUserRangeCommand
                = new SetUserRangeCommand(userRange);
        viewCommands.beforeApply(setUserRangeCommand);

        if (hasNotView()) {
            return;
        }

        for(SettingsView view : views) {
            view.setUserRange(userRange);
        }

        viewCommands.afterApply(setUserRangeCommand);
    }

    @Override
    public void startRangeActivityForResult(VbVocalRange existingVocalRange) {
        StartRangeActivityForResultCommand startRangeActivityForResultCommand
                = new StartRangeActivityForResultCommand(existingVocalRange);
        viewCommands.beforeApply(startRangeActivityForResultCommand);

        if (hasNotView()) {
            return;
        }

        for(SettingsView view : views) {
            view.startRangeActivityForResult(existingVocalRange);
        }

        viewCommands.afterApply(startRangeActivityForResultCommand);
    }

    @Override
    public void startRangeActivity(VbVocalRange existingVocalRange) {
        StartRangeActivityCommand startRangeActivityCommand
                = new StartRangeActivityCommand(existingVocalRange);
        viewCommands.beforeApply(startRangeActivityCommand);

        if (hasNotView()) {
            return;
        }

        for(SettingsView view : views) {
            view.startRangeActivity(existingVocalRange);
        }

        viewCommands.afterApply(startRangeActivityCommand);
    }

    @Override
    public void saveVbUserDataToSharedPreference(String vbUserDataJson) {
        SaveVbUserDataToSharedPreferenceCommand saveVbUserDataToSharedPreferenceCommand
                = new SaveVbUserDataToSharedPreferenceCommand(vbUserDataJson);
        viewCommands.beforeApply(saveVbUserDataToSharedPreferenceCommand);

        if (hasNotView()) {
            return;
        }

        for(SettingsView view : views) {
            view.saveVbUserDataToSharedPreference(vbUserDataJson);
        }

        viewCommands.afterApply(saveVbUserDataToSharedPreferenceCommand);
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {
        SetProButtonVisibleCommand setProButtonVisibleCommand
                = new SetProButtonVisibleCommand(isVisible);
        viewCommands.beforeApply(setProButtonVisibleCommand);

        if (hasNotView()) {
            return;
        }

        for(SettingsView view : views) {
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

        for(SettingsView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    /**
     * Each command class pairs the method name, used as its tag, with a strategy class, and its
     * apply repeats the call on one view; the queue uses apply when replaying to a newly attached
     * view.
     */
    public class OpenListOfLanguagesCommand extends ViewCommand<SettingsView> {
        OpenListOfLanguagesCommand() {
            super("openListOfLanguages", SkipStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.openListOfLanguages();
        }
    }

    public class SetLanguagesCommand extends ViewCommand<SettingsView> {
        /**
         * Captured once in the constructor so a replay passes the same argument as the original
         * call.
         */
        public final List<String> languages;

        SetLanguagesCommand(List<String> languages) {
            super("setLanguages", AddToEndSingleStrategy.class);
            this.languages = languages;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setLanguages(languages);
        }
    }

    public class SetSelectedLanguagesCommand extends ViewCommand<SettingsView> {
        public final String selectedLanguages;

        SetSelectedLanguagesCommand(String selectedLanguages) {
            super("setSelectedLanguages", AddToEndSingleStrategy.class);
            this.selectedLanguages = selectedLanguages;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setSelectedLanguages(selectedLanguages);
        }
    }

    public class SetUserRangeCommand extends ViewCommand<SettingsView> {
        public final String userRange;

        SetUserRangeCommand(String userRange) {
            super("setUserRange", AddToEndSingleStrategy.class);
            this.userRange = userRange;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setUserRange(userRange);
        }
    }

    public class StartRangeActivityForResultCommand extends ViewCommand<SettingsView> {
        public final VbVocalRange existingVocalRange;

        StartRangeActivityForResultCommand(VbVocalRange existingVocalRange) {
            // Not kept in the queue, so a view that attaches later does not launch the range
            // screen again.
            super("startRangeActivityForResult", SkipStrategy.class);
            this.existingVocalRange = existingVocalRange;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.startRangeActivityForResult(existingVocalRange);
        }
    }

    public class StartRangeActivityCommand extends ViewCommand<SettingsView> {
        public final VbVocalRange existingVocalRange;

        StartRangeActivityCommand(VbVocalRange existingVocalRange) {
            super("startRangeActivity", SkipStrategy.class);
            this.existingVocalRange = existingVocalRange;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.startRangeActivity(existingVocalRange);
        }
    }

    public class SaveVbUserDataToSharedPreferenceCommand extends ViewCommand<SettingsView> {
        public final String vbUserDataJson;

        SaveVbUserDataToSharedPreferenceCommand(String vbUserDataJson) {
            super("saveVbUserDataToSharedPreference", AddToEndSingleStrategy.class);
            this.vbUserDataJson = vbUserDataJson;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.saveVbUserDataToSharedPreference(vbUserDataJson);
        }
    }

    public class SetProButtonVisibleCommand extends ViewCommand<SettingsView> {
        public final boolean isVisible;

        SetProButtonVisibleCommand(boolean isVisible) {
            super("setProButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.setProButtonVisible(isVisible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<SettingsView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
