/*
 * Runs a paged voice-setup flow: gender choice, a spoken-range page, a result page and, unless the
 * start intent opts out, a range page, all held in a pager that moves when the pages call the
 * ISettingVoiceNote callbacks. While started and with microphone permission, a pitch dispatcher
 * posts each detected frequency on the event bus. Low and high notes come back through sticky bus
 * events into a view model shared for the whole flow. Finishing either saves the data and opens
 * the main screen, or returns the vocal range to the caller as the activity result, as the start
 * intent decides.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.customView.NonSwipeableViewPager;
import ru.sollenix.vocaberry.domain.notif.NotifPayLoad;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.NotificationPayLoad;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.sound.AudioSettings;
import ru.sollenix.vocaberry.sound.PitchDispatcher;
import ru.sollenix.vocaberry.sound.SoundSettingsStorage;
import ru.sollenix.vocaberry.utils.MusicIntentReceiver;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.eventbus.MicrophoneSensitivityChangedEvent;
import ru.sollenix.vocaberry.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.vocaberry.view.settings.LocaleManager;
import ru.sollenix.vocaberry.view.setting_voice_note.ISettingVoiceNote;
import ru.sollenix.vocaberry.view.setting_voice_note.SettingVoiceNoteAdapter;
import ru.sollenix.vocaberry.view.setting_voice_note.SettingVoiceViewModel;
import ru.sollenix.vocaberry.view.setting_voice_note.fragments.GenderSelectionFragment;
import ru.sollenix.vocaberry.view.setting_voice_note.fragments.VbNoteRangeFragment;
import ru.sollenix.vocaberry.view.setting_voice_note.fragments.VoiceRangeResultFragment;
import ru.sollenix.vocaberry.view.setting_voice_note.fragments.VoiceRangeSpeakFragment;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.vocaberry.view.voicerange.DispatcherNoteEvent;
import ru.terrakok.cicerone.Router;

public class SettingVoiceNoteActivity extends AppCompatActivity implements ISettingVoiceNote {

    public static final String IS_NEED_OPEN_MAIN_ACTIVITY = "IS_NEED_OPEN_MAIN_ACTIVITY";
    public static final String IS_NEED_ADD_VB_RANGE_FRAGMENT = "IS_NEED_ADD_VB_RANGE_FRAGMENT";
    /**
     * Chooses how the flow ends: true saves the data and opens the main screen, false returns a
     * result; it also hides the back button when true.
     */
    private boolean isNeedOpenMainActivity = false;
    /**
     * Set by onSkip; while true, back returns to the first page and saving the user data is
     * skipped.
     */
    private boolean isWasPassed = false;
    private static final int REQUEST_RECORD_AUDIO = 0;
    private NonSwipeableViewPager fragmentPager;

    /**
     * Range from the "vocalRange" extra, null if absent; it presets the view model's notes and is
     * compared with the result to detect a change.
     */
    private VbVocalRange enterVoiceRange;
    private VbVocalRange resultVoiceRange;


    private MusicIntentReceiver myReceiver;
    private PitchDispatcher noteDispatcher;
    private SettingVoiceViewModel settingVoiceViewModel;
    private SettingVoiceNoteAdapter settingVoiceNoteAdapter;
    @Inject
    Router router;
    private boolean isNeedVBRangeFragment = true;
    private boolean isWasNoteDefined = false;

    /**
     * The payload value goes under its own action id as key, beside "action_id". The range page is
     * turned off, so the pager gets three pages, and no "vocalRange" extra is set, so no range is
     * preset.
     */
    public static void start(Activity context, NotifPayLoad npl, boolean isNeedOpenMainActivity, int requestCode) {
        final Intent intent = new Intent(context, SettingVoiceNoteActivity.class);
        intent.putExtra("action_id", npl.getActionId());
        intent.putExtra(npl.getActionId(), npl.getValue());
        intent.putExtra(IS_NEED_OPEN_MAIN_ACTIVITY, isNeedOpenMainActivity);
        intent.putExtra(IS_NEED_ADD_VB_RANGE_FRAGMENT, false);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_setting_voice_note);
        fragmentPager = findViewById(R.id.fragment_pager);
        myReceiver = new MusicIntentReceiver();
        // Scoped to this activity, so the same instance survives configuration changes and holds
        // the gender and notes for the whole flow.
        settingVoiceViewModel = ViewModelProviders.of(this).get(SettingVoiceViewModel.class);
        enterVoiceRange = (VbVocalRange) getIntent().getSerializableExtra("vocalRange");
        isNeedOpenMainActivity = getIntent().getBooleanExtra(IS_NEED_OPEN_MAIN_ACTIVITY, false);
        // Defaults to true, so the pager has four pages unless the caller passes false.
        isNeedVBRangeFragment = getIntent().getBooleanExtra(IS_NEED_ADD_VB_RANGE_FRAGMENT, true);
        if (enterVoiceRange != null) {
            settingVoiceViewModel.setLowNote(enterVoiceRange.getLowNote());
            settingVoiceViewModel.setHighNote(enterVoiceRange.getHighNote());
        }
        initPager();
    }

    private void initPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GenderSelectionFragment.newInstance());
        fragments.add(VoiceRangeSpeakFragment.newInstance());
        fragments.add(VoiceRangeResultFragment.newInstance());
        if (isNeedVBRangeFragment) {
            fragments.add(VbNoteRangeFragment.newInstance());
        }
        settingVoiceNoteAdapter = new SettingVoiceNoteAdapter(getSupportFragmentManager(), fragments);
        fragmentPager.setAdapter(settingVoiceNoteAdapter);
        // Keeps one page on each side of the current one alive.
        fragmentPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The stored app language, as the other activities show it.
        super.attachBaseContext(LocaleManager.updateResources(base, LocaleManager.getCurrentLanguage(base)));
    }

    @Override
    public void onBack() {
        // After a skip, back clears the flag and jumps to the first page without animation.
        if (isWasPassed) {
            isWasPassed = false;
            fragmentPager.setCurrentItem(0, false);
        } else {
            // On the first page the index is -1, so the system back handling runs instead.
            int index = fragmentPager.getCurrentItem() - 1;

            if (index >= 0) {
                fragmentPager.setCurrentItem(index);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onSkip() {
        isWasPassed = true;
        isWasNoteDefined = true;
        // With four pages a skip jumps to index 3, the range page; with three it finishes at once,
        // and because isWasPassed is now true nothing is saved.
        int pageCount = settingVoiceNoteAdapter.getCount();
        // With the range page present, skipping jumps straight to it
        if (pageCount == 4) {
            fragmentPager.setCurrentItem(pageCount - 1, false);
        } else {
            onFinish();
        }
    }

    @Override
    public void changeGender(String gender) {
        settingVoiceViewModel.setGender(gender);
        // Choosing a gender also advances one page.
        onNext();
    }

    private void initNoteDispatcher() {
        SoundSettingsStorage soundSettingsStorage = new SoundSettingsStorage(this);
        AudioSettings audioSettings = soundSettingsStorage.getAudioSettings();
        try {
            // Each detected frequency is posted as a DispatcherNoteEvent; nothing here consumes
            // it.
            noteDispatcher = new PitchDispatcher(audioSettings, vbNoteHz -> {
                EventBus.getDefault().post(new DispatcherNoteEvent(vbNoteHz));
            });
            noteDispatcher.start();
        } catch (IllegalArgumentException e) {
            Log.e("DISPATCHER_PROBLEM", e.getMessage(), e);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // The headset plug receiver is registered only while resumed and is removed in onPause.
        registerReceiver(myReceiver, filter);
    }


    @Override
    public void onPause() {
        unregisterReceiver(myReceiver);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop. Registering delivers any sticky
        // UserSetNoteEvent that was posted earlier.
        EventBus.getDefault().register(this);
        // Without permission the dispatcher is not started here; onRequestPermissionsResult starts
        // it once permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        } else {
            initNoteDispatcher();
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        // The dispatcher is stopped and dropped so the next onStart builds a fresh one; it is null
        // if permission was missing or construction failed.
        if (noteDispatcher != null) {
            noteDispatcher.reset();
            noteDispatcher.stop();
            noteDispatcher = null;
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(SetVoiceNoteEvent event) {

    }

    /**
     * Sticky, so a note posted before this activity registered is still applied; only LOW and HIGH
     * change the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(final UserSetNoteEvent event) {
        switch (event.getType()) {
            case LOW:
                settingVoiceViewModel.setLowNote(event.getNote());
                break;
            case HIGH:
                settingVoiceViewModel.setHighNote(event.getNote());
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicrophoneSensitivityChangeEvent(final MicrophoneSensitivityChangedEvent event) {
        // Ignored while no dispatcher is running.
        if (noteDispatcher != null) {
            noteDispatcher.setMicrophoneSensitivity(event.getMicrophoneSensitivity());
        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // An empty result array, as with a cancelled request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initNoteDispatcher();
            } else {
                Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onNext() {
        // Example: with three pages maxIndex is 2, so from index 2 nextIndex 3 exceeds it and the
        // flow finishes.
        int maxIndex = settingVoiceNoteAdapter.getCount() - 1;
        int nextIndex = fragmentPager.getCurrentItem() + 1;

        if (nextIndex <= maxIndex) {
            fragmentPager.setCurrentItem(nextIndex);
        } else {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        startMainActivity();
    }

    @Override
    public void openVocalrangeInMarket() {
        AnalyticEvents.getInstance().sendGoToVocalRange(AnalyticEvents.GoToVocalRangePlace.tutorial);
        // The store app's scheme is tried first; if no app handles it, the web page for the same
        // listing is opened.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.sollenix.vocalrangeapp&referrer=vocaberrymain")));
        } catch (ActivityNotFoundException anfe) {
            //Если не получается запустить Play Market
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.sollenix.vocalrangeapp&referrer=vocaberrymain")));
        }
    }

    private void saveUserData() {
        // A skipped flow saves nothing. Otherwise the view model saves the note, then the user
        // data from preferences is written to the database, which is closed right after.
        if (!isWasPassed) {
            settingVoiceViewModel.saveVoiceNote();
            KaraokeDatabase database = new KaraokeDatabase(this);
            database.setUserData(SharedPreferenceManager.getInstance().getVbUserDataValue());
            database.close();
        }
    }

    private void startMainActivity() {
        saveUserData();
        if (!isWasPassed) {
            settingVoiceViewModel.saveVoiceNote();
        }

        if (!isNeedOpenMainActivity) {
            sendResult();
        } else {
            Intent intent = new Intent(this, ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity.class);

            // The congratulation flag is true only when the first-identified-note preference is
            // set and the view model holds a voice note.
            intent.putExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG", (SharedPreferenceManager.getInstance().isFirstIdentifiedSpokenNote() && settingVoiceViewModel.getVoiceNote() != null));
            // Built from the intent that launched this activity.
            intent.putExtra("NOTIF_PAYLOAD", NotificationPayLoad.createPayload(getIntent()));
            startActivity(intent);
            finish();
        }
    }

    private void sendResult() {
        isWasNoteDefined = true;
        // The range is built from the view model's current notes and passed through swapToNormal
        // before it is compared and returned.
        resultVoiceRange = new VbVocalRange(settingVoiceViewModel.getLowNote(), settingVoiceViewModel.getHighNote());
        resultVoiceRange.swapToNormal();
        // When no range was passed in, enterVoiceRange is null and equals(null) is false, so any
        // result counts as a change.
        if (!resultVoiceRange.equals(enterVoiceRange)) {
            SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
            AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(resultVoiceRange);
        }


        Intent returnIntent = new Intent();
        returnIntent.putExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG",
                 (SharedPreferenceManager.getInstance().isFirstIdentifiedSpokenNote()
                && settingVoiceViewModel.getVoiceNote() != null));
        returnIntent.putExtra("vocalRange", resultVoiceRange);
        returnIntent.putExtra("IS_WAS_NOTE_DEFINED", isWasNoteDefined);
        // The result is RESULT_OK on every path through here, including after a skip.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean isShowBackBtn() {
        // The back button shows only when the flow returns a result to its caller.
        return !isNeedOpenMainActivity;
    }
}
