/*
 * Lets the user edit the audio capture and pitch detection settings held in an AudioSettings, and
 * hands a new AudioSettings to the listener when OK is pressed. The constructor builds the dialog,
 * binds its views with ButterKnife and fills the spinners and text fields from the given settings.
 * The helper buttons only change or test the fields, and nothing is applied until OK. Spinner
 * positions map to the two fixed string lists by index, so a list's order is the order shown.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Arrays;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.sound.AudioSettings;
import ru.sollenix.vocaberry.sound.MinBufferSize;
import ru.sollenix.vocaberry.sound.NewAlgMaxSampleRateMinBufferSize;
import ru.sollenix.vocaberry.sound.PitchProcessorSettings;
import ru.sollenix.vocaberry.sound.PropperSoundSettingsHardCheck;
import ru.sollenix.vocaberry.sound.SystemSampleRateAndBufferSizes;

public class SoundSettingsDialog {

    /**
     * Matched exactly against pitchEstimationAlgorithmName() to preselect the spinner, and the
     * selected entry is passed back unchanged to AudioSettings.fromSettings.
     */
    private static final List<String> soundProcessingTypes = Arrays.asList("YIN", "MPM", "FFT_YIN", "DYNAMIC_WAVELET", "FFT_PITCH", "AMDF");
    /**
     * Kept as strings so the spinner can show them and selectSampleRate can match String.valueOf
     * of an int rate, e.g. 44100 matches index 1.
     */
    private static final List<String> sampleRates = Arrays.asList("48000", "44100", "44056", "37800", "32000", "22050", "16000", "11025", "8000", "4800");
    private final Context context;
    MaterialDialog dialog;
    @BindView(R.id.sound_level)
    MaterialEditText soundLevel;
    @BindView(R.id.sound_processing_type)
    MaterialSpinner soundProcessingType;
    @BindView(R.id.sample_rate)
    MaterialSpinner sampleRate;
    @BindView(R.id.buffer_size)
    MaterialEditText bufferSize;
    @BindView(R.id.buffer_overlap_size)
    MaterialEditText bufferOverlapSize;
    @BindView(R.id.ok_button)
    AppCompatTextView okButton;
    @BindView(R.id.cancel_button)
    AppCompatTextView cancelButton;
    @BindView(R.id.try_button)
    AppCompatTextView tryButton;
    @BindView(R.id.system_button)
    AppCompatTextView systemButton;
    @BindView(R.id.min_button)
    AppCompatTextView minButton;
    @BindView(R.id.optimize_button)
    AppCompatTextView optimizeButton;
    @BindView(R.id.status_text)
    TextView statusText;
    private SoundSettingsChangeDialogListener listener;
    private AudioSettings audioSettings;

    public SoundSettingsDialog(Context context, AudioSettings audioSettings, SoundSettingsChangeDialogListener listener) {
        this.listener = listener;
        this.audioSettings = audioSettings;
        this.context = context;
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_sound_settings, false)
                .canceledOnTouchOutside(true)
                .build();
        // Must run after build(), so the custom view exists, and before the next lines, which use
        // the bound fields.
        ButterKnife.bind(this, dialog);
        sampleRate.setItems(sampleRates);
        selectSampleRate(String.valueOf(audioSettings.getAudioDispatcherSettings().sampleRate()));
        soundProcessingType.setItems(soundProcessingTypes);
        // The name must equal a list entry exactly, because indexOf compares with equals.
        soundProcessingType.setSelectedIndex(findIndex(audioSettings.getPitchProcessorSettings().pitchEstimationAlgorithmName(), soundProcessingTypes));
        soundLevel.setText(String.valueOf(audioSettings.dbLevel()));
        bufferSize.setText(String.valueOf(audioSettings.getAudioDispatcherSettings().audioBufferSize()));
        bufferOverlapSize.setText(String.valueOf(audioSettings.getAudioDispatcherSettings().bufferOverlap()));

    }

    /**
     * Returns -1 when the target is absent, as List.indexOf does.
     */
    private int findIndex(String target, List<String> list) {
        return list.indexOf(target);
    }

    /**
     * A rate that is not in the list leaves the spinner's selection as it was, at first its
     * default.
     */
    private void selectSampleRate(String rate) {
        int index = findIndex(rate, sampleRates);
        if (index >= 0) {
            sampleRate.setSelectedIndex(index);
        }
    }

    @OnClick(R.id.ok_button)
    public void onSelectButtonClicked() {
        // All values are read when OK is clicked. Empty or non-numeric text is caught before
        // dismiss(), so the listener is not called and the dialog stays open.
        AudioSettings newSettings;
        try {
            // The sample rate always parses because it comes from the fixed list, so only the
            // three typed fields can throw here.
            newSettings = AudioSettings.fromSettings(soundProcessingTypes.get(soundProcessingType.getSelectedIndex()),
                    Double.valueOf(soundLevel.getText().toString()),
                    Integer.valueOf(sampleRates.get(sampleRate.getSelectedIndex())),
                    Integer.valueOf(bufferSize.getText().toString()),
                    Integer.valueOf(bufferOverlapSize.getText().toString()));
        } catch (NumberFormatException exception) {
            return;
        }
        // The listener gets the settings before the dialog closes.
        listener.change(newSettings);
        dialog.dismiss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        dialog.dismiss();
    }

    @OnClick(R.id.optimize_button)
    public void optimizeButtonClick() {
        // Asks the device for its sample rate and derives the settings from it. Only the buffer
        // size field and the rate spinner change; the algorithm, level and overlap fields keep
        // their values.
        PitchProcessorSettings pitchProcessorSettings = new NewAlgMaxSampleRateMinBufferSize(new SystemSampleRateAndBufferSizes(context).invoke().getSampleRate()).audioSettings();
        bufferSize.setText(String.valueOf(pitchProcessorSettings.audioBufferSize()));
        // The rate goes through Float to int so that, e.g., 44100.0 becomes "44100" and can match
        // the list. A rate not in the list leaves the spinner unchanged.
        selectSampleRate(String.valueOf(Float.valueOf(pitchProcessorSettings.sampleRate()).intValue()));
    }

    @OnClick(R.id.try_button)
    public void tryButtonClick() {
        boolean valid;
        try {
            // Checks the selected rate and typed buffer size and shows only the outcome. The
            // fields are not applied.
            valid = new PropperSoundSettingsHardCheck(
                    Integer.valueOf(sampleRates.get(sampleRate.getSelectedIndex())),
                    Integer.valueOf(bufferSize.getText().toString())
            ).checkWithPitchAlhorithm();
        } catch (NumberFormatException exception) {
            // Unparsable buffer text is reported with the same error text as a failed check.
            valid = false;
        }
        if (valid) {
            statusText.setText(R.string.success);
        } else {
            statusText.setText(R.string.error);
        }
    }

    @OnClick(R.id.system_button)
    public void systemSampleRateClick() {
        SystemSampleRateAndBufferSizes testSettings = new SystemSampleRateAndBufferSizes(context).invoke();
        // If the device rate is not one of the listed rates, the click changes nothing.
        selectSampleRate(String.valueOf(testSettings.getSampleRate()));
    }

    @OnClick(R.id.min_button)
    public void minimumBufferSizeClick() {
        try {
            // Replaces the typed buffer size with a minimum computed from 3096, the selected rate
            // and NoteSign.C_2.
            bufferSize.setText(
                    String.valueOf(new MinBufferSize(3096,
                            Integer.valueOf(sampleRates.get(sampleRate.getSelectedIndex()))).minBufferSize(
                            NoteSign.C_2)));
        } catch (IllegalStateException exception) {
            // The exception message is shown as a long toast, and the buffer field keeps its
            // previous text.
            Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The constructor only builds the dialog; this must be called to display it.
     */
    public void show() {
        dialog.show();
    }


}
