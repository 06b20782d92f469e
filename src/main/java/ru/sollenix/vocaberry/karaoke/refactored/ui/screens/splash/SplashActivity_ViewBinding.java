/*
 * Looks up the splash screen's headset image and hint text in the activity's layout, stores them
 * in ivHeadset and tvPlugHeadset, and nulls both on unbind.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so both views must be
    // in the splash layout.
    target.ivHeadset = Utils.findRequiredViewAsType(source, R.id.ivHeadset, "field 'ivHeadset'", AppCompatImageView.class);
    target.tvPlugHeadset = Utils.findRequiredViewAsType(source, R.id.tvPlugHeadset, "field 'tvPlugHeadset'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, a second unbind throws at the check above instead of clearing the fields
    // again.
    this.target = null;

    target.ivHeadset = null;
    target.tvPlugHeadset = null;
  }
}
