/*
 * Wires MainActivity's views and handlers. The constructor looks up each required view under the
 * source view and stores it in the activity's fields. It also attaches a text watcher to the
 * search box and click listeners to two blocks, and keeps its own references to those three views.
 * unbind reverses all of this once: it nulls the activity's fields, detaches the watcher and the
 * listeners, and drops the references. The target field doubles as the flag that the bindings are
 * still live.
 */
package ru.sollenix.vocaberry.karaoke.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.main.views.KaraokeViewPager;

/**
 * The two click targets are bound by the plain ids the activity's @OnClick annotations give.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound. unbind sets it to null, and a second unbind then throws.
   */
  private MainActivity target;

  private View searchView;

  /**
   * Kept together with searchView so that unbind can remove this exact watcher instance.
   */
  private TextWatcher searchViewTextWatcher;

  /**
   * This field and view7f0a008e keep the two click targets so that unbind can clear their
   * listeners.
   */
  private View view7f0a008f;

  private View view7f0a008e;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under source or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", KaraokeViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the search field and the text watcher.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onSearchInputChanged'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    searchView = view;
    // Only the text after each change is passed on.
    searchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSearchInputChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchViewTextWatcher);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btnSettings, "field 'btnSettings'", LinearLayout.class);
    target.iconFavouriteBlock = Utils.findRequiredViewAsType(source, R.id.iconFavouriteBlock, "field 'iconFavouriteBlock'", ImageView.class);
    target.iconBlockAll = Utils.findRequiredViewAsType(source, R.id.iconBlockAll, "field 'iconBlockAll'", ImageView.class);
    view = Utils.findRequiredView(source, 2131361935, "method 'onFavouriteBlockClicked'");
    view7f0a008f = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavouriteBlockClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131361934, "method 'onAllBlockClicked'");
    view7f0a008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllBlockClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.search = null;
    target.btnSettings = null;
    target.iconFavouriteBlock = null;
    target.iconBlockAll = null;

    ((TextView) searchView).removeTextChangedListener(searchViewTextWatcher);
    searchViewTextWatcher = null;
    searchView = null;
    view7f0a008f.setOnClickListener(null);
    view7f0a008f = null;
    view7f0a008e.setOnClickListener(null);
    view7f0a008e = null;
  }
}
