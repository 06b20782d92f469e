/*
 * Runs a three-page setup pager: headset, low note and vocal range. It collects the user's low and
 * high notes from EventBus events, and the notes survive recreation through Icepick. Any page
 * change is guarded while a note fragment is recording: a confirmation dialog lets the user
 * continue, which stops the recording, or stay. On finish the chosen range, or a C_3 to C_4
 * default, is written to the database and to preferences as JSON, and the router replaces the root
 * with the main screen. A pitch dispatcher runs between onStart and onStop once RECORD_AUDIO is
 * granted and posts each detected pitch to EventBus.
 */
package ru.sollenix.vocaberry.karaoke.tutorial;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gc.materialdesign.views.ButtonFlat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.firebase.FbExercise;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.notif.NotifPayLoad;
import ru.sollenix.vocaberry.domain.userdata.VbUserData;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.NotificationPayLoad;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.SupportAppNavigator;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.sound.AudioSettings;
import ru.sollenix.vocaberry.sound.PitchDispatcher;
import ru.sollenix.vocaberry.sound.SoundSettingsStorage;
import ru.sollenix.vocaberry.utils.MusicIntentReceiver;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.eventbus.MicrophoneSensitivityChangedEvent;
import ru.sollenix.vocaberry.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.vocaberry.view.main.ExtensibleActivity;
import ru.sollenix.vocaberry.view.tutorial.dialog.DeviceIsNotSupportedDialog;
import ru.sollenix.vocaberry.view.tutorial.dialog.KnowRangeDialog;
import ru.sollenix.vocaberry.view.tutorial.dialog.NotesNotPickedDialog;
import ru.sollenix.vocaberry.view.tutorial.dialog.NotesNotPickedDialogListener;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.vocaberry.view.tutorial.fragment.HighNoteTutorialFragment;
import ru.sollenix.vocaberry.view.tutorial.fragment.PlugInHeadsetTutorialFragment;
import ru.sollenix.vocaberry.view.tutorial.fragment.VbTutorialFragment;
import ru.sollenix.vocaberry.view.tutorial.fragment.VideoTutorialFragment;
import ru.sollenix.vocaberry.view.tutorial.fragment.VoiceNoteTutorialFragment;
import ru.sollenix.vocaberry.view.voicerange.DispatcherNoteEvent;
import ru.sollenix.vocaberry.view.voicerange.VoiceRangeTutorialFragment;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

import static ru.sollenix.vocaberry.view.tutorial.fragment.TutorialFragmentType.HIGH_NOTE;
import static ru.sollenix.vocaberry.view.tutorial.fragment.TutorialFragmentType.LOW_NOTE;
import static ru.sollenix.vocaberry.view.tutorial.fragment.TutorialFragmentType.VIDEO_TUTORIAL;

public class StartTutorialActivity extends ExtensibleActivity {

    @Inject
    PreferencesUtils preferencesUtils;
    @Inject
    SharedPrefs prefs;

    @Inject
    NavigatorHolder navigatorHolder;
    @Inject
    Router router;

    /**
     * Router commands only reach this navigator between onResume and onPause, when it is attached
     * to the holder.
     */
    private Navigator navigator = new SupportAppNavigator(this, -1);

    private MusicIntentReceiver myReceiver;
    private ButtonFlat nextButton, backButton;
    private PitchDispatcher noteDispatcher;
    private DeviceIsNotSupportedDialog dialog;
    // Saved and restored by StartTutorialActivity$$Icepick
    NoteSign lowNote, highNote;
    KnowRangeDialog knowRangeDialog;
    private FirebaseAnalytics analytics;


    /**
     * The extra key is dynamic: for an action id "x", the intent carries action_id="x" plus the
     * value under key "x". startMainActivity later hands this intent to
     * NotificationPayLoad.createPayload.
     */
    public static void start(Context context, NotifPayLoad npl){
        Intent intent = new Intent(context, StartTutorialActivity.class);
        intent.putExtra("action_id", npl.getActionId());
        intent.putExtra(npl.getActionId(), npl.getValue());
        context.startActivity(intent);
    }

