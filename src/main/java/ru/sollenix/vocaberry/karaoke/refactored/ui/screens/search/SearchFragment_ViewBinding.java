/*
 * Looks up the search screen's list, search field, buttons, scroll bar and title views in the
 * fragment's view and stores each in a fragment field. It also hangs click listeners on the search
 * and pro buttons. unbind undoes both, so the fragment stops holding its views once they are gone.
 * The constructor must run once per created view, and unbind once before the next bind.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.turingtechnologies.materialscrollbar.TouchScrollBar;

import ru.sollenix.vocaberry.karaoke.R;

/**
 * Binds the search screen's views; the search and pro buttons both go to onViewClicked, which
 * tells them apart by id.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept apart from the typed field so unbind can still reach the view and remove its listener.
   */
  private View btnSearchView;

  private View btnProView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    // The raw view is fetched first and then cast, so the same object serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", LinearLayoutCompat.class);
    btnSearchView = view;
    // ButterKnife's debouncing listener drops a second click that comes in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so one handler can serve both buttons.
        target.onViewClicked(p0);
      }
    });
    target.ivSearchButton = Utils.findRequiredViewAsType(source, R.id.ivSearchButton, "field 'ivSearchButton'", AppCompatImageView.class);
    target.searchScrollBar = Utils.findRequiredViewAsType(source, R.id.searchScrollBar, "field 'searchScrollBar'", TouchScrollBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.btnPro, "field 'btnPro' and method 'onViewClicked'");
    target.btnPro = Utils.castView(view, R.id.btnPro, "field 'btnPro'", AppCompatImageView.class);
    btnProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.searchRecyclerView = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.ivSearchButton = null;
    target.searchScrollBar = null;
    target.title = null;
    target.titleContainer = null;
    target.btnPro = null;

    // Each listener holds the fragment through target, so removing it keeps the views from
    // reaching the fragment after unbind.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnProView.setOnClickListener(null);
    btnProView = null;
  }
}
