/*
 * Binds ResultDialog's @BindView fields to the views of its inflated layout, and clears them again
 * on unbind. The constructor looks up each field by its layout id and assigns it directly to the
 * target's package-private fields. unbind() can run once; after it, the target's view fields are
 * null, which ResultDialog's progress callbacks guard against.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;

import nl.dionsegijn.konfetti.KonfettiView;

import ru.sollenix.vocaberry.karaoke.R;

public class ResultDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used up.
     */
    private ResultDialog target;

    /**
     * Each lookup requires the view to exist with the given type and fails with an exception
     * naming the field otherwise, so a layout change that drops or retypes one of these ids breaks
     * ResultDialog's constructor.
     */
    public ResultDialog_ViewBinding(ResultDialog target, View source) {
        this.target = target;

        target.shareProgress = Utils.findRequiredViewAsType(source, R.id.share_progress, "field 'shareProgress'", CircleProgressBar.class);
        target.infiniteBar = Utils.findRequiredViewAsType(source, R.id.infinite_progress, "field 'infiniteBar'", ProgressBar.class);
        target.saveProgress = Utils.findRequiredViewAsType(source, R.id.save_progress, "field 'saveProgress'", CircleProgressBar.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", AppCompatButton.class);
        target.konfettiView = Utils.findRequiredViewAsType(source, R.id.konfetti, "field 'konfettiView'", KonfettiView.class);
        target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txtPercent'", AppCompatTextView.class);
        // Id and field names differ in places: txt_short fills txtTitle, txt_full fills txtDesc,
        // btn_rate_app fills txtRateApp, btn_start_record fills btnStart and midiProgress fills
        // seekBar.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_short, "field 'txtTitle'", AppCompatTextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_full, "field 'txtDesc'", AppCompatTextView.class);
        target.resultInfoContent = Utils.findRequiredViewAsType(source, R.id.result_info_content, "field 'resultInfoContent'", LinearLayout.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.txtRateApp = Utils.findRequiredViewAsType(source, R.id.btn_rate_app, "field 'txtRateApp'", AppCompatButton.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start_record, "field 'btnStart'", AppCompatImageButton.class);
        target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop_record, "field 'btnStop'", AppCompatImageButton.class);
        target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", AppCompatTextView.class);
        target.runTime = Utils.findRequiredViewAsType(source, R.id.runTime, "field 'runTime'", AppCompatTextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.midiProgress, "field 'seekBar'", AppCompatSeekBar.class);
        target.equalizer = Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizer'", FrameLayout.class);
        target.btnRestart = Utils.findRequiredViewAsType(source, R.id.btn_restart, "field 'btnRestart'", AppCompatButton.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
        target.saveProLayout = Utils.findRequiredViewAsType(source, R.id.save_pro_layout, "field 'saveProLayout'", FrameLayout.class);
        target.shareProLayout = Utils.findRequiredViewAsType(source, R.id.share_pro_layout, "field 'shareProLayout'", FrameLayout.class);
        target.proPanelLayout = Utils.findRequiredViewAsType(source, R.id.pro_panel_layout, "field 'proPanelLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ResultDialog target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so unbind cannot succeed
        // twice even for the same dialog.
        this.target = null;

        // After this, any ResultDialog code that touches a view without a null check will fail.
        target.shareProgress = null;
        target.infiniteBar = null;
        target.saveProgress = null;
        target.btnShare = null;
        target.konfettiView = null;
        target.txtPercent = null;
        target.txtTitle = null;
        target.txtDesc = null;
        target.resultInfoContent = null;
        target.btnClose = null;
        target.txtRateApp = null;
        target.btnStart = null;
        target.btnStop = null;
        target.totalTime = null;
        target.runTime = null;
        target.seekBar = null;
        target.equalizer = null;
        target.btnRestart = null;
        target.btnSave = null;
        target.saveProLayout = null;
        target.shareProLayout = null;
        target.proPanelLayout = null;
    }
}