    /**
     * Holds the fragments in page order so the listeners and buttons can inspect the current
     * page's fragment by index.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<VbTutorialFragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(final FragmentManager fm) {
            super(fm);
            // Reads lowNote and highNote when built, so it must be created after Icepick has
            // restored them. When lowNote is null, the voice note page gets C_3 and the range page
            // gets C_3 to C_4.
            fragmentList.addAll(Arrays.asList(
                    PlugInHeadsetTutorialFragment.newInstance(),
                    VoiceNoteTutorialFragment.newInstance(lowNote == null? NoteSign.C_3 : lowNote),
                    VoiceRangeTutorialFragment.newInstance(
                            lowNote == null? new VbVocalRange(NoteSign.C_3, NoteSign.C_4)
                                    : new VbVocalRange(lowNote, highNote))));
        }

        @Override
        public Fragment getItem(final int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // After recreation the FragmentManager can return an already attached fragment rather
            // than the instance from getItem. Replacing the list entry keeps fragmentList pointing
            // at the fragment actually shown.
            final VbTutorialFragment fragment = (VbTutorialFragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of preferencesUtils, prefs, navigatorHolder or
        // router.
        App.getAppComponent().inject(this);

        setContentView(R.layout.activity_tutorial);
        // Restores the notes before the adapter below reads them.
        Icepick.restoreInstanceState(this, savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        final ViewPager viewPager = findViewById(R.id.viewpager);

        nextButton = findViewById(R.id.nextButton);
        backButton = findViewById(R.id.backButton);

        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // With three pages: page 0 hides Back and shows "next", page 2 shows Back and
                // "done", and page 1 shows Back with "next".
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    nextButton.setText(getString(R.string.next));
                }
                 else if (position == viewPagerAdapter.getCount()-1) {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.done));
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.next));
                }
                // Every page change resets the video tutorial players, whichever page was
                // selected.
                resetAllPlayers(viewPagerAdapter);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // Captured when the scroll state changes, so the dialog callbacks act on the page
                // the drag started from.
                final VbTutorialFragment currentFragment = viewPagerAdapter.fragmentList.get(viewPager.getCurrentItem());
                // Only the start of a drag is checked; settling and idle states do nothing here.
                if (state== ViewPager.SCROLL_STATE_DRAGGING) {
                    if (isCurrentFragmentRecording(currentFragment)) {
                        showNoteNotSelectedDialog(new NotesNotPickedDialogListener() {
                            @Override
                            public void proceed() {
                                if (viewPager.getCurrentItem() == viewPagerAdapter.getCount() - 1) {
                                    knowRangeDialog.show();
                                }
                                setRecordDisabledInFragment(currentFragment);
                            }

                            @Override
                            public void stay() {
                                // Moves the pager back one page from wherever it is when the user
                                // chooses to stay.
                                viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                            }
                        });
                    }
                }
            }
        });

        nextButton.setOnClickListener(v -> {
            final int currentItem = viewPager.getCurrentItem();
            final VbTutorialFragment fragment = viewPagerAdapter.fragmentList.get(currentItem);
            // On the last page Next either finishes or asks about the unfinished recording; on the
            // others it advances.
            if (currentItem == viewPagerAdapter.getCount()-1) {
                if (isCurrentFragmentRecording(fragment)) {
                    showNoteNotSelectedDialog(new NotesNotPickedDialogListener() {
                        @Override
                        public void proceed() {
                            if (viewPager.getCurrentItem() == viewPagerAdapter.getCount() - 1) {
                                knowRangeDialog.show();
                            }
                            setRecordDisabledInFragment(fragment);
                        }

                        @Override
                        public void stay() {
                        }
                    });
                } else {
                    // The range page with no recording in progress finishes setup directly,
                    // without the know-range dialog.
                    startMainActivity();
                }
            } else {
                if (isCurrentFragmentRecording(fragment)) {
                    showNoteNotSelectedDialog(new NotesNotPickedDialogListener() {
                        @Override
                        public void proceed() {
                            // Advancing before the check lets the dialog appear on arrival at the
                            // last page. With pages 0 to 2, proceeding from page 1 lands on 2 =
                            // count - 1, so knowRangeDialog is shown.
                            viewPager.setCurrentItem(currentItem+1);
                            if (viewPager.getCurrentItem() == viewPagerAdapter.getCount() - 1) {
                                knowRangeDialog.show();
                            }
                            setRecordDisabledInFragment(fragment);
                        }

                        @Override
                        public void stay() {
                        }
                    });
                } else {
                    viewPager.setCurrentItem(currentItem+1);
                }
            }
        });

        backButton.setOnClickListener(v -> {
            final int currentItem = viewPager.getCurrentItem();
            // Back on the first page is ignored; the button is also hidden there by
            // onPageSelected.
            if (currentItem != 0) {
                final VbTutorialFragment currentFragment = viewPagerAdapter.fragmentList.get(currentItem);
                if (isCurrentFragmentRecording(currentFragment)) {
                    showNoteNotSelectedDialog(new NotesNotPickedDialogListener() {
                        @Override
                        public void proceed() {
                            viewPager.setCurrentItem(currentItem-1);
                            setRecordDisabledInFragment(currentFragment);
                        }

                        @Override
                        public void stay() {
                        }
                    });
                } else {
                    viewPager.setCurrentItem(currentItem - 1);
                }

            }
        });

        final PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setViewPager(viewPager);

        myReceiver = new MusicIntentReceiver();

        initKnowRangeDialog();
    }

    /**
     * Built at the end of onCreate, before any page-change callback can show it. Finishing the
     * dialog is the second way to reach startMainActivity, besides Next on the last page.
     */
    private void initKnowRangeDialog() {
        knowRangeDialog = new KnowRangeDialog(this, new KnowRangeDialog.KnowRangeDialogListener() {
            @Override
            public void onFinish() {
                startMainActivity();
            }

            @Override
            public void onCorrect() {
            }
        });
    }

