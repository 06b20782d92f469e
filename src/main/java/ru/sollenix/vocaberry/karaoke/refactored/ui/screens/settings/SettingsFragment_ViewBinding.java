/*
 * Binds the settings fragment's views for ButterKnife. The constructor looks up every @BindView id
 * in the inflated view and assigns it to the fragment's field. It also attaches debounced click
 * listeners to the two @OnClick buttons, and both forward to onViewClicked. unbind later clears
 * all the fields and removes those listeners. The instance is the Unbinder the fragment stores in
 * onCreateView and calls in onDestroyView.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.sollenix.vocaberry.karaoke.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target shows the bindings are already cleared.
   */
  private SettingsFragment target;

  /**
   * Kept separately so unbind can remove the button's listener after the fragment's field has been
   * cleared.
   */
  private View btnLanguagesOfSongsView;

  private View btnUserRangeView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has the wrong type.
    target.btnSpendPurchases = Utils.findRequiredViewAsType(source, R.id.btn_spend_purchases, "field 'btnSpendPurchases'", LinearLayout.class);
    target.spendPurchaseContent = Utils.findRequiredViewAsType(source, R.id.spend_purchase_content, "field 'spendPurchaseContent'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.versionPanel = Utils.findRequiredViewAsType(source, R.id.version_panel, "field 'versionPanel'", ConstraintLayout.class);
    target.cardAppVersion = Utils.findRequiredViewAsType(source, R.id.card_app_version, "field 'cardAppVersion'", CardView.class);
    target.tvAppLanguage = Utils.findRequiredViewAsType(source, R.id.tvAppLanguage, "field 'tvAppLanguage'", TextView.class);
    target.settingsAppLanguage = Utils.findRequiredViewAsType(source, R.id.settings_app_language, "field 'settingsAppLanguage'", LinearLayout.class);
    View view;
    // Looked up once and then cast, because the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnLanguagesOfSongs, "field 'btnLanguagesOfSongs' and method 'onViewClicked'");
    target.btnLanguagesOfSongs = Utils.castView(view, R.id.btnLanguagesOfSongs, "field 'btnLanguagesOfSongs'", LinearLayout.class);
    btnLanguagesOfSongsView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUserRange, "field 'btnUserRange' and method 'onViewClicked'");
    target.btnUserRange = Utils.castView(view, R.id.btnUserRange, "field 'btnUserRange'", LinearLayout.class);
    btnUserRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnHowShareLink = Utils.findRequiredViewAsType(source, R.id.btn_how_share_link, "field 'btnHowShareLink'", LinearLayout.class);
    target.tvSelectedLanguages = Utils.findRequiredViewAsType(source, R.id.tvSelectedLanguages, "field 'tvSelectedLanguages'", AppCompatTextView.class);
    target.tvUserRange = Utils.findRequiredViewAsType(source, R.id.tvUserRange, "field 'tvUserRange'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails immediately instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.btnSpendPurchases = null;
    target.spendPurchaseContent = null;
    target.tvVersion = null;
    target.versionPanel = null;
    target.cardAppVersion = null;
    target.tvAppLanguage = null;
    target.settingsAppLanguage = null;
    target.btnLanguagesOfSongs = null;
    target.btnUserRange = null;
    target.btnHowShareLink = null;
    target.tvSelectedLanguages = null;
    target.tvUserRange = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous click handlers.
    btnLanguagesOfSongsView.setOnClickListener(null);
    btnLanguagesOfSongsView = null;
    btnUserRangeView.setOnClickListener(null);
    btnUserRangeView = null;
  }
}
