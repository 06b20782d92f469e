/*
 * Shows a list of strings in a RecyclerView, inflating custom_spinner_item for each row.
 * CustomSpinnerViewHolder binds each row's text and forwards taps to the callback.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.CustomSpinnerViewHolder;

public class CustomSpinnerAdapter extends RecyclerView.Adapter<CustomSpinnerViewHolder> {
  private List<String> items;
  private ICustomSpinnerAdapter iCustomSpinnerAdapter;
  private Context context;

  /**
   * Receives the string of the tapped row. The adapter passes the same listener to every row.
   */
  public interface ICustomSpinnerAdapter{
    void onClickItem(String itemName);
  }

  /**
   * The list is kept by reference, not copied, so later changes to it appear only after a notify
   * call on this adapter.
   */
  public CustomSpinnerAdapter(List<String> items, ICustomSpinnerAdapter iCustomSpinnerAdapter) {
    this.items = items;
    this.iCustomSpinnerAdapter = iCustomSpinnerAdapter;
  }

  @NonNull @Override
  public CustomSpinnerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // The context comes from the parent view here, so the field stays null until the first row is
    // created.
    context = viewGroup.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_item, viewGroup, false);
    return new CustomSpinnerViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CustomSpinnerViewHolder customSpinnerViewHolder, int i) {
    customSpinnerViewHolder.bind(getItem(i), iCustomSpinnerAdapter);
  }

  private String getItem(int i) {
    return items.get(i);
  }

  @Override public int getItemCount() {
    return items.size();
  }
}
