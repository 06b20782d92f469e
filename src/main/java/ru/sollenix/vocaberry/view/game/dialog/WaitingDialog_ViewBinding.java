/*
 * Looks up the dialog's clock, buy button, title and price views in source and stores them in the
 * dialog's fields, and sends clicks on the buy and close buttons to onViewClicked. The clicked
 * views are kept in this object so unbind can remove their listeners. unbind also clears the
 * dialog's fields and may run only once.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.view.main.views.ClockView;

/**
 * Binds the dialog's views; the close and buy buttons both go to onViewClicked, which tells them
 * apart by id.
 */
public class WaitingDialog_ViewBinding implements Unbinder {
  private WaitingDialog target;

  private View btnBuyView;

  private View btnCloseView;

  public WaitingDialog_ViewBinding(final WaitingDialog target, View source) {
    this.target = target;

    View view;
    target.clockView = Utils.findRequiredViewAsType(source, R.id.clockView, "field 'clockView'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", FrameLayout.class);
    // Kept so unbind can detach the listener from this view later.
    btnBuyView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitingDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvWaitingDialogTitle, "field 'tvWaitingDialogTitle'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    // The close button has no field on the dialog and only its listener is bound, so this object
    // is the only place its view is held.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockView = null;
    target.btnBuy = null;
    target.tvWaitingDialogTitle = null;
    target.tvPrice = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
