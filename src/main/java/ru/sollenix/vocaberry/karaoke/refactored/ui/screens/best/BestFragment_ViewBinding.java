/*
 * ButterKnife binding for BestFragment. The constructor looks up each annotated view in the
 * inflated layout, stores it in the fragment's fields and wires both buttons to onViewClicked;
 * unbind reverses all of it. A missing view or a wrong view type makes the lookup throw, so the
 * layout must contain every id used here.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.best;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class BestFragment_ViewBinding implements Unbinder {
  private BestFragment target;

  /**
   * Kept only so unbind can remove the click listeners; btnAllPerformers has no fragment field.
   */
  private View btnProView;

  private View btnAllPerformersView;

  public BestFragment_ViewBinding(final BestFragment target, View source) {
    this.target = target;

    View view;
    target.navigationButtonBack = Utils.findRequiredViewAsType(source, R.id.navigationButtonBack, "field 'navigationButtonBack'", LinearLayoutCompat.class);
    target.toolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbarLabel, "field 'toolbarLabel'", AppCompatTextView.class);
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.selections_recycler_view, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.performersRecyclerView = Utils.findRequiredViewAsType(source, R.id.performersRecyclerView, "field 'performersRecyclerView'", RecyclerView.class);
    target.otherCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.otherCategoriesRecyclerView, "field 'otherCategoriesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnPro, "field 'btnPro' and method 'onViewClicked'");
    target.btnPro = Utils.castView(view, R.id.btnPro, "field 'btnPro'", AppCompatImageView.class);
    btnProView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by id only, with no cast, so any View type works.
    view = Utils.findRequiredView(source, R.id.btnAllPerformers, "method 'onViewClicked'");
    btnAllPerformersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BestFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views of a torn-down layout, and clearing the
    // listeners below stops those views holding the fragment.
    target.navigationButtonBack = null;
    target.toolbarLabel = null;
    target.categoriesRecyclerView = null;
    target.performersRecyclerView = null;
    target.otherCategoriesRecyclerView = null;
    target.btnPro = null;

    btnProView.setOnClickListener(null);
    btnProView = null;
    btnAllPerformersView.setOnClickListener(null);
    btnAllPerformersView = null;
  }
}
