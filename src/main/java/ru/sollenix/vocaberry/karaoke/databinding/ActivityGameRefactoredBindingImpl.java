/*
 * Concrete binding that gathers the layout's views into an indexed array, passes them to the base
 * constructor, and keeps the currentTime and txtPercent text in step with the view model's
 * currentTime and percent observable fields. A long bit mask, mDirtyFlags, records pending work
 * with the bits given in its flag mapping. setViewModel, invalidateAll and the field-change
 * callbacks set bits and request a rebind. executeBindings later takes and clears the mask,
 * re-registers listeners on the two observable fields, and rewrites only the text views whose
 * inputs changed.
 */
package ru.sollenix.vocaberry.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sollenix.vocaberry.karaoke.R;

public class ActivityGameRefactoredBindingImpl extends ActivityGameRefactoredBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 3 are not listed here, and those are
   * exactly the four views whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.game_content, 4);
    sViewsWithIds.put(R.id.game_view, 5);
    sViewsWithIds.put(R.id.layout_karaoke_txt, 6);
    sViewsWithIds.put(R.id.karaoke_text, 7);
    sViewsWithIds.put(R.id.equalizer_layout, 8);
    sViewsWithIds.put(R.id.whole_time, 9);
    sViewsWithIds.put(R.id.bottom_bar, 10);
    sViewsWithIds.put(R.id.midiProgress, 11);
    sViewsWithIds.put(R.id.equalizer, 12);
    sViewsWithIds.put(R.id.btn_stop, 13);
    sViewsWithIds.put(R.id.btn_start, 14);
    sViewsWithIds.put(R.id.game_toolbar, 15);
    sViewsWithIds.put(R.id.btnSongTextMode, 16);
    sViewsWithIds.put(R.id.btn_back, 17);
    sViewsWithIds.put(R.id.btnSoundSettingsDialog, 18);
    sViewsWithIds.put(R.id.lesson_name, 19);
    sViewsWithIds.put(R.id.percent_layout, 20);
    sViewsWithIds.put(R.id.ic_percent, 21);
  }

  public ActivityGameRefactoredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree into an array of 22 slots, the highest index used (21) plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityGameRefactoredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields are tracked, currentTime as id 0 and percent as id 1, matching onFieldChange.
    // Each cast assumes the layout's view at that slot has that class, and a mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
        , (android.widget.ImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (ru.sollenix.vocaberry.view.game.GameView) bindings[5]
        , (android.widget.ImageView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[11]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.currentTime.setTag(null);
    this.repeatDialogView.setTag(null);
    this.rootConstraint.setTag(null);
    this.txtPercent.setTag(null);
    // Associates this binding with the root view.
    setRootTag(root);
    // Sets the full-invalidate bit, so the first binding pass writes both text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in both the 0xd and 0xe masks tested in executeBindings, so every bound text is
      // recomputed.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The mask is read and written only while holding this object's lock, as in every other method
    // here.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 1, the viewModel variable, is accepted. Any other id returns false, telling the
    // caller the variable was not used.
    boolean variableSet = true;
      // 1: viewModel variable id
      if (1 == variableId) {
        setViewModel((ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel ViewModel) {
    // Bit 0x4 lies in both 0xd and 0xe, so replacing the model refreshes both texts and
    // re-registers both field listeners.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateRegistration in executeBindings: 0 for currentTime
    // and 1 for percent.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 reports a change of the whole field. Only that case sets bit 0x1 and returns true,
   * and any other id is ignored.
   */
  private boolean onChangeViewModelCurrentTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentTime, int fieldId) {
    // 0: change of any property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as for currentTime, but it sets bit 0x2, which only the percent branch tests.
   */
  private boolean onChangeViewModelPercent(androidx.databinding.ObservableField<java.lang.String> ViewModelPercent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCurrentTimeJavaLangObjectNullViewModelCurrentTimeString = null;
    java.lang.String viewModelPercentJavaLangObjectNullViewModelPercentStringJavaLangStringPercent = null;
    java.lang.String viewModelCurrentTimeGet = null;
    ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel viewModel = mViewModel;
    java.lang.String viewModelPercentGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCurrentTime = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPercent = null;
    java.lang.String viewModelPercentString = null;

    // 0xf is any of the four flag bits.
    if ((dirtyFlags & 0xfL) != 0) {



      // 0xd is 0x1, 0x4 and 0x8 together. For example, a percent-only change leaves just 0x2 set,
      // so this branch is skipped while the 0xe branch runs.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.currentTime
          viewModelCurrentTime = viewModel.currentTime;
        }
        // Registers the current field under id 0, or null when there is no view model. This
        // replaces any listener left on a field from an earlier model.
        updateRegistration(0, viewModelCurrentTime);

        if (viewModelCurrentTime != null) {
          // read viewModel.currentTime.get()
          viewModelCurrentTimeGet = viewModelCurrentTime.get();
        }

        viewModelCurrentTimeJavaLangObjectNullViewModelCurrentTimeString = viewModelCurrentTimeGet;
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.percent
          viewModelPercent = viewModel.percent;
        }
        // Does the same under id 1 for the percent field, which feeds onChangeViewModelPercent.
        updateRegistration(1, viewModelPercent);


        if (viewModelPercent != null) {
          // read viewModel.percent.get()
          viewModelPercentGet = viewModelPercent.get();
        }


        // read (viewModel.percent.get() + "%")
        viewModelPercentString = (viewModelPercentGet) + ("%");

        // The stored percent text gets a percent sign appended, so a field value of "75" is shown
        // as "75%".
        viewModelPercentJavaLangObjectNullViewModelPercentStringJavaLangStringPercent = viewModelPercentString;
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

      // Writes the time text, which is null when the view model or its currentTime field is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTime, viewModelCurrentTimeJavaLangObjectNullViewModelCurrentTimeString);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Runs under the same mask as the percent branch above, so the text computed there is the
      // one shown.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPercent, viewModelPercentJavaLangObjectNullViewModelPercentStringJavaLangStringPercent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.currentTime
      flag 1 (0x2L): viewModel.percent
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
