/*
 * Splash screen activity whose SplashPresenter, built from the launching intent, drives it through
 * setHeadsetViewsVisibility and loadAds. While in the foreground it listens for headset plug
 * broadcasts and gives the navigator holder this activity's navigator. onCreate restarts the app
 * components when the intent carries IS_RESTART, then reapplies the locale. onResume and onPause
 * attach and detach the receiver and navigator in mirrored order, so both are active only between
 * those two calls.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import javax.inject.Inject;
import javax.inject.Named;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseActivity;
import ru.sollenix.vocaberry.karaoke.refactored.model.NotificationPayLoad;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.splash.SplashPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.HeadsetStateReceiver;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.SupportAppNavigator;
import ru.sollenix.vocaberry.view.ads.AdsController;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    NavigatorHolder navigatorHolder;
    @Inject
    HeadsetStateReceiver headsetStateReceiver;
    @Inject
    @Named("ACTION_HEADSET_PLUG")
    IntentFilter headsetPlugFilter;
    @BindView(R.id.ivHeadset) AppCompatImageView ivHeadset;
    @BindView(R.id.tvPlugHeadset) AppCompatTextView tvPlugHeadset;

    private Navigator navigator = new SupportAppNavigator(this, -1);

    @InjectPresenter
    SplashPresenter presenter;

    @ProvidePresenter
    public SplashPresenter provideSplashPresenter() {
        // getIntent() is the intent that started this activity, so the presenter receives whatever
        // createPayload derives from that intent's data.
        return new SplashPresenter(NotificationPayLoad.createPayload(getIntent()));
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTranslucent();
        // IS_RESTART defaults to false, so components restart only when the starting intent
        // explicitly sets it, and always before the locale is changed.
        if (getIntent().getBooleanExtra("IS_RESTART", false)) {
            App.getInstance().restartComponents();
        }
        App.getInstance().changeLocale(getResources().getConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so headset broadcasts reach the
        // receiver only while the activity is in the foreground; each register needs its matching
        // unregister.
        registerReceiver(headsetStateReceiver, headsetPlugFilter);
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onPause() {
        // The navigator is removed before super.onPause, so navigation commands issued while
        // paused are not applied to this activity.
        navigatorHolder.removeNavigator();
        unregisterReceiver(headsetStateReceiver);
        super.onPause();
    }

    @Override
    protected void inject() {
        // The app component fills this activity's injected fields, including the receiver, filter
        // and navigator holder used in onResume, so this must run before onResume.
        super.inject();
        getAppComponent().inject(this);
    }

    private void makeStatusBarTranslucent() {
        // The flags are set only on Lollipop or newer; they let content lay out behind the status
        // bar while keeping the layout stable as system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void setHeadsetViewsVisibility(boolean isVisible) {
        // The text and the icon always share one visibility, and hidden means GONE, so they take
        // no layout space.
        if (isVisible) {
            tvPlugHeadset.setVisibility(View.VISIBLE);
            ivHeadset.setVisibility(View.VISIBLE);
        } else {
            tvPlugHeadset.setVisibility(View.GONE);
            ivHeadset.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadAds() {
        AdsController.getAdsController(this, null);
    }
}
