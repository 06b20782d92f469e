/*
 * Shows the user's vocal range on a VoiceRangeView and plots live pitches from the microphone on
 * it, so the user can adjust the range while singing. The starting range comes from the
 * "vocalRange" intent extra. Once RECORD_AUDIO is granted, a PitchDispatcher feeds each detected
 * frequency to the view on the UI thread. While the screen is started it listens on the default
 * EventBus, and range changes update the human-readable label. OK returns the view's current range
 * as the activity result and logs an analytics event only when it differs from the range on entry.
 */
package ru.sollenix.vocaberry.view.voicerange;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.AudioSettings;
import ru.sollenix.vocaberry.sound.PitchDispatcher;
import ru.sollenix.vocaberry.sound.SoundSettingsStorage;
import ru.sollenix.vocaberry.view.game.dialog.CriticalErrorDialog;
import ru.sollenix.vocaberry.view.main.ExtensibleActivity;
import ru.sollenix.vocaberry.view.voicerange.drawable.VocalRangeChangedMessageEvent;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceInMs;
import ru.sollenix.vocaberry.view.voicerange.drawable.VoiceRangeView;

public class VoiceRangeActivity extends ExtensibleActivity {

    @BindView(R.id.voice_range_view)
    VoiceRangeView voiceRangeView;

    @BindView(R.id.human_voice_range_text_indicator)
    TextView voiceRangeTextIndicator;

    /**
     * Stays null until capture first starts; onStop and onRestart use this to tell whether capture
     * was ever running.
     */
    private PitchDispatcher pitchDispatcher;
    /**
     * Range as received in the intent, kept so the OK handler can tell whether the user changed
     * it.
     */
    private VbVocalRange enterVoiceRange;
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        makeStatusBarTranslucent();

        setContentView(R.layout.activity_voice_range);
        ButterKnife.bind(this);

        // The user sings rather than touches the screen, so without this flag the display could
        // time out mid-measurement.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        analytics = FirebaseAnalytics.getInstance(this);

        ImageView okButton = findViewById(R.id.btn_ok);
        ImageView backButton = findViewById(R.id.btn_back);
        voiceRangeView = findViewById(R.id.voice_range_view);
        voiceRangeTextIndicator = findViewById(R.id.human_voice_range_text_indicator);

        // The result always carries the view's current range, even when unchanged; only the
        // analytics call depends on the comparison with the entering range.
        okButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            //TODO сделать вотч во вьюхе, и спрашивать его

            if(!enterVoiceRange.equals(voiceRangeView.getVoiceRange())){
                sendChangeVoiceRangeEvent(analytics, voiceRangeView.getVoiceRange());
            }

            intent.putExtra("vocalRange", voiceRangeView.getVoiceRange());
            setResult(android.app.Activity.RESULT_OK, intent);
            finish();
        });

        backButton.setOnClickListener( v -> onBackPressed());

        // The caller must supply a VbVocalRange under "vocalRange"; a missing extra makes the
        // toString call below throw.
        final VbVocalRange voiceRange = (VbVocalRange) getIntent().getSerializableExtra("vocalRange");
        enterVoiceRange = voiceRange;
        Log.d("VOCAL_RANGE", voiceRange.toString());
        voiceRangeView.setVoiceRange(voiceRange);

        // Request code 0 is the one matched in onRequestPermissionsResult; capture starts right
        // away only when the permission is already held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            startCapture();
        }
    }

    /**
     * Reports the range as the low note's full name, a hyphen, then the high note's full name.
     */
    private void sendChangeVoiceRangeEvent(FirebaseAnalytics analytics, VbVocalRange voiceRange) {
        final Bundle eventBundle = new Bundle();
        eventBundle.putString("voice_range", voiceRange.getLowNote().fullName() + "-" + voiceRange.getHighNote().fullName());

        analytics.logEvent("change_voice_range_full", eventBundle);
    }

    /**
     * Delivered on the main thread because it writes to a TextView, and only while registered
     * between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VocalRangeChangedMessageEvent event) {
        voiceRangeTextIndicator.setText(event.vbVocalRange().humanRangeTextIndicatorRes());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 0 is handled: a grant starts capture, while a denial or an empty
        // result shows a toast and leaves pitchDispatcher null.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCapture();
                } else {
                    Toast.makeText(this, R.string.cannot_work_without_headset, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Lets the layout extend under the status bar; the flags are applied only on API 21 and above.
     */
    private void makeStatusBarTranslucent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop so events are not delivered to a stopped screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The dispatcher stopped in onStop is replaced by a new one when the screen comes back.
        if(pitchDispatcher != null)
            startCapture();
    }

    /**
     * If init throws IllegalStateException, no crash happens at once: a dialog is shown, and its
     * callback logs "mic_error" with the place "voice_range" and then rethrows the same exception.
     */
    private void startCapture() {
        try{
            init();
        }catch (IllegalStateException ex){
            final CriticalErrorDialog dialog = new CriticalErrorDialog(this, () -> {
                final Bundle errorBundle = new Bundle();
                errorBundle.putString("place", "voice_range");
                analytics.logEvent("mic_error", errorBundle);
                throw ex;
            });
            dialog.show();
        }
    }

    /**
     * Audio settings are reread on every start, so a dispatcher recreated in onRestart picks up
     * settings saved since.
     */
    private void init() {
        final AudioSettings audioSettings = new SoundSettingsStorage(this).getAudioSettings();
        // The pitch callback posts to the UI thread because the view may only be touched there;
        // each point is stamped with the wall clock at posting time rather than the pitch's own
        // timestamp.
        pitchDispatcher = new PitchDispatcher( audioSettings, pitch -> {
            runOnUiThread(() -> voiceRangeView.addVoice(new VoiceInMs(pitch.hz(), System.currentTimeMillis())));
        });
        pitchDispatcher.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a screen whose permission was never granted. The dispatcher is
        // stopped but the reference kept, which is what onRestart tests.
        if(pitchDispatcher != null)
            pitchDispatcher.stop();
        EventBus.getDefault().unregister(this);
    }
}
