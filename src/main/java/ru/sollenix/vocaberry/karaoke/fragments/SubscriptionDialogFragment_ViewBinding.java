/*
 * Binds SubscriptionDialogFragment's page indicator, card ViewPager, unlock button and time-left
 * text from the layout by id. Binding fails with an exception naming the field when a view is
 * missing or has another type. unbind drops the target and nulls the four fields, and a second
 * call throws IllegalStateException.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import ru.sollenix.vocaberry.karaoke.R;

public class SubscriptionDialogFragment_ViewBinding implements Unbinder {
  private SubscriptionDialogFragment target;

  @UiThread
  public SubscriptionDialogFragment_ViewBinding(SubscriptionDialogFragment target, View source) {
    this.target = target;

    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.viewPagerCards = Utils.findRequiredViewAsType(source, R.id.viewPagerCards, "field 'viewPagerCards'", ViewPager.class);
    target.btnUnlock = Utils.findRequiredViewAsType(source, R.id.btnUnlock, "field 'btnUnlock'", LinearLayout.class);
    // tvTimeLeft is bound as AppCompatTextView, so the layout view with this id must be that type
    // or a subclass.
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvTimeLeft, "field 'tvTimeLeft'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a later unbind hit the check above.
    this.target = null;

    target.pageIndicatorView = null;
    target.viewPagerCards = null;
    target.btnUnlock = null;
    target.tvTimeLeft = null;
  }
}
