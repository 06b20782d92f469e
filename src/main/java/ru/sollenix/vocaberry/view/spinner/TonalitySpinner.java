/*
 * Custom drop-down control that shows the current tonality and its difference and opens a popup
 * list of all choices. setValues must run before the other calls: it builds the SpinnerListAdapter
 * that setCurrentValue, changeState and the position lookup rely on. The current and previous
 * selections are both kept, so one step can be undone. The popup list scrolls so the selected row
 * sits one row height below its top, using the height reported by each new row.
 */
package ru.sollenix.vocaberry.view.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.sharedlibrary.R;

public class TonalitySpinner extends LinearLayout implements SpinnerListAdapter.SpinnerAdapterListener {

    SpinnerListAdapter adapter;

    private AppCompatTextView currentTonalityTv;
    private AppCompatTextView currentDifferenceTv;
    private RecyclerView spinnerList;

    private List<Pair<Tonality, Integer>> values;

    private Pair<Tonality, Integer> currentValue;
    private int currentValuePosition;

    private Pair<Tonality, Integer> previousValue;
    private int previousValuePosition;

    private PopupWindow popupWindow;

    private OnTonalityChangedListener listener;

    /**
     * Row height reported by the adapter, used as the pixel offset from the list top when
     * scrolling to the selected row; it is 0 until the first row is laid out.
     */
    private int offset;
    /**
     * Ensures the first reported row height triggers one scroll to the current value, because
     * earlier scrolls ran with an offset of 0.
     */
    private boolean firstScroll = true;

    public TonalitySpinner(Context context) {
        super(context);
        init(context);
    }

    public TonalitySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TonalitySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Attached to this view, so the header views become children of the spinner. The popup
        // layout is inflated without a parent because the PopupWindow hosts it.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.tonality_spinner_layout, TonalitySpinner.this, true);
        @SuppressLint("InflateParams") LinearLayout popupLayout = (LinearLayout) inflater.inflate(R.layout.tonality_spinner_popup_layout, null);

        currentTonalityTv = layout.findViewById(R.id.current_value);
        currentDifferenceTv = layout.findViewById(R.id.currentDifference);

        this.setOrientation(HORIZONTAL);
        this.setClickable(true);

