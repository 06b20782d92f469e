/*
 * Dropdown-style view that shows a current string value and, when tapped, opens a PopupWindow
 * listing values in a RecyclerView. setValues builds the adapter and selects the first value, and
 * changeState ignores taps until an adapter exists. Picking an item sets the text, notifies the
 * OnTonalityChangedListener and dismisses the popup. closeSpinner switches the background and
 * arrow drawables between the open and closed looks. The popup's dismiss listener restores the
 * closed look whatever closes it, and onMeasure keeps the popup as wide as the spinner's width
 * spec.
 */
package ru.sollenix.vocaberry.karaoke.refactored.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.CustomSpinnerAdapter;

public class CustomSpinner extends LinearLayout implements CustomSpinnerAdapter.ICustomSpinnerAdapter {

    private RecyclerView spinnerList;
    private AppCompatTextView txtCurentValue;
    private AppCompatImageView ivArrow;
    private LinearLayout mainSpinnerLayout;
    private PopupWindow popupWindow;
    private ConstraintLayout anchorView;
    private String currentValue;
    private CustomSpinnerAdapter adapter;
    private OnTonalityChangedListener onTonalityChangedListener;
    private List<String> values;

    public CustomSpinner(Context context) {
        super(context);
        init(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view as the root, so later lookups through
        // spinner search the inflated children.
        LinearLayout spinner = (LinearLayout) inflater.inflate(R.layout.custom_spinner, this, true);
        // Inflated without a parent because it becomes the PopupWindow's content below.
        LinearLayout popupLayout = (LinearLayout) inflater.inflate(R.layout.my_tonality_spinner_popup_layout, null);

        txtCurentValue = spinner.findViewById(R.id.current_value);
        anchorView = spinner.findViewById(R.id.author_view);
        setOrientation(LinearLayout.HORIZONTAL);

        setClickable(true);

        spinnerList = popupLayout.findViewById(R.id.mySpinnerRv);
        mainSpinnerLayout = spinner.findViewById(R.id.main_spinner_layout);
        ivArrow = spinner.findViewById(R.id.ivArrow);
        spinnerList.setLayoutManager(new LinearLayoutManager(context));
        popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable lets a tap elsewhere or the back key dismiss the
        // popup, which then fires the listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the closed look on every dismissal, including outside taps.
                closeSpinner(true);
            }
        });
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
        this.txtCurentValue.setText(this.currentValue);
    }

    public String getCurrentValue() {
        return currentValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles only when the finger lifts; the super call still handles the normal click and
        // press state.
        if (event.getAction() == MotionEvent.ACTION_UP)
            changeState();
        return super.onTouchEvent(event);
    }

    public void changeState() {
        if (isEnabled()) {
            if (isClickable()) {
                if (adapter != null) {
                    if (!popupWindow.isShowing()) {
                        // The gravity overload needs API 19. Older versions shift x by the width
                        // difference to line up the right edges, for example a 300px view and a
                        // 200px popup give a 100px offset.
                        if (Build.VERSION.SDK_INT >= 19) {
                            popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.END);
                        } else {
                            popupWindow.showAsDropDown(anchorView,
                                    getWidth() - popupWindow.getWidth(), 0);
                        }
                        closeSpinner(false);
                    } else {
                        popupWindow.dismiss();
                        closeSpinner(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setValues(List<String> values) {
        // The field keeps a copy, while the adapter below is built from the caller's list itself.
        this.values = new ArrayList<>();
        this.values.addAll(values);
        if (this.values != null && this.values.size() > 0) {
            // An empty list leaves the current value and its text unchanged.
            this.currentValue = values.get(0);
            this.txtCurentValue.setText(this.currentValue);
        }
        // Once an adapter is set, changeState stops ignoring taps.
        adapter = new CustomSpinnerAdapter(values, this::onClickItem);
        spinnerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes only the spec's size, whatever its mode, so a 320px width spec gives a 320px-wide
        // popup.
        popupWindow.setWidth(MeasureSpec.getSize(widthMeasureSpec));
        popupWindow.update();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTonalityChangeListener(OnTonalityChangedListener onTonalityChangedListener){
        this.onTonalityChangedListener = onTonalityChangedListener;
    }

    @Override
    public void onClickItem(String value) {
        setCurrentValue(value);
        if(onTonalityChangedListener != null)
            onTonalityChangedListener.onTonalityChanged(value);
        popupWindow.dismiss();
        closeSpinner(true);
    }

    private void closeSpinner(boolean state) {
        // true selects the closed background and the down arrow, and false selects the open
        // background and the up arrow.
        mainSpinnerLayout.setBackground(getResources().getDrawable(
                state
                        ? R.drawable.my_spinner_close_state : R.drawable.my_spinner_open_state));
        ivArrow.setImageDrawable(getResources().getDrawable(state ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up));
    }

    public interface OnTonalityChangedListener{
        void onTonalityChanged(String value);
    }
}
