/*
 * Fills in the activity_game binding: it locates the views, then keeps currentTime and txtPercent
 * in step with the view model's currentTime and percent observable fields. Changes are recorded as
 * bits in mDirtyFlags. invalidateAll, setViewModel and the two field callbacks set bits and
 * request a rebind. executeBindings later takes and clears the bits in one locked step and
 * rewrites only the text views whose inputs changed. When it reads the model, it also registers
 * the two observables, so a replaced view model moves the listeners to the new fields.
 */
package ru.sollenix.vocaberry.karaoke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sollenix.vocaberry.karaoke.R;

public class ActivityGameBindingImpl extends ActivityGameBinding  {

    /**
     * No included sub-layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array, up to slot 20. Slots 0 to 3 (rootConstraint,
     * repeatDialogView, currentTime, txtPercent) are absent because mapBindings finds those views
     * by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_content, 4);
        sViewsWithIds.put(R.id.game_view, 5);
        sViewsWithIds.put(R.id.karaoke_text, 6);
        sViewsWithIds.put(R.id.equalizer_layout, 7);
        sViewsWithIds.put(R.id.whole_time, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.midiProgress, 10);
        sViewsWithIds.put(R.id.equalizer, 11);
        sViewsWithIds.put(R.id.btn_stop, 12);
        sViewsWithIds.put(R.id.btn_start, 13);
        sViewsWithIds.put(R.id.game_toolbar, 14);
        sViewsWithIds.put(R.id.btnSongTextMode, 15);
        sViewsWithIds.put(R.id.btn_back, 16);
        sViewsWithIds.put(R.id.btnSoundSettingsDialog, 17);
        sViewsWithIds.put(R.id.lesson_name, 18);
        sViewsWithIds.put(R.id.percent_layout, 19);
        sViewsWithIds.put(R.id.ic_percent, 20);
    }

    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, 20, so every index read by the private constructor
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables watched, local ids 0 and 1 in onFieldChange. Array slots
        // are cast in the parameter order of ActivityGameBinding's constructor; for example, slot
        // 9 becomes bottomBar and slot 0 becomes rootConstraint.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (ru.sollenix.vocaberry.view.game.GameView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (ru.sollenix.vocaberry.view.KaraokeWordsTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // These four views were found through their tags, which are cleared now that the
        // references are stored; setRootTag then ties the root view to this binding.
        this.currentTime.setTag(null);
        this.repeatDialogView.setTag(null);
        this.rootConstraint.setTag(null);
        this.txtPercent.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit and requests the first bind, so both text views are filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the 0x8 bit alone selects both branches of
                // executeBindings, because it belongs to both masks 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel) variable);
        }
        else {
            // Unknown ids report false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 belongs to both masks, so a new model makes both observables be read and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property (id 1), then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for currentTime and 1 for
        // percent.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPercent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentTime, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField reports on set, so only
            // that marks the text as stale.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPercent(androidx.databinding.ObservableField<java.lang.String> ViewModelPercent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-bind
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPercentBtoN = null;
        java.lang.String viewModelCurrentTimeGet = null;
        ru.sollenix.vocaberry.karaoke.activity.game.GameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPercent = null;

        // 0xf covers all four bits; the inner masks 0xd (0x8|0x4|0x1) and 0xe (0x8|0x4|0x2) split
        // the work. Example: a percent change sets only 0x2, so 0xd & 0x2 is 0 and currentTime is
        // skipped, while 0xe & 0x2 is nonzero and txtPercent is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.currentTime;
                    }
                    // With no model, slot 0 is registered with null, which drops the listener from
                    // any previous currentTime field.
                    updateRegistration(0, viewModelCurrentTime);


                    if (viewModelCurrentTime != null) {
                        // read viewModel.currentTime.get()
                        viewModelCurrentTimeGet = viewModelCurrentTime.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.percent
                        viewModelPercent = viewModel.percent;
                    }
                    updateRegistration(1, viewModelPercent);


                    if (viewModelPercent != null) {
                        // read viewModel.percent.get()
                        viewModelPercentBtoN = viewModelPercent.get();
                    }


                    // read (viewModel.percent.get()) + ("%")
                    viewModelPercentBtoN = (viewModelPercentBtoN) + ("%");
            }
        }
        // Views are written only after all reads are done, and each one only when its mask
        // matched.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTime, viewModelCurrentTimeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPercent, viewModelPercentBtoN);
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