        spinnerList = popupLayout.findViewById(R.id.spinnerRv);
        spinnerList.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecorator dividerItemDecorator = new DividerItemDecorator(context, DividerItemDecoration.VERTICAL);
        dividerItemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));

        spinnerList.addItemDecoration(dividerItemDecorator);

        popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is 300 dp high; dpToPx uses xdpi/160, so on a 320 xdpi screen this is 600 px.
        popupWindow.setHeight(dpToPx(300));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.tonality_spinner_popup_background));
    }

    /**
     * Requires setValues to have run and the value to be in the list. The old selection becomes
     * the previous one, or position 0 on the first call. Unlike the popup rows, the header shows
     * the difference with no "+" sign.
     */
    public void setCurrentValue(Pair<Tonality, Integer> currentTonality) {
        previousValue = this.currentValue;
        previousValuePosition = this.currentValue != null ? findValuePosition(previousValue) : 0;

        this.currentValue = currentTonality;
        this.currentValuePosition = findValuePosition(currentValue);

        this.currentTonalityTv.setText(getResources().getString(currentTonality.first.resourceIdPair().first) +
                getResources().getString(currentTonality.first.resourceIdPair().second));
        this.currentDifferenceTv.setText(String.valueOf(currentTonality.second));

        scrollToPosition(currentValuePosition);

        adapter.setCurrentItem(currentValue);

        invalidate();
    }

    /**
     * Swaps the current and previous selections, so two calls in a row restore the original. It
     * needs an earlier setCurrentValue call that left a non-null previous value.
     */
    public void setPreviousValue() {
        Pair<Tonality, Integer> _previousValue = currentValue;
        int _currentValuePosition = currentValuePosition;

        currentValue = previousValue;
        currentValuePosition = previousValuePosition;

        previousValue = _previousValue;
        previousValuePosition = _currentValuePosition;

        this.currentTonalityTv.setText(getResources().getString(this.currentValue.first.resourceIdPair().first) +
                getResources().getString(this.currentValue.first.resourceIdPair().second));
        this.currentDifferenceTv.setText(String.valueOf(this.currentValue.second));

        adapter.setCurrentItem(currentValue);

        scrollToPosition(currentValuePosition);

        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            changeState();
        }

        return super.onTouchEvent(event);
    }

    /**
     * Does nothing until setValues has created the adapter. Each toggle refreshes all rows so
     * their colours match the current selection.
     */
    public void changeState() {
        if (isEnabled() && isClickable() && adapter != null) {
            if (!popupWindow.isShowing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    popupWindow.showAsDropDown(this, 0, 0, Gravity.END);
                } else {
                    // Before KitKat there is no gravity overload, so the x offset right-aligns the
                    // popup by hand; onMeasure sets the popup width to this view's width, which
                    // usually makes the offset 0.
                    popupWindow.showAsDropDown(this, this.getWidth() - popupWindow.getWidth(), 0);
                }
            } else {
                popupWindow.dismiss();
            }

            adapter.notifyDataSetChanged();
        }
    }

    public void setValues(List<Pair<Tonality, Integer>> values) {
        this.values = values;
        adapter = new SpinnerListAdapter(getContext(), values, this);
        spinnerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public boolean hasValues() {
        return values != null && !values.isEmpty();
    }

    /**
     * The match uses isTonalityEquals, and indexOf then locates the matched element. If values is
     * null or holds no match, the stream is empty and get() throws.
     */
    private int findValuePosition(Pair<Tonality, Integer> value) {
        return values.indexOf(Stream.ofNullable(values)
                .filter(it -> isTonalityEquals(it, value))
                .findFirst().get());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the popup exactly as wide as the width this view is measured to.
        popupWindow.setWidth(MeasureSpec.getSize(widthMeasureSpec));
        popupWindow.update();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int dpToPx(int dp) {
        float inch = getContext().getResources().getDisplayMetrics().xdpi / 160;

        return Math.round(dp * inch);
    }

    @Override
    public void onElementClicked(Pair<Tonality, Integer> value, int position) {
        // Choosing the already selected value changes nothing and sends no callback, but the popup
        // still closes.
        if (!isCurrentTonalityEquals(value)) {
            setCurrentValue(value);

            scrollToPosition(position);

            if (listener != null) {
                listener.onTonalityChanged(value);
            }
        }

        popupWindow.dismiss();
    }

    @Override
    public void onOffsetChangeListener(int offset) {
        this.offset = offset;

        // Only the first reported height triggers a scroll; later rows just update the offset used
        // by future scrolls.
        if (firstScroll) {
            scrollToPosition(currentValuePosition);
            firstScroll = false;
        }
    }

    /**
     * With offset equal to one row height, the target row lands one row below the list top,
     * leaving the row above it visible.
     */
    private void scrollToPosition(int position) {
        ((LinearLayoutManager) spinnerList.getLayoutManager()).scrollToPositionWithOffset(position, offset);
    }

    public void setListener(OnTonalityChangedListener listener) {
        this.listener = listener;
    }

    private boolean isCurrentTonalityEquals(Pair<Tonality, Integer> value) {
        return currentValue.first.toString().equals(value.first.toString()) && value.second.equals(currentValue.second);
    }

    /**
     * Tonalities are compared by their toString() text and differences by Integer.equals; the pair
     * instances themselves are not compared.
     */
    public static boolean isTonalityEquals(Pair<Tonality, Integer> first, Pair<Tonality, Integer> second) {
        return first.first.toString().equals(second.first.toString()) && first.second.equals(second.second);
    }


    public interface OnTonalityChangedListener {
        void onTonalityChanged(Pair<Tonality, Integer> tonalityOffset);
    }

    /**
     * Selects the first entry whose difference equals the argument, e.g. 0 picks the entry with
     * difference 0. If none matches, get() throws.
     */
    public void setCurrentValueByOffset(int differenceOffset) {

        final Pair<Tonality, Integer> newValue = Stream.ofNullable(values)
                .filter(it -> it.second.equals(differenceOffset))
                .findFirst()
                .get();

        setCurrentValue(newValue);
    }

    public Pair<Tonality, Integer> getCurrentValue() {
        return currentValue;
    }
}
