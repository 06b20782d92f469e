/*
 * Settings screen that shows the app version, the app language, the selected song languages and
 * the user's vocal range, and forwards clicks to SettingsPresenter, which calls back into the
 * SettingsView methods here. The order of lifecycle calls matters. onCreateView injects
 * dependencies, binds views and creates a Play Billing client. onViewCreated subscribes to the
 * billing interactor and wires the click handlers. onDestroyView unbinds views and unsubscribes.
 * Vocal range editing runs through SettingVoiceNoteActivity: the current range goes out as an
 * extra and the edited range comes back in onActivityResult.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.activity.SettingVoiceNoteActivity;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.billing.BillingException;
import ru.sollenix.vocaberry.karaoke.refactored.helpers.LanguageDialog;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.BillingInteractorListener;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.settings.SettingsPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.utils.SharedPrefs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.language.LanguageUtils;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.view.main.views.LanguageFilterSpinner;
import ru.sollenix.vocaberry.view.main.views.OnLanguagesChangedListener;
import ru.terrakok.cicerone.Router;

public class SettingsFragment extends BaseFragment implements SettingsView, BackButtonListener,
        OnLanguagesChangedListener, BillingInteractorListener {

    /**
     * Extra key used both when launching SettingVoiceNoteActivity and when reading its result, so
     * both sides must use the same key.
     */
    private static final String VOCAL_RANGE = "vocalRange";


    /**
     * Filled by Moxy through the presenters binder, using the instance returned by
     * providePresenter.
     */
    @InjectPresenter
    SettingsPresenter presenter;
    @Inject
    Billing billing;
    @Inject
    BillingInteractor billingInteractor;
    @Inject
    SharedPrefs sharedPrefs;
    @Inject
    LanguageUtils languageUtils;
    /**
     * Keyed by the value from sharedPrefs.getLocale(); the mapped value becomes the app-language
     * label, and an absent key yields null text.
     */
    @Inject
    @Named("LOCALE_MAP")
    Map<String, String> locales;

    @BindView(R.id.btn_spend_purchases)
    LinearLayout btnSpendPurchases;
    @BindView(R.id.spend_purchase_content)
    LinearLayout spendPurchaseContent;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.version_panel)
    ConstraintLayout versionPanel;
    @BindView(R.id.card_app_version)
    CardView cardAppVersion;
    @BindView(R.id.tvAppLanguage)
    TextView tvAppLanguage;
    @BindView(R.id.settings_app_language)
    LinearLayout settingsAppLanguage;
    @BindView(R.id.btnLanguagesOfSongs)
    LinearLayout btnLanguagesOfSongs;
    @BindView(R.id.btnUserRange)
    LinearLayout btnUserRange;
    @BindView(R.id.btn_how_share_link)
    LinearLayout btnHowShareLink;
    @BindView(R.id.tvSelectedLanguages)
    AppCompatTextView tvSelectedLanguages;
    @BindView(R.id.tvUserRange)
    AppCompatTextView tvUserRange;
    Unbinder unbinder;

    /**
     * Created in onCreateView by initBillingClient; only the spend-purchases button uses it.
     */
    private BillingClient mBillingClient;

    private LanguageFilterSpinner languageFilterSpinner;
    /**
     * Assigned in onViewCreated, so openBuilderDeepLinkFragment only works once the view exists.
     */
    private Router router;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @ProvidePresenter
    SettingsPresenter providePresenter() {
        // The parent fragment must implement RouterProvider, otherwise this cast throws
        // ClassCastException; onViewCreated relies on the same parent for its router.
        return new SettingsPresenter(((RouterProvider) getParentFragment()).getRouter());
    }

    @Override
    public boolean onBackPressed() {
        presenter.onBackPressed();
        // Returning true marks the back press as handled here, leaving the navigation decision to
        // the presenter.
        return true;
    }

    private void openBuilderDeepLinkFragment() {
        router.navigateTo(new Screens.BuilderDeepLinkScreen());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("ContentValues", "onViewCreated: settings fragment");
        // Paired with unsubscribe in onDestroyView, so each view lifecycle registers this listener
        // once.
        billingInteractor.subscribe(this);
        // The spinner is never added to the layout; openListOfLanguages triggers it with
        // performClick, and the user's choice comes back through onLanguagesChanged.
        languageFilterSpinner = new LanguageFilterSpinner(getContext());
        languageFilterSpinner.setChoiceDialogTheme(R.style.MyDialogTheme);
        languageFilterSpinner.setListener(this);
        tvVersion.setText(String.format("%s-%s", "0.29.0", "release"));

        // Shows the display text for the stored locale at the moment the view is created.
        tvAppLanguage.setText(locales.get(sharedPrefs.getLocale()));
        settingsAppLanguage.setOnClickListener(v -> {
            LanguageDialog languageDialog = new LanguageDialog(requireContext());
            languageDialog.show(requireActivity().getSupportFragmentManager(), "dialog");
        });

        btnHowShareLink.setOnClickListener(v -> {
            openBuilderDeepLinkFragment();
        });

        router = ((RouterProvider) getParentFragment()).getRouter();

        // The purchases panel starts hidden, but its button still gets a listener.
        spendPurchaseContent.setVisibility(View.GONE);
        btnSpendPurchases.setOnClickListener(v -> {
            // Copies the queried purchases into a fresh list before consuming them.
            List<Purchase> purchases = new ArrayList<>();
            purchases.addAll(queryPurchases());
            for (Purchase purchase : purchases) {
                // A new listener is created for each purchase; it shows a toast only on an OK
                // response and ignores every other code.
                ConsumeResponseListener listener = (responseCode, outToken) -> {
                    if (responseCode == BillingClient.BillingResponse.OK) {
                        Toast.makeText(getActivity(), "Покупка обнулилась", Toast.LENGTH_SHORT).show();
                    }
                };
                // Each consume request runs asynchronously, so three purchases can produce up to
                // three separate toasts.
                mBillingClient.consumeAsync(purchase.getPurchaseToken(), listener);
            }
        });
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_settings;
    }

    @OnClick({R.id.btnLanguagesOfSongs, R.id.btnUserRange})
    public void onViewClicked(View view) {
        // One handler serves both buttons bound by ButterKnife; it branches on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.btnLanguagesOfSongs:
                presenter.onBtnLanguagesOfSongsClicked();
                break;
            case R.id.btnUserRange:
                // The presenter hands the existing range to this callback, which opens the editor
                // exactly as startRangeActivityForResult does.
                presenter.onBtnUserRangeClicked((existingVocalRange) -> {
                    Intent intent = new Intent(getActivity(), SettingVoiceNoteActivity.class);
                    intent.putExtra(VOCAL_RANGE, existingVocalRange);
                    startActivityForResult(intent, C.MAIN.VOCAL_RANGE_REQUEST_CODE);
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match, so cancelled edits and results from
        // other requests are ignored.
        if (requestCode == C.MAIN.VOCAL_RANGE_REQUEST_CODE &&
                resultCode == Activity.RESULT_OK) {
            // Expects the returning activity to put the edited range under the same VOCAL_RANGE
            // key.
            VbVocalRange vocalRange = (VbVocalRange) data.getSerializableExtra(VOCAL_RANGE);
            presenter.onUserRangeUpdated(vocalRange);
        }
    }

    @Override
    public void setProButtonVisible(boolean isVisible) {

    }

    @Override
    public void openListOfLanguages() {
        // Opens the spinner's choice dialog without any visible spinner on screen.
        languageFilterSpinner.performClick();
    }

    @Override
    public void setLanguages(List<String> languagesIso) {
        languageFilterSpinner.setLanguagesCode(languagesIso);
    }

    @Override
    public void setSelectedLanguages(String selectedLanguages) {
        tvSelectedLanguages.setText(selectedLanguages);
    }

    @Override
    public void setUserRange(String userRange) {
        tvUserRange.setText(userRange);
    }

    @Override
    public void startRangeActivity(VbVocalRange existingVocalRange) {

    }

    @Override
    public void startRangeActivityForResult(VbVocalRange existingVocalRange) {
        // The result of this launch is delivered to onActivityResult under
        // VOCAL_RANGE_REQUEST_CODE.
        Intent intent = new Intent(getActivity(), SettingVoiceNoteActivity.class);
        intent.putExtra(VOCAL_RANGE, existingVocalRange);
        startActivityForResult(intent, C.MAIN.VOCAL_RANGE_REQUEST_CODE);
    }


    /////////////////////////////////
// Получение списка покупок    //
/////////////////////////////////
    private List<Purchase> queryPurchases() {
        // Only in-app purchases are queried; subscriptions are not included.
        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        return purchasesResult.getPurchasesList();
    }


    @Override
    public void onBillingError(BillingException exception) {

    }

    @Override
    public void onSuccessPurchase() {

    }

    @Override
    public void saveVbUserDataToSharedPreference(String vbUserDataJson) {
        sharedPrefs.setVbUserData(vbUserDataJson);
    }

    @Override
    public void onLanguagesChanged(HashMap<String, String> langs) {
        // Passes the language map chosen in the spinner straight to the presenter, which updates
        // the label through setSelectedLanguages.
        presenter.onLanguagesChanged(langs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the view is built, so every @Inject field is set by the time
        // onViewCreated uses it.
        App.getAppComponent().inject(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        // A new billing client is built, and its connection started, each time the view is
        // created.
        initBillingClient();
        return view;
    }

    private void initBillingClient() {
        PurchasesUpdatedListener purchasesUpdatedListener = (responseCode, purchases) -> {

        };
        mBillingClient = BillingClient
                .newBuilder(getActivity())
                .setListener(purchasesUpdatedListener)
                .build();

// Начинаем соединение
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
        billingInteractor.unsubscribe(this);
    }

    /*
     * В этом интерфейсе функция onSuccessVocalRange определена для получения
     * значения диапазона голоса
     */
    public interface ISettings {
        void onSuccessVocalRange(VbVocalRange vbVocalRange);
    }

}
