/*
 * Runs a two-page tutorial in a ViewPager: first a note page, then a range page, each a
 * VbTutorialFragment. The activity holds the entering range and a working range, both saved
 * through Icepick. It also runs a PitchDispatcher that posts every detected pitch as a
 * DispatcherNoteEvent for the fragments. Bus events from the pages change the working range. Done
 * on the last page normalises that range and returns it. The dispatcher is created in onStart once
 * RECORD_AUDIO is held and is fully torn down in onStop, so each start builds a new one.
 */
package ru.sollenix.vocaberry.view.voicerange;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gc.materialdesign.views.ButtonFlat;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rd.PageIndicatorView;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.AudioSettings;
import ru.sollenix.vocaberry.sound.PitchDispatcher;
import ru.sollenix.vocaberry.sound.SoundSettingsStorage;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.eventbus.MicrophoneSensitivityChangedEvent;
import ru.sollenix.vocaberry.view.eventbus.SetVoiceNoteEvent;
import ru.sollenix.vocaberry.view.main.ExtensibleActivity;
import ru.sollenix.vocaberry.view.tutorial.dialog.DeviceIsNotSupportedDialog;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.vocaberry.view.tutorial.fragment.VbTutorialFragment;
import ru.sollenix.vocaberry.view.tutorial.fragment.VoiceNoteTutorialFragment;

public class VoiceRangeTutorialActivity extends ExtensibleActivity {
    private ButtonFlat nextButton;
    private ButtonFlat backButton;
    /**
     * Range from the "vocalRange" extra, restored by Icepick on recreation and compared with the
     * result in sendResult.
     */
    @State
    VbVocalRange enterVoiceRange;
    /**
     * A separate instance built from the entering range, then edited by the bus handlers and
     * returned as the result.
     */
    @State
    VbVocalRange resultVoiceRange;

