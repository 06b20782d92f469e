/*
 * Looks up the activity's bottom navigation view in its layout, stores it in the activity's field,
 * and clears that field again on unbind.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.sollenix.vocaberry.karaoke.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is caught.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or it is not a BottomNavigationView; the quoted text names the
    // field in that error.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
  }
}
