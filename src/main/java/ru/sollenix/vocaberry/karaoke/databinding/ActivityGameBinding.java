/*
 * Holds typed references to the views of the activity_game layout and to the GameViewModel they
 * display. The static inflate methods create the layout and its binding in one step. bind attaches
 * a binding to a view tree already inflated from that layout. View references are final and set
 * once in the constructor. Only the view model changes later, through setViewModel, which a
 * subclass implements to record the new model and schedule a rebind.
 */
package ru.sollenix.vocaberry.karaoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel;
import ru.sollenix.vocaberry.view.KaraokeWordsTextView;
import ru.sollenix.vocaberry.view.game.GameView;

public abstract class ActivityGameBinding extends ViewDataBinding {
  @Bindable
  protected GameViewModel mViewModel;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ImageView btnSongTextMode;

  @NonNull
  public final AppCompatImageView btnSoundSettingsDialog;

  @NonNull
  public final AppCompatImageButton btnStart;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final FrameLayout equalizer;

  @NonNull
  public final LinearLayout equalizerLayout;

  @NonNull
  public final LinearLayout gameContent;

  @NonNull
  public final ConstraintLayout gameToolbar;

  @NonNull
  public final GameView gameView;

  @NonNull
  public final ImageView icPercent;

  @NonNull
  public final KaraokeWordsTextView karaokeText;

  @NonNull
  public final AppCompatTextView lessonName;

  @NonNull
  public final IndicatorSeekBar midiProgress;

  @NonNull
  public final RelativeLayout percentLayout;

  @NonNull
  public final FrameLayout repeatDialogView;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final AppCompatTextView txtPercent;

  @NonNull
  public final AppCompatTextView wholeTime;

  /**
   * Takes each view already located in the inflated tree, in a fixed parameter order that a
   * subclass must follow exactly. _localFieldCount is how many observable objects the binding may
   * track.
   */
  protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBar, AppCompatImageButton btnBack, ImageView btnSongTextMode,
      AppCompatImageView btnSoundSettingsDialog, AppCompatImageButton btnStart,
      AppCompatButton btnStop, AppCompatTextView currentTime, FrameLayout equalizer,
      LinearLayout equalizerLayout, LinearLayout gameContent, ConstraintLayout gameToolbar,
      GameView gameView, ImageView icPercent, KaraokeWordsTextView karaokeText,
      AppCompatTextView lessonName, IndicatorSeekBar midiProgress, RelativeLayout percentLayout,
      FrameLayout repeatDialogView, ConstraintLayout rootConstraint, AppCompatTextView txtPercent,
      AppCompatTextView wholeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnSongTextMode = btnSongTextMode;
    this.btnSoundSettingsDialog = btnSoundSettingsDialog;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.currentTime = currentTime;
    this.equalizer = equalizer;
    this.equalizerLayout = equalizerLayout;
    this.gameContent = gameContent;
    this.gameToolbar = gameToolbar;
    this.gameView = gameView;
    this.icPercent = icPercent;
    this.karaokeText = karaokeText;
    this.lessonName = lessonName;
    this.midiProgress = midiProgress;
    this.percentLayout = percentLayout;
    this.repeatDialogView = repeatDialogView;
    this.rootConstraint = rootConstraint;
    this.txtPercent = txtPercent;
    this.wholeTime = wholeTime;
  }

  /**
   * ActivityGameBindingImpl stores the model, marks its bindings dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  /**
   * Returns whatever was last set, possibly null.
   */
  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_game; with attachToRoot false, root only supplies layout parameters and the
   * view is not added to it.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit binding component, which data binding uses for custom adapters;
   * the other overloads pass the default component instead.
   */
  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters until it is added to
   * one.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, null, false, component);
  }

  /**
   * For a view already inflated from activity_game; the layout id passed along lets data binding
   * match the view to this layout.
   */
  public static ActivityGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameBinding) bind(component, view, R.layout.activity_game);
  }
}
