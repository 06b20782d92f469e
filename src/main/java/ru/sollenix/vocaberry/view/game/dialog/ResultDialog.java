/*
 * Builds and shows the full-screen result dialog that follows an exercise. It inflates the result
 * layout, fills the @BindView fields, shows the score as a percentage with a title and description
 * picked by score band, and wires playback of the recorded voice file to the play and pause
 * buttons, seek bar and an equalizer strip through the AudioWife singleton. Save, share, restart,
 * close, rate and pro actions go to a FinishAlertDialogView, which reports save and share progress
 * back through the two nested callback interfaces. The constructor does all setup; show() then
 * displays the dialog and starts the confetti.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.firebase.crash.FirebaseCrash;

import java.io.File;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.FinishAlertDialogView;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.AudioWife;
import ru.sollenix.vocaberry.sound.ExerciseRecord;
import ru.sollenix.vocaberry.sound.VbMidiFile;
import ru.sollenix.vocaberry.view.main.views.EqualizerView;

public class ResultDialog {

    private Context context;
    private Dialog dialog;
    View view;
    /**
     * Score in percent; initTxtResult turns it into the shown text and picks the title and
     * description band.
     */
    private long percent;
    private FinishAlertDialogView listener;
    /**
     * Supplies the voice record path used by the audio player, the save action and the share
     * action.
     */
    private ExerciseRecord record;

    /**
     * Created in the constructor only after initDialog has bound the equalizer container; the seek
     * bar listener and the pro setup both use it.
     */
    private EqualizerView equalizerView;

    @BindView(R.id.share_progress)
    CircleProgressBar shareProgress;
    @BindView(R.id.infinite_progress)
    ProgressBar infiniteBar;
    @BindView(R.id.save_progress)
    CircleProgressBar saveProgress;
    @BindView(R.id.btn_share)
    AppCompatButton btnShare;
    @BindView(R.id.konfetti)
    KonfettiView konfettiView;
    @BindView(R.id.txt_percent)
    AppCompatTextView txtPercent;
    @BindView(R.id.txt_short)
    AppCompatTextView txtTitle;
    @BindView(R.id.txt_full)
    AppCompatTextView txtDesc;
    @BindView(R.id.result_info_content)
    LinearLayout resultInfoContent;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.btn_rate_app)
    AppCompatButton txtRateApp;
    @BindView(R.id.btn_start_record)
    AppCompatImageButton btnStart;
    @BindView(R.id.btn_stop_record)
    AppCompatImageButton btnStop;
    @BindView(R.id.totalTime)
    AppCompatTextView totalTime;
    @BindView(R.id.runTime)
    AppCompatTextView runTime;
    @BindView(R.id.midiProgress)
    AppCompatSeekBar seekBar;
    @BindView(R.id.equalizer)
    FrameLayout equalizer;
    @BindView(R.id.btn_restart)
    AppCompatButton btnRestart;
    @BindView(R.id.btn_save)
    AppCompatButton btnSave;
    @BindView(R.id.save_pro_layout)
    FrameLayout saveProLayout;
    @BindView(R.id.share_pro_layout)
    FrameLayout shareProLayout;
    @BindView(R.id.pro_panel_layout)
    FrameLayout proPanelLayout;


    /**
     * The fields are assigned before the init calls because those steps read percent, record and
     * listener. initDialog must come first, since it binds every view and creates the dialog that
     * the later steps use. If initAudioPlayer fails, dialog becomes null but setup still runs to
     * the end, and show() then does nothing.
     */
    public ResultDialog(VbMidiFile player, Context context, ExerciseRecord record, long percent, FinishAlertDialogView listener, boolean showPro) {
        this.context = context;
        this.percent = percent;
        this.record = record;
        this.listener = listener;

        initDialog();
        initTxtResult();
        initAudioPlayer();
        initMidiProgress();

        equalizerView = new EqualizerView(context, player.equalizerProgress(36), player.durationMs(), ContextCompat.getColor(context, R.color.white));
        equalizer.addView(equalizerView);
        // The height is 24 dp converted to pixels.
        equalizer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixel(24)));

        saveProgress.setProgressFormatter(null);
        shareProgress.setProgressFormatter(null);

        // Playback is paused and the player released before dismissing, so audio does not go on
        // after the dialog closes; only then is the listener told.
        btnClose.setOnClickListener(view -> {
            AudioWife.getInstance().pause();
            AudioWife.getInstance().release();

            dialog.dismiss();

            listener.onCloseClick();
        });


        btnSave.setOnClickListener(view -> {

            // The file name is the last path segment without ".WAV", e.g. "/records/take1.WAV"
            // gives "take1". The match is case-sensitive, so a lowercase ".wav" stays in the name.
            String[] path = record.getPathToVoiceRecord().split(File.separator);
            String name = path[path.length - 1].replaceAll(".WAV", "");
            String instrument = "";

            // The progress circle is shown before the request is handed off, so a callback that
            // arrives during onSaveClick still ends with the button visible again.
            showSaveProgress();

            listener.onSaveClick(record.getPathToVoiceRecord(), name, instrument, new OnResultSaveInterface() {
                @Override
                public void onSuccess() {
                    hideSaveProgress();
                }

                @Override
                public void onFailure() {
                    hideSaveProgress();
                }

                @Override
                public void setProgress(int value) {
                    // Guards against a progress callback that arrives after the binding has
                    // cleared this field.
                    if (saveProgress != null) {
                        saveProgress.setProgress(value);
                    }
                }
            });
        });

        btnShare.setOnClickListener(view -> {
            String pathToFile = record.getPathToVoiceRecord();

            // Success and failure both bring the share button back. setProgress drives the circle,
            // and showInfiniteProgress switches to the indeterminate bar.
            listener.onShareClick(pathToFile, new OnResultShareInterface() {
                @Override
                public void onSuccess() {
                    hideShareProgress();
                }

                @Override
                public void onFailure() {
                    hideShareProgress();
                }

                @Override
                public void setProgress(int value) {
                    if (shareProgress != null) {
                        shareProgress.setProgress(value);
                    }
                }

                @Override
                public void showInfiniteProgress() {
                    showInfiniteProgressBar();
                }
            });

            // This runs after onShareClick returns and resets the circle to 0, so any visibility
            // the callbacks set before that point is overwritten.
            showShareProgress();
        });

        // Uses the same teardown as close, then asks the listener to start the exercise again.
        btnRestart.setOnClickListener(view -> {
            AudioWife.getInstance().pause();
            AudioWife.getInstance().release();

            dialog.dismiss();

            listener.onStartOverClick();
        });

        // Applied last, because setOnClickListener replaces the save and share handlers set above.
        if (showPro) {
            initProParameters(listener);
        }
    }

    // Save and share are locked behind the pro offer; playback is disabled too.
    private void initProParameters(FinishAlertDialogView listener) {
        // All three targets do the same thing: notify proClicked and dismiss. The null check
        // covers a dialog that was dropped when the audio player failed to start.
        proPanelLayout.setVisibility(View.VISIBLE);
        saveProLayout.setVisibility(View.VISIBLE);
        shareProLayout.setVisibility(View.VISIBLE);

        proPanelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.proClicked();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.proClicked();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.proClicked();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        btnStart.setEnabled(false);
        equalizerView.setEnabled(false);
    }

    /**
     * Swaps the share button for the progress circle, starting it at 0 and hiding the
     * indeterminate bar.
     */
    private void showShareProgress() {
        btnShare.setVisibility(View.INVISIBLE);
        infiniteBar.setVisibility(View.INVISIBLE);

        shareProgress.setProgress(0);
        shareProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both kinds of progress indicator and restores the share button, whatever state was
     * showing.
     */
    private void hideShareProgress() {
        shareProgress.setVisibility(View.INVISIBLE);
        infiniteBar.setVisibility(View.INVISIBLE);

        btnShare.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the listener cannot report a percentage; it leaves only the indeterminate bar
     * visible.
     */
    private void showInfiniteProgressBar() {
        shareProgress.setVisibility(View.INVISIBLE);
        btnShare.setVisibility(View.INVISIBLE);

        infiniteBar.setVisibility(View.VISIBLE);
    }

    /**
     * Converts dp to pixels by the display density, rounding to the nearest pixel. For example, 24
     * dp at density 2.0 gives 24 * 2 + 0.5 = 48.5, which is truncated to 48.
     */
    private int getPixel(int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initMidiProgress() {
        // fromUser is not checked, so the equalizer and the runtime text follow every progress
        // change, whether it comes from a drag or from code. Dragging pauses playback, and
        // releasing the bar seeks and always resumes playing, even if playback was paused before
        // the drag.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                equalizerView.setProgress(progress);
                AudioWife.getInstance().updateRuntime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                AudioWife.getInstance().pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();

                equalizerView.setProgress(progress);
                AudioWife.getInstance().setProgress(progress);
                AudioWife.getInstance().play();
            }
        });
    }

    private void showSaveProgress() {
        btnSave.setVisibility(View.INVISIBLE);

        // With max fixed at 100, values from OnResultSaveInterface.setProgress are read as
        // percentages.
        saveProgress.setMax(100);
        saveProgress.setProgress(0);
        saveProgress.setVisibility(View.VISIBLE);
    }

    private void hideSaveProgress() {
        saveProgress.setVisibility(View.INVISIBLE);

        btnSave.setVisibility(View.VISIBLE);
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        // The layout is inflated without a parent because the builder takes it as the dialog's
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.result_dialog, null, false);
        // Each touch sends a burst of confetti from the touch point. Returning false leaves the
        // touch unconsumed, so the view's normal touch handling still runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                konfettiView.build()
                        .addColors(color(R.color.color_konfitti_yellow), color(R.color.color_konfitti_light))
                        .setDirection(0.0, 360.0)
                        .setSpeed(1f, 8f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(5000L)
                        .addShapes(Shape.CIRCLE)
                        .addSizes(new Size(12, 6f),  new Size(8, 6f))
                        .setPosition(event.getX(), event.getY())
                        .stream(600, 100L);
                return false;
            }
        });
        builder.setView(view);
        // Fills the @BindView fields through ResultDialog_ViewBinding; views must not be used
        // before this point.
        ButterKnife.bind(this, view);

        txtRateApp.setOnClickListener(v -> listener.onRateAppClick());

        dialog = builder.create();
    }

    /**
     * Posted 50 ms after show, so the width is read once the dialog is up. Particles start just
     * above the top edge, spread from 50 px left of the view to 50 px past its right edge, and
     * keep coming for 3 * 60 * 1000 = 180000 ms, that is three minutes.
     */
    private void showKonfetti() {
        Handler handler = new Handler();
        handler.postDelayed(() -> konfettiView.build()
                .addColors(color(R.color.color_konfitti_yellow), color(R.color.color_konfitti_light))
                .setDirection(0.0, 360.0)
                .setSpeed(1f, 2f)
                .setFadeOutEnabled(true)
                .setTimeToLive(6000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 50f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .stream(15, 3 * 60 * 1000L), 50);
    }

    private int color(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    /**
     * The context must be an Activity, or the cast throws. A dialog dropped by a failed audio
     * start, or a finishing activity, means nothing is shown.
     */
    public void show() {
        if (dialog != null && context != null && !((Activity) context).isFinishing()) {
            dialog.show();
            // The window attributes are changed after dialog.show(); they stretch the window to
            // the full screen, dim what lies behind to 0.9 and remove the window background.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.9F;
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().setAttributes(lp);

            showKonfetti();
        }
    }

    /**
     * Scores from 0 to 89 use bands of ten, then 90 to 94 and 95 to 100 get their own bands; for
     * example, 93 selects the 90_94 strings. A value below 0 or above 100 still shows its number,
     * but the title and description keep the layout's text.
     */
    private void initTxtResult() {
        txtPercent.setText(String.valueOf(percent).concat("%"));
        if (percent >= 0 && percent <= 9) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_0_9));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_0_9));
        } else if (percent >= 10 && percent <= 19) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_10_19));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_10_19));
        } else if (percent >= 20 && percent <= 29) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_20_29));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_20_29));
        } else if (percent >= 30 && percent <= 39) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_30_39));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_30_39));
        } else if (percent >= 40 && percent <= 49) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_40_49));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_40_49));
        } else if (percent >= 50 && percent <= 59) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_50_59));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_50_59));
        } else if (percent >= 60 && percent <= 69) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_60_69));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_60_69));
        } else if (percent >= 70 && percent <= 79) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_70_79));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_70_79));
        } else if (percent >= 80 && percent <= 89) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_80_89));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_80_89));
        } else if (percent >= 90 && percent <= 94) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_90_94));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_90_94));
        } else if (percent >= 95 && percent <= 100) {
            txtTitle.setText(context.getResources().getString(R.string.result_title_95_100));
            txtDesc.setText(context.getResources().getString(R.string.result_desc_95_100));
        }
    }

    /**
     * Any failure while opening the record is logged, reported, shown as a toast, and the dialog
     * is dismissed and dropped, so show() does nothing. The constructor still goes on with its
     * remaining steps.
     */
    private void initAudioPlayer() {
        try {
            // The singleton is tied to this dialog's play and pause buttons, seek bar and time
            // labels, so it updates them during playback.
            Uri wavUri = Uri.fromFile(new File(record.getPathToVoiceRecord()));
            AudioWife.getInstance()
                    .init(context, wavUri)
                    .setPlayView(btnStart)
                    .setPauseView(btnStop)
                    .setSeekBar(seekBar)
                    .setRuntimeView(runTime)
                    .setTotalTimeView(totalTime);
        } catch (Exception e) {
            Log.e(ResultDialog.class.getSimpleName(), "Cannot initiate Audio Player", e);
            FirebaseCrash.report(new Exception("Cannot initiate Audio Player", e));
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();

            // Relies on initDialog having already created the dialog; the null value then stops
            // show() and the pro click handlers from using it.
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Callbacks for a save started from this dialog: success and failure both restore the save
     * button, and progress is read against a maximum of 100.
     */
    public interface OnResultSaveInterface {
        void onSuccess();

        void onFailure();

        void setProgress(int value);
    }

    /**
     * Callbacks for a share; showInfiniteProgress replaces the percentage circle when progress
     * cannot be measured.
     */
    public interface OnResultShareInterface {
        void onSuccess();

        void onFailure();

        void setProgress(int value);

        void showInfiniteProgress();
    }
}