    private void showNoteNotSelectedDialog(final NotesNotPickedDialogListener notesNotPickedDialogListener) {
        new NotesNotPickedDialog(this, notesNotPickedDialogListener).show();
    }

    /**
     * Only low and high note fragments can report recording; the cast is chosen by fragment type,
     * and any other type counts as not recording.
     */
    private boolean isCurrentFragmentRecording(final VbTutorialFragment currentFragment) {
        if (currentFragment.getTutorialFragmentType() == LOW_NOTE)
            return ((VoiceNoteTutorialFragment)currentFragment).isRecording();
        else if (currentFragment.getTutorialFragmentType() == HIGH_NOTE) {
            return ((HighNoteTutorialFragment)currentFragment).isRecording();
        }
        return false;
    }

    /**
     * Stops recording only in low or high note fragments; other fragment types are left untouched.
     */
    final void setRecordDisabledInFragment(final VbTutorialFragment currentFragment) {
        if (currentFragment.getTutorialFragmentType() == LOW_NOTE)
            ((VoiceNoteTutorialFragment)currentFragment).setRecordDisabled();
        else if (currentFragment.getTutorialFragmentType() == HIGH_NOTE) {
            ((HighNoteTutorialFragment)currentFragment).setRecordDisabled();
        }
    }

    /**
     * Переход на главный экран
     */
    private void startMainActivity() {
        getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);


