/*
 * Holds the view of one lyrics row and draws it with the sung part highlighted. The constructor
 * sets the base text color and the minimum height passed by the adapter, and creates one white
 * color span. bind builds a spannable from the row text and applies that span from the item's
 * start index to its end index.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;

public class KaraokeTextVH extends RecyclerView.ViewHolder
{
    private TextView itemTxtRowText;
    private FrameLayout item;
    private int highlightedTextColor;
    private ForegroundColorSpan foregroundColorSpan;


    public KaraokeTextVH(View itemView, int minHeightItem)
    {
        super(itemView);

        itemTxtRowText = itemView.findViewById(R.id.item_txt_row_text);
        itemTxtRowText.setTextColor(App.getInstance().getResources().getColor(R.color.colorKaraokeText));
        itemTxtRowText.setMinHeight(minHeightItem);
        item = itemView.findViewById(R.id.item);
        highlightedTextColor = App.getInstance().getResources().getColor(R.color.white);
        foregroundColorSpan = new ForegroundColorSpan(highlightedTextColor);
    }

    public void bind(KaraokeTextAdapter.ItemKaraokeText itemKaraokeText, boolean endText)
    {
        String line = itemKaraokeText.getLine();
        Spannable spannable = new SpannableString(line);

        // Covers characters from startIndex up to but not including endIndex. setSpan throws if
        // either index falls outside 0 to the line length or if start is greater than end.
        spannable.setSpan(foregroundColorSpan, itemKaraokeText.getStartIndex(), itemKaraokeText.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        itemTxtRowText.setText(spannable, TextView.BufferType.SPANNABLE);
    }
}
