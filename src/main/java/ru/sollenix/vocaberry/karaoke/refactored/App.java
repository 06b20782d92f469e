/*
 * Starts the karaoke app: onCreate records the single instance, builds the Dagger component,
 * injects this object's fields, registers the connectivity receiver and then gives the shared
 * analytics sender its trackers. The component is kept in a static field that other classes read
 * through getAppComponent, and restartComponents replaces it. Purchase queries and buying are
 * passed on to the injected Billing. The chosen SkuDetails and the congratulation flag are plain
 * in-memory fields that screens set here and read back later.
 */
package ru.sollenix.vocaberry.karaoke.refactored;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.amplitude.api.Amplitude;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.di.component.AppComponent;
import ru.sollenix.vocaberry.karaoke.refactored.di.component.DaggerAppComponent;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.ApplicationModule;
import ru.sollenix.vocaberry.karaoke.refactored.di.module.database.DatabaseModule;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.NetworkStateChangeInteractor;
import ru.sollenix.vocaberry.karaoke.refactored.model.KaraokePurchases;
import ru.sollenix.vocaberry.karaoke.refactored.utils.NetworkChangeReceiver;
import ru.sollenix.vocaberry.karaoke.refactored.views.KaraokeSubscriptionsDialog;
import ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic;
import ru.sollenix.vocaberry.repository.MidiCache;
import ru.sollenix.vocaberry.view.AnalyticEvents;

/**
 * The karaoke application: builds the Dagger component, injects itself and registers the network
 * receiver it is given. Purchases are asked of the injected Billing.
 */
public class App extends LibApp {

    /**
     * Public and static, so it is read without an App reference. restartComponents reassigns it,
     * and anything still holding the earlier component keeps the objects that component made.
     */
    public static AppComponent appComponent;

    /**
     * Set at the start of onCreate, so it is null until the application object has been created.
     */
    private static App instance;

    @Inject NetworkChangeReceiver networkChangeReceiver;
    @Inject FirebaseMessaging firebaseMessaging;
    @Inject MidiCache midiCache;
    @Inject Billing billing;
    @Inject NetworkStateChangeInteractor networkStateChangeInteractor;

    /**
     * Null until a screen stores the chosen product, and read back by another screen through
     * getSkuDetails.
     */
    private SkuDetails skuDetails;
    private boolean needShowCongratulationDialog;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that code reached from the parent's onCreate can
        // already call getInstance.
        instance = this;
        super.onCreate();
        initComponent();
        // The receiver field is filled only by injection, so the component must be built and
        // injected before the receiver is registered.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The shared analytics sender needs its trackers before the screens send anything.
        AnalyticEvents.getInstance().initAnalytics(FirebaseAnalytics.getInstance(this), Amplitude.getInstance());
    }

    private void initComponent() {
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .databaseModule(new DatabaseModule(this))
                .build();
        appComponent.inject(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * A new component: singletons built for the old locale are made again.
     */
    public void restartComponents() {
        // The old receiver has to be unregistered before initComponent injects a new one into the
        // field, because afterwards the old reference is gone and could not be unregistered.
        unregisterReceiver(networkChangeReceiver);
        initComponent();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The product the prices logic sells, bought as a subscription.
     */
    public List<KaraokePurchases> getKaraokePurchases() {
        return Collections.singletonList(new KaraokePurchases(KaraokePricesLogic.getInstance().getInAppId(), "SUB"));
    }

    public boolean isHasPurchase() {
        // The live value may still be null. Boolean.TRUE.equals turns both null and false into
        // false.
        return Boolean.TRUE.equals(billing.getLivePurchase().getValue());
    }

    public Observable<SkuDetails> querySkuDetail(String sku) {
        return billing.querySingleSkuDetails(sku);
    }

    public void buyPurchase(SkuDetails skuDetails, KaraokeSubscriptionsDialog.IKaraokeSubscriptionDialog listener) {
        billing.buyPurchase(skuDetails, listener);
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public boolean isNeedShowCongratulationDialog() {
        return needShowCongratulationDialog;
    }

    public void setNeedShowCongratulationDialog(boolean needShowCongratulationDialog) {
        this.needShowCongratulationDialog = needShowCongratulationDialog;
    }
}
