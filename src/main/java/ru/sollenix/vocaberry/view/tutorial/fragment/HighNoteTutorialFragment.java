/*
 * Tutorial step that plots sung notes on a timeline running toward higher pitches, seeded with
 * initialNote. Pressing record turns on capture. From then on, each DispatcherNoteEvent from
 * EventBus is converted with NoteSign.fromFrequency and appended with the current time. A HIGH
 * UserSetNoteEvent replaces initialNote, reseeds the timeline and turns capture off. initialNote
 * survives recreation through Icepick, and the bus subscription lasts from onStart to onStop.
 */
package ru.sollenix.vocaberry.view.tutorial.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import icepick.Icepick;
import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.game.dialog.CriticalErrorDialog;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;
import ru.sollenix.vocaberry.view.tutorial.view.NoteLineIndicatorView;
import ru.sollenix.vocaberry.view.tutorial.view.NoteTimelineAdapter;
import ru.sollenix.vocaberry.view.voicerange.DispatcherNoteEvent;

public class HighNoteTutorialFragment extends VbTutorialFragment {

    NoteTimelineAdapter adapter;

    /**
     * Saved and restored by Icepick. Set by newInstance and by each HIGH event.
     */
    @State
    NoteSign initialNote;

    private ImageButton recordButton;

    private FirebaseAnalytics analytics;

    /**
     * Gate for DispatcherNoteEvent: notes are added only while this is true. The record button
     * sets it; setRecordDisabled and onStop clear it.
     */
    boolean isRecording = false;

    // Constructor

    public HighNoteTutorialFragment() {
    }

    public static HighNoteTutorialFragment newInstance(NoteSign initialNote) {
        // The note goes into a field, not fragment arguments, so it survives recreation only
        // through the Icepick save in onSaveInstanceState.
        HighNoteTutorialFragment fragment = new HighNoteTutorialFragment();
        fragment.setInitialNote(initialNote);
        return fragment;
    }

    // LIFECYCLE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored first, so a recreated fragment has initialNote back before the adapter is
        // seeded with it.
        Icepick.restoreInstanceState(this, savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(getContext());

        View view = inflater.inflate(R.layout.fragment_high_note_tutorial, container, false);

        NoteLineIndicatorView noteTimeline = (NoteLineIndicatorView) view.findViewById(R.id.note_line_indicator);
        recordButton = (ImageButton) view.findViewById(R.id.record_button);

        adapter = new NoteTimelineAdapter(getContext(), NoteTimelineAdapter.Direction.TO_HIGH);
        noteTimeline.setAdapter(adapter);
        adapter.addInitialNote(initialNote);

        recordButton.setOnClickListener(v -> {
            // If enabling recording throws IllegalStateException, a critical-error dialog is
            // shown. Its callback logs a mic_error analytics event with place set to tutorial and
            // then rethrows the caught exception.
            try {
                setRecordEnabled();
            } catch (IllegalStateException e) {
                new CriticalErrorDialog(getContext(), () -> {
                    // track error
                    Bundle bundle = new Bundle();
                    bundle.putString("place", "tutorial");
                    analytics.logEvent("mic_error", bundle);
                    throw e;
                })
                        .show();
            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the handlers are sticky, registering here delivers the most recent posted event
        // of each type at once. onCreateView has already run, so adapter and recordButton exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        // Capture stops when the fragment is no longer visible.
        isRecording = false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserSetNoteEvent event) {
        // Only HIGH is handled; LOW events and any other type are ignored.
        switch (event.getType()) {
            case HIGH:
                Log.d("NOTE_INITIAL_STATE", "high_note" + event.toString());
                initialNote = event.getNote();
                // The adapter exists only after onCreateView. The new note is stored either way
                // and is used to seed the adapter when the view is built.
                if (adapter != null) {
                    adapter.addInitialNote(initialNote);
                }
                setRecordDisabled();
                break;
        }
    }

    // Event bus autowired subscription

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DispatcherNoteEvent event) {
        // Events arriving while not recording are dropped.
        if (isRecording) {
            adapter.addNoteWithCurrentTime(NoteSign.fromFrequency(event.getVbNoteHz()));
        }
    }

    // initial note setter
    
    public void setInitialNote(NoteSign initialNote) {
        this.initialNote = initialNote;
    }

    public boolean isRecording() {
        return isRecording;
    }

    // Recording setters

    private void setRecordEnabled() {
        isRecording = true;
        // Disabling the button prevents a second tap while capture is on, and the pressed image
        // marks that state.
        recordButton.setEnabled(false);
        recordButton.setImageResource(R.drawable.record_button_pressed);
    }

    public void setRecordDisabled() {
        isRecording = false;
        recordButton.setEnabled(true);
        recordButton.setImageResource(R.drawable.record_button_ripple);
        // Reseeds the timeline with initialNote after capture ends. This uses adapter and
        // recordButton without null checks, so it must run only after onCreateView.
        adapter.addInitialNote(initialNote);
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.HIGH_NOTE;
    }
}