        // When neither note was chosen, the C_3 to C_4 default is saved. In that case the
        // first-launch flag is not cleared and no range-change analytics event is sent.
        if (lowNote== null && highNote==null) {
            setUserData(NoteSign.C_3, NoteSign.C_4);
        } else{
            preferencesUtils.setFirstLaunch(false);
            // A missing side gets its default: a low note of E_3 alone is saved as E_3 to C_4.
            if (lowNote == null)
                lowNote =NoteSign.C_3;
            if (highNote == null)
                highNote =NoteSign.C_4;
            setUserData(lowNote, highNote);
            AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(new VbVocalRange(lowNote, highNote));
        }
        // newRootScreen clears the navigation stack, so Back from the main screen does not return
        // here. The command only takes effect while the navigator is attached.
        router.newRootScreen(new Screens.MainScreen(NotificationPayLoad.createPayload(getIntent())));
    }

    private void setUserData(NoteSign lowNote, NoteSign highNote) {
        // The database is opened per call and closed after both copies of the user data are
        // written.
        KaraokeDatabase db = new KaraokeDatabase(this);
        final VbUserData vbUserData = new VbUserData(
                new VbVocalRange(lowNote, highNote).swapToNormal()
        );
        db.setUserData(vbUserData);
        saveVbUserDataJson(vbUserData);
        db.close();
    }

    private void saveVbUserDataJson(VbUserData vbUserData){
        Log.e(StartTutorialActivity.class.getSimpleName(), "Необходимо сохранить данные пользователя");
        // Any serialization or storage failure is only logged, so the database copy can exist
        // without the preferences copy.
        try{
            String json = new Gson().toJson(vbUserData);
            prefs.setVbUserData(json);
        } catch (Exception e){
            Log.e(StartTutorialActivity.class.getSimpleName(), "Ошибка при сохраннении данных пользователя");
        }
    }

    private void resetAllPlayers(final ViewPagerAdapter viewPagerAdapter) {
        // Only fragments of type VIDEO_TUTORIAL are cast and reset; other types are skipped.
        for (VbTutorialFragment fragment: viewPagerAdapter.fragmentList)
            if (fragment.getTutorialFragmentType() == VIDEO_TUTORIAL) {
                final VideoTutorialFragment videoFragment = (VideoTutorialFragment) fragment;
                videoFragment.resetPlayer();
            }
    }


    private void initNoteDispatcher() {
        final AudioSettings audioSettings = new SoundSettingsStorage(this).getAudioSettings();
        try {
            noteDispatcher = new PitchDispatcher(audioSettings,
                    pitch -> EventBus.getDefault().post(new DispatcherNoteEvent(pitch)));
            noteDispatcher.start();
        } catch (final IllegalArgumentException e) {
            Log.e("DISPATCHER_PROBLEM", e.getMessage(), e);
            // Kept in a field so onStop can dismiss it.
            dialog = new DeviceIsNotSupportedDialog(this,
                    () -> {
                        AnalyticEvents.getInstance().sendDeviceIsNotSupported(audioSettings, e);
                        finish();
                    });
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            switch (requestCode) {
                // Code 0 is the RECORD_AUDIO request made in onStart; other request codes are
                // ignored.
                case 0:{
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Granting the permission starts the dispatcher that onStart could not
                        // start.
                        initNoteDispatcher();
                    } else {
                        Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }
    }

    /**
     * Sticky, so an event posted before registration in onStart is delivered when the activity
     * registers.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final UserSetNoteEvent event) {
        // Any chosen note, low or high, enables the Next button.
        nextButton.setEnabled(true);
        switch (event.getType()) {
            case LOW:
                lowNote = event.getNote();
                break;
            case HIGH:
                highNote = event.getNote();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(final SetVoiceNoteEvent event) {
        // Both ends of the range are derived from one voice note, with steps of 5 down and 15 up.
        // A later UserSetNoteEvent overwrites either end.
        lowNote = event.getVoiceNote().someLower(5);
        highNote = event.getVoiceNote().someHigher(15);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMicrophoneSensitivityChangeEvent(final MicrophoneSensitivityChangedEvent event) {
        // Sensitivity changes arrive only while a dispatcher exists; between onStop and the next
        // successful start they are dropped.
        if (noteDispatcher != null) {
            noteDispatcher.setMicrophoneSensitivity(event.getMicrophoneSensitivity());
        }
    }

    @Override
    public void onResume() {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // The headset receiver is registered only while the activity is resumed and is
        // unregistered in onPause.
        registerReceiver(myReceiver, filter);
        navigatorHolder.setNavigator(navigator);
        super.onResume();
    }

    @Override
    public void onPause() {
        unregisterReceiver(myReceiver);
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering first lets sticky note events arrive before the permission request or the
        // dispatcher start.
        EventBus.getDefault().register(this);

        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 0, which onRequestPermissionsResult matches to start the
            // dispatcher after the grant.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            initNoteDispatcher();
        }
    }

    @Override
    public void onStop() {
        // Unregistering stops note and sensitivity events while stopped; onStart registers again.
        EventBus.getDefault().unregister(this);
        if (noteDispatcher != null) {
            noteDispatcher.reset();
            noteDispatcher.stop();
            // Clearing the field makes sensitivity events no-ops, and the next onStart creates a
            // fresh dispatcher.
            noteDispatcher = null;
        }
        if (dialog != null) {
            // Dismissing here avoids leaving the unsupported-device dialog attached to a stopped
            // activity.
            dialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Logs a "start_exercise" event with the exercise guid, type name, English name and the
     * attempt flag as the text "true" or "false".
     */
    private void logStartExerciseEvent(final FirebaseAnalytics analytics, final FbExercise exercise) {
        final Bundle bundle = new Bundle();
        bundle.putString("guid", exercise.getGuid());
        bundle.putString("type", exercise.type().name());
        bundle.putString("name", exercise.getTextByLangCode("en").getName());
        bundle.putString("repeat", String.valueOf(exercise.hasAttempt()));
        analytics.logEvent("start_exercise", bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes lowNote and highNote after the superclass state, for Icepick to restore in
        // onCreate.
        Icepick.saveInstanceState(this, outState);
    }
}