    private PitchDispatcher pitchDispatcher;
    private FirebaseAnalytics analytics;
    /**
     * Set once a voice note has been detected on the note page; it is saved by hand under "isRead"
     * and feeds the congratulation flag in the result.
     */
    private boolean isRead = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // Restored before the savedInstanceState test, so on recreation both ranges come from the
        // bundle instead of being rebuilt from the intent.
        Icepick.restoreInstanceState(this, savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final ViewPager pager = findViewById(R.id.viewpager);
        nextButton = findViewById(R.id.nextButton);
        backButton = findViewById(R.id.backButton);

        analytics = FirebaseAnalytics.getInstance(this);
        // On first creation the ranges come from the intent; on recreation only isRead needs
        // reading, because Icepick already restored the ranges.
        if (savedInstanceState == null) {
            enterVoiceRange = (VbVocalRange) getIntent().getSerializableExtra("vocalRange");
            resultVoiceRange = new VbVocalRange(enterVoiceRange);
        } else {
            isRead = savedInstanceState.getBoolean("isRead", false);
        }


        // The adapter constructor reads resultVoiceRange, so it must be built after that field is
        // assigned above.
        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(viewPagerAdapter);
        // Keeps the neighbouring page created, so with two pages neither is destroyed when the
        // user swipes between them.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first page hides Back, and the last page relabels Next as Done, which
                // sendResult handles in the Next click listener.
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    nextButton.setText(getString(R.string.next));
                } else if (position == viewPagerAdapter.getCount() - 1) {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.done));
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    nextButton.setText(getString(R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(v -> {
            // On the last page Next finishes with a result; on any other page it advances one
            // page.
            if (pager.getCurrentItem() == viewPagerAdapter.getCount() - 1) {
                sendResult();
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });

        backButton.setOnClickListener(v -> {
            // Page 0 has no earlier page, so Back does nothing there; the button is also hidden
            // there.
            if (pager.getCurrentItem() != 0) {
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });

        final PageIndicatorView indicatorView = findViewById(R.id.pageIndicatorView);
        indicatorView.setViewPager(pager);
    }

    private void sendResult() {
        // The range is normalised before the comparison, so the compared and returned values are
        // the same normalised object.
        resultVoiceRange.swapToNormal();
        if (!enterVoiceRange.equals(resultVoiceRange)) {
            // The stored "range not set" flag and the analytics event change only when the user
            // actually altered the range.
            SharedPreferenceManager.getInstance().setVocalRangeWasntSet(false);
            AnalyticEvents.getInstance().sendChangeVoiceRangeEvent(resultVoiceRange);
        }
        final Intent intent = new Intent();
        intent.putExtra("vocalRange", resultVoiceRange);
        // The flag is true only when the preference reports a first identified note and a voice
        // note was detected in this session (isRead).
        intent.putExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG",
                SharedPreferenceManager.getInstance().isFirstIdentifiedSpokenNote() && isRead);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial shows a message; a grant starts the dispatcher if onStart has not already done so.
        if (requestCode == 0
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
        } else if (requestCode == 0 && pitchDispatcher == null) {
            initNoteDispatcher();
        }
    }

    /**
     * Sticky, so a note choice posted while this activity was not registered is still applied when
     * it registers in onStart. Types other than LOW and HIGH leave the range unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(UserSetNoteEvent event) {
        switch (event.getType()) {
            case LOW:
                resultVoiceRange.setLowNote(event.getNote());
                break;
            case HIGH:
                resultVoiceRange.setHighNote(event.getNote());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVoiceNoteEvent(SetVoiceNoteEvent event) {
        // Derives both bounds from one detected note: the low note via someLower(5) and the high
        // note via someHigher(15). VoiceRangeTutorialFragment derives its own range from the same
        // event with the same offsets.
        isRead = true;
        resultVoiceRange.setLowNote(event.getVoiceNote().someLower(5));
        resultVoiceRange.setHighNote(event.getVoiceNote().someHigher(15));
    }

    private void initNoteDispatcher() {
        final AudioSettings audioSettings = new SoundSettingsStorage(this).getAudioSettings();
        try {

            // Each pitch is posted as a DispatcherNoteEvent; VoiceRangeTutorialFragment plots
            // these on its view.
            pitchDispatcher = new PitchDispatcher(audioSettings,
                    pitch -> EventBus.getDefault().post(new DispatcherNoteEvent(pitch)));
            pitchDispatcher.start();
        } catch (IllegalArgumentException e) {
            Log.e("DISPATCHER_PROBLEM", e.getMessage(), e);
            final DeviceIsNotSupportedDialog deviceIsNotSupportedDialog = new DeviceIsNotSupportedDialog(this, () -> {
                AnalyticEvents.getInstance().sendDeviceIsNotSupported(audioSettings, e);
                finish();
            });
            deviceIsNotSupportedDialog.show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMicrophoneSensitivityChangeEvent(MicrophoneSensitivityChangedEvent event){
        // A sticky event can arrive on register, before the dispatcher is created
        if (pitchDispatcher != null) {
            pitchDispatcher.setMicrophoneSensitivity(event.getMicrophoneSensitivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering first means sticky events arrive before the dispatcher exists, which is why
        // the sensitivity handler checks for null.
        EventBus.getDefault().register(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            initNoteDispatcher();
        }
    }

    @Override
    public void onStop() {
        // Stop, reset and then null the field, so the next onStart builds a fresh dispatcher and
        // the null test in onRequestPermissionsResult stays accurate.
        EventBus.getDefault().unregister(this);
        if (pitchDispatcher != null) {
            pitchDispatcher.stop();
            pitchDispatcher.reset();
            pitchDispatcher = null;
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
        // isRead is not an @State field, so it is written to the bundle by hand under the key read
        // back in onCreate.
        outState.putBoolean("isRead", isRead);
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, unlike sendResult, so the caller does not receive a
        // changed range.
        super.onBackPressed();
        finish();
    }

    /**
     * Holds exactly two fixed pages built from resultVoiceRange at construction time. When there
     * is no low note yet, the note page starts at C_3 and the range page gets C_3 to C_4;
     * otherwise the range page gets the current low and high notes.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<VbTutorialFragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            final NoteSign lowNote = resultVoiceRange.getLowNote();
            final NoteSign highNote = resultVoiceRange.getHighNote();
            // The range page gets a new VbVocalRange rather than resultVoiceRange itself, so the
            // fragment and this activity each apply the same bus events to their own range
            // objects.
            fragmentList.addAll(Arrays.asList(VoiceNoteTutorialFragment.newInstance(resultVoiceRange.getLowNote() == null ? NoteSign.C_3 : resultVoiceRange.getLowNote()),
                    VoiceRangeTutorialFragment.newInstance(lowNote == null ? new VbVocalRange(NoteSign.C_3, NoteSign.C_4) : new VbVocalRange(lowNote, highNote))));
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
