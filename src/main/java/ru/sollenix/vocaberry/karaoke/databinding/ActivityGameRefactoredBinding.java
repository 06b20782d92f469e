/*
 * Holds typed references to the views of the activity_game_refactored layout, plus a bindable
 * GameViewModel, so callers reach each view through a field instead of looking it up by id. A
 * subclass supplies the views to the constructor and implements setViewModel, which pushes model
 * values into the views. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that has already been
 * inflated. Both fall back to DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.widget.IndicatorSeekBar;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel;
import ru.sollenix.vocaberry.view.game.GameView;

public abstract class ActivityGameRefactoredBinding extends ViewDataBinding {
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
  public final RecyclerView karaokeText;

  @NonNull
  public final FrameLayout layoutKaraokeTxt;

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
   * Written only by the subclass's setViewModel and stays null until that runs. The Bindable
   * annotation exposes getViewModel as an observable property, and the implementation notifies it
   * as property id 1.
   */
  @Bindable
  protected GameViewModel mViewModel;

  /**
   * The view arguments are positional and are stored one-to-one into the final fields, so a
   * subclass that passes them in another order would place views in the wrong fields.
   * _localFieldCount is the number of observable fields the subclass tracks, and is 2 in the
   * implementation here.
   */
  protected ActivityGameRefactoredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBar, AppCompatImageButton btnBack, ImageView btnSongTextMode,
      AppCompatImageView btnSoundSettingsDialog, AppCompatImageButton btnStart,
      AppCompatButton btnStop, AppCompatTextView currentTime, FrameLayout equalizer,
      LinearLayout equalizerLayout, LinearLayout gameContent, ConstraintLayout gameToolbar,
      GameView gameView, ImageView icPercent, RecyclerView karaokeText,
      FrameLayout layoutKaraokeTxt, AppCompatTextView lessonName, IndicatorSeekBar midiProgress,
      RelativeLayout percentLayout, FrameLayout repeatDialogView, ConstraintLayout rootConstraint,
      AppCompatTextView txtPercent, AppCompatTextView wholeTime) {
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
    this.layoutKaraokeTxt = layoutKaraokeTxt;
    this.lessonName = lessonName;
    this.midiProgress = midiProgress;
    this.percentLayout = percentLayout;
    this.repeatDialogView = repeatDialogView;
    this.rootConstraint = rootConstraint;
    this.txtPercent = txtPercent;
    this.wholeTime = wholeTime;
  }

  /**
   * The implementation here stores the model, marks the view-model dirty bit and requests a
   * rebind, so the views change only on the next binding pass.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGameRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_game_refactored and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityGameRefactoredBinding>inflateInternal(inflater, R.layout.activity_game_refactored, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameRefactoredBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameRefactoredBinding>inflateInternal(inflater, R.layout.activity_game_refactored, null, false, component);
  }

  @NonNull
  public static ActivityGameRefactoredBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameRefactoredBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the given layout id, so the result
    // is cast to this type.
    return (ActivityGameRefactoredBinding)bind(component, view, R.layout.activity_game_refactored);
  }
}
