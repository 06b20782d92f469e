/*
 * Host-activity callbacks: the setup fragments cast getActivity() to this type to report gender
 * choice and navigation.
 */
package ru.sollenix.vocaberry.view.setting_voice_note;

public interface ISettingVoiceNote {
    void changeGender(String gender);

    void onSkip();

    void onFinish();

    void onBack();

    boolean isShowBackBtn();

    void onNext();

    void openVocalrangeInMarket();
}
