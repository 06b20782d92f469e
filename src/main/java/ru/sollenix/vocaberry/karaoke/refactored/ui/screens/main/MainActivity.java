/*
 * Hosts the main screen, where a bottom navigation bar switches between tab fragments kept in one
 * container; tabs are shown and hidden rather than replaced. Lifecycle callbacks wire the injected
 * collaborators: the Cicerone navigator is attached only between onResume and onPause, the
 * screen-selecter listener between onResume and onStop, and the activity reference from onCreate
 * to onDestroy. Play Billing is set up in onCreate. pay stores a one-shot callback and launches
 * the purchase flow, and the purchase listener credits votes through UserRepository and then
 * consumes the purchase. Start and resume also show congratulation dialogs, update the voting-tab
 * badge and route vote deep links to the voting tab.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseActivity;
import ru.sollenix.vocaberry.karaoke.refactored.billing.ActivityReferenceHolder;
import ru.sollenix.vocaberry.karaoke.refactored.billing.Billing;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecter;
import ru.sollenix.vocaberry.karaoke.refactored.interactor.MainScreenSelecterListener;
import ru.sollenix.vocaberry.karaoke.refactored.model.NotificationPayLoad;
import ru.sollenix.vocaberry.karaoke.refactored.presentation.main.MainPresenter;
import ru.sollenix.vocaberry.karaoke.refactored.screens.Screens;
import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.utils.CongratulationsAlertDialog;
import ru.sollenix.vocaberry.utils.EventCongratulations;
import ru.sollenix.vocaberry.utils.ICongratulationsAlertDialog;
import ru.sollenix.vocaberry.utils.KaraokeHelper;
import ru.sollenix.vocaberry.utils.SharedPreferenceManager;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.game.dialog.WaitingDialog;
import ru.sollenix.vocaberry.view.voting.interfaces.IBuyingVotesCallback;
import ru.sollenix.vocaberry.view.voting.interfaces.IPurchases;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.repository.BillingRepository;
import ru.sollenix.vocaberry.view.voting.utils.VotingHelper;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.SupportAppNavigator;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public class MainActivity extends BaseActivity implements MainView, RouterProvider, BottomNavigationView.OnNavigationItemSelectedListener, MainScreenSelecterListener, IPurchases {
    /**
     * Position of the voting item among the bar's item views, used by setBadge; index 2 is the
     * third item.
     */
    private static final int VOTING_FRAGMENT_NUM = 2;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @Inject
    Router router;
    @Inject
    MainScreenSelecter mainScreenSelecter;
    /**
     * Set in onCreate; onStart skips all user setup while it is null.
     */
    private FirebaseAuth mAuth;
    
    /**
     * Assigned by the generated presenter binder from providePresenter, not by Dagger.
     */
    @InjectPresenter
    MainPresenter presenter;
    
    @Inject
    ActivityReferenceHolder activityReferenceHolder;
    @Inject
    Billing billing;
    @Inject
    NavigatorHolder navigatorHolder;

    // Applies the global router's commands (the push payload's web and store screens) while resumed.
    private Navigator navigator = new SupportAppNavigator(this, -1);
    
    /**
     * Built and connected in initBillingClient from onCreate; launchBilling and the consume step
     * in payment need it non-null.
     */
    BillingClient mBillingClient;
    /**
     * Cached badge view, inflated into the voting tab on the first setBadge call with a non-null
     * count.
     */
    private View badge;
    
    @ProvidePresenter
    MainPresenter providePresenter(){
        return new MainPresenter(getRouter(), (NotificationPayLoad) getIntent().getSerializableExtra("NOTIF_PAYLOAD"));
    }
    
    @Override
    protected void inject() {
        // Base injection runs before this activity's own component injection, which fills the
        // @Inject fields.
        super.inject();
        getAppComponent().inject(this);
    }
    
    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }
    
    /**
     * Read from the intent on each onStart. Only a true value together with the preference flag
     * shows the dialog, and the flag is cleared when it does.
     */
    private boolean isNeedShowNoteDefinitionCongratulationDialog = false;
    
    /**
     * Kept so the button handlers can dismiss the dialog they belong to; assigned after create in
     * showCongratulationKaraokeDialog.
     */
    private Dialog congratulationKaraokeDialog = null;
    
    /**
     * Если в интенте пришел флаг поздравления с первым определением ноты с голоса,
     * то покажем диалоговое окно
     */
    private void checkDefineNoteVoice() {
        if (getIntent() != null && getIntent().hasExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG")) {
            isNeedShowNoteDefinitionCongratulationDialog = getIntent().getBooleanExtra("IS_NEED_SHOW_NOTE_DEFINITION_CONGRATULATION_DIALOG", false);
            if (isNeedShowNoteDefinitionCongratulationDialog) {
                // The preference flag is cleared before the dialog is shown, so later starts with
                // the same extra skip it even though onStart calls this every time.
                if (SharedPreferenceManager.getInstance().isFirstIdentifiedSpokenNote()){
                    SharedPreferenceManager.getInstance().setFirstIdentifiedSpokenNote(false);
                    new CongratulationsAlertDialog(this, EventCongratulations.FinishDefineVoiceNote, "", new ICongratulationsAlertDialog() {
                        @Override
                        public void goToVoteScreen() {
                            // Switches the fragment first, then selects the bar item. selectTab,
                            // run again from the bar listener, finds the tab visible and returns
                            // false, so no second transaction runs.
                            selectTab(MainTabFragment.MainTabType.VOTING);
                            bottomNavigationView.setSelectedItemId(R.id.voting);
                        }
    
                        @Override
                        public void close() {
                        
                        }
                    }).show();
                }
            }
        }
    }
    
    private void initDeepLink() {
        // Called on every resume. The listeners are bound to this activity, so the Tasks API drops
        // them when it stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    String deepLink = null;
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink().toString();
                    }
                    // Only links to the votes path are handled; any other link, or no link at all,
                    // is ignored.
                    if (deepLink != null && deepLink.contains("https://links.example/votes")) {
                        // The song id is what follows the first '='. For "x?song=42" the parts are
                        // ["x?song", "42"], giving "42"; anything after a second '=' is dropped.
                        String[] linkParts = deepLink.split("=");
                        String remoteSongId = linkParts.length > 1 ? linkParts[1] : null;
                        if(remoteSongId != null && !remoteSongId.isEmpty()) {
                            // The id is delivered only when selectTab reports a switch. If the
                            // voting tab is already visible, selectTab returns false and the id is
                            // not passed on.
                            if (selectTab(MainTabFragment.MainTabType.VOTING)) {
                                bottomNavigationView.setSelectedItemId(R.id.voting);
                                // commitNow inside selectTab makes a newly added tab findable by
                                // its tag at this point.
                                Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainTabFragment.MainTabType.VOTING.name());
                                if (fragment != null) {
                                    ((MainTabFragment) fragment).setSongRemoteId(remoteSongId);
                                }
                            }
                        }
                    }
        
                })
                .addOnFailureListener(this, e -> {
                    Log.w(MainActivity.class.getSimpleName(), "getDynamicLink:onFailure", e);
                });
    }
    
    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_main_refactored;
    }
    
    private IBuyingVotesCallback iBuyingVotesCallback;
    
    private void checkPurchase() {
        // Runs on every resume and after a successful waiting-dialog purchase. The result is
        // delivered on the main thread into the static VotingHelper flag.
        billing.checkPurchase()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    VotingHelper.isHasPurchase = result;
                    // Without a purchase, the voting helper gets an opener that shows the waiting
                    // dialog for the context it is given.
                    if (!result) {
                        VotingHelper.getInstance()
                                .setiOpenSubscription(context -> {
                                    showWaitingDialog(context);
                                });
                    }
                });
    }
    
    private void showWaitingDialog(Context context) {
        // A successful purchase in the dialog re-runs checkPurchase so the flag is refreshed;
        // errors are ignored.
        new WaitingDialog(context, new OnPurchaseListener() {
            @Override
            public void onSuccessPurchase() {
                checkPurchase();
            }
            
            @Override
            public void onError(Exception e) {
            }
        }).show();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
        // The listener is set before the initial selection, so selecting the top item runs
        // selectTab and adds the first tab fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // On recreation the fragment manager restores the tab fragments, so the initial selection
        // is made only on a fresh start.
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(R.id.top);
        }
        // Published for other components until onDestroy clears it.
        activityReferenceHolder.setActivityReference(this);
        // With this activity as lifecycle owner, badge updates arrive only while the activity is
        // active.
        UserRepository.getInstance().getLiveVoices().observe(this, this::setBadge);
        // Billing client setup and the initial purchase check both start here, once per activity
        // instance.
        initBillingClient();
        initBilling();
    }
    
    private void showCongratulationKaraokeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
    
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.congratulations_alert_dialog, null, false);
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        // Both the action button and the close button only dismiss the dialog.
        btnAction.setOnClickListener(v -> {
            if (congratulationKaraokeDialog != null) {
                congratulationKaraokeDialog.dismiss();
            }
        });
    
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(v -> {
            if (congratulationKaraokeDialog != null) {
                congratulationKaraokeDialog.dismiss();
            }
        });
    
        TextView header = view.findViewById(R.id.header);
        TextView description = view.findViewById(R.id.description);
    
    
        // The daily vote count is both the plural quantity and the format argument; for example, 3
        // selects the plural form for 3 and prints 3.
        header.setText(LibApp.context().getResources().getQuantityString(R.plurals.hi_we_give_you_vote, KaraokeHelper.getInstance().getDailyVote(), KaraokeHelper.getInstance().getDailyVote()));
        description.setText(R.string.we_give_voices_every_day);
        builder.setView(view);
    
     
    
        // Credits the free vote with a coefficient of 1 while the dialog is being built, before
        // the user presses anything.
        UserRepository.getInstance().addVoiceWithCoefficient(this, "FREE_GOAL_ON_EXPIRATION_OF_TIME", 1);

        congratulationKaraokeDialog = builder.create();
        congratulationKaraokeDialog.show();
        // The window background is made transparent after show, so only the inflated layout's own
        // background is drawn.
        congratulationKaraokeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    
        // Logs the grant as one vote of type "daily", matching the single vote credited above.
        AnalyticEvents.getInstance().sendCongratsWithVotes(1, "daily");
        
    }
    
    /*Проверяем поступившие покупки*/
    private CompositeDisposable compositeDisposable;
    
    private void initBilling() {
        // A new disposable container is made on each call; checkPurchases then registers its
        // subscription through disposeOnDestroy.
        compositeDisposable = new CompositeDisposable();
        checkPurchases();
    }
    
    private void initBillingClient() {
        // The SKU ids come from a string array resource; only purchases of these SKUs are
        // credited.
        List<String> purchases = Arrays.asList(getResources().getStringArray(R.array.karaoke_purchases));
        
        // Called by the billing client with purchase results. Only an OK code with a non-null list
        // is processed, and each purchase in the list is handled on its own.
        PurchasesUpdatedListener purchasesUpdatedListener = (responseCode, purchasesList) -> {
            if (responseCode == BillingClient.BillingResponse.OK && purchasesList != null) {
                for (Purchase purchase : purchasesList) {
                    String token = purchase.getPurchaseToken();
                    String orderID = purchase.getOrderId();
                    // The vote count is looked up by SKU before the membership check, so it is
                    // also computed for SKUs that are then skipped.
                    int count = BillingRepository.getInstance().getVotes(purchase.getSku());
                    if (purchases.contains(purchase.getSku())) {
                        payment(token, count, orderID);
                    }
                }
            }
        };
        
        mBillingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).build();
        // SKU details are queried only after a successful connection; nothing happens on a
        // disconnect.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    querySkuDetails();
                }
            }
            
            @Override
            public void onBillingServiceDisconnected() {
            
            }
        });
    }
    
    /**
     * Credits votes to the current user and then consumes the purchase. With no user, nothing is
     * credited or consumed.
     */
    private void payment(String purchaseToken, int count, String orderId) {
        User user = UserRepository.getInstance().getUser();
        if (user != null) {
            String uuid = user.getUuid();
            
            UserRepository.getInstance().addVoiceWithCoefficient(
                    getApplicationContext(),
                    uuid,
                    orderId,
                    count,
                    new IPurchases() {
                        @Override
                        public void onSuccessPay() {
                            // Consumption starts only after the votes are stored. On OK, a toast
                            // is shown and the stored purchase callback fires once and is cleared,
                            // so a later purchase made without pay does not trigger it.
                            ConsumeResponseListener responseListener = (responseCode, outToken) -> {
                                if (responseCode == BillingClient.BillingResponse.OK) {
                                    Toast.makeText(MainActivity.this, getString(R.string.votes_added), Toast.LENGTH_SHORT).show();
                                    if (iBuyingVotesCallback != null) {
                                        iBuyingVotesCallback.onSuccess();
                                        iBuyingVotesCallback = null;
                                    }
                                }
                            };
                            mBillingClient.consumeAsync(purchaseToken, responseListener);
                        }
                        
                        @Override
                        public void onFailurePay(String error) {
                            // The failure is only logged; this code leaves the purchase
                            // unconsumed.
                            Log.e(MainActivity.class.getSimpleName(), error); // Используем переданный error
                        }
                        
                        @Override
                        public void pay(SkuDetails sku, IBuyingVotesCallback callback) {
                        
                        }
                    }
            );
        }
    }
    
    private void querySkuDetails() {
        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        List<String> purchases = Arrays.asList(getResources().getStringArray(R.array.karaoke_purchases));
        skuDetailsParamsBuilder.setSkusList(purchases).setType(BillingClient.SkuType.INAPP);
        // Results arrive asynchronously. A non-zero response code leaves the repository's details
        // map unchanged.
        mBillingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(),
                (responseCode, skuDetailsList) -> {
                    if (responseCode == 0) {
                        Map<Integer, SkuDetails> skuDetailsIntegerMap = new HashMap<Integer, SkuDetails>();
                        for (SkuDetails skuDetails : skuDetailsList) {
                            // Keys are 1-based positions in the resource array. With SKUs [a, b,
                            // c], the details for b go under key 2; a SKU missing from the array
                            // has indexOf -1 and so gets key 0.
                            int purchaseIndex = purchases.indexOf(skuDetails.getSku());
                            skuDetailsIntegerMap.put(purchaseIndex + 1, skuDetails);
                        }
                        
                        BillingRepository.getInstance().setDetailsMap(this, skuDetailsIntegerMap);
                    }
                });
    }
    
    /**
     * Показывает или скрывает бэйджик голосов на вкладке голосования
     *
     * @param voices количество голосов
     */
    private void setBadge(Integer voices) {
        // A null from the LiveData is ignored and the badge is left as it is.
        if (voices == null) {
            return;
        }
        // The bar's first child is its menu view. The voting item is taken by position, so this
        // depends on the order of the menu items.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        BottomNavigationItemView voting_tab = (BottomNavigationItemView) menuView.getChildAt(VOTING_FRAGMENT_NUM);
        
        if (badge == null) {
            badge = LayoutInflater.from(this)
                    .inflate(R.layout.notification_badge, voting_tab, true);
        }
        
        FrameLayout badgeFrame = badge.findViewById(R.id.badge);
        
        voting_tab.removeView(badge);
        // The badge is visible for a positive count and gone otherwise: 3 shows it, 0 hides it.
        badgeFrame.setVisibility(voices > 0 ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The return value tells the bar whether to display the item as selected, and selectTab
        // returns false when the tab is already visible.
        return onTabSelected(item);
    }
    
    private boolean onTabSelected(MenuItem item) {
        return selectTab(getTabTypeByMenuItem(item));
    }
    
    /**
     * Switches tabs by hiding the visible fragment and showing or adding the target, so each tab
     * fragment keeps its state. Returns false when the target is already the visible fragment,
     * otherwise true. Example: the first switch from TOP to VOTING adds a fragment tagged
     * "VOTING", hides TOP and returns true; a second VOTING request returns false.
     */
    public boolean selectTab(MainTabFragment.MainTabType tabType) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment visibleFragmentTab = null;
        // The first visible fragment in the manager's order is taken as the current tab.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isVisible()) {
                visibleFragmentTab = fragment;
                break;
            }
        }
        
        Fragment fragmentTab = getSupportFragmentManager().findFragmentByTag(tabType.name());
        
        if (fragmentTab != null && visibleFragmentTab == fragmentTab) {
            return false;
        }
        
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        
        if (fragmentTab == null) {
            fragmentTransaction.add(R.id.mainContainer, new Screens.TabScreen(tabType).getFragment(), tabType.name());
        }
        if (visibleFragmentTab != null) {
            fragmentTransaction.hide(visibleFragmentTab);
        }
        if (fragmentTab != null) {
            fragmentTransaction.show(fragmentTab);
        }
        // Committed synchronously so callers can find a newly added fragment by its tag as soon as
        // this returns.
        fragmentTransaction.commitNow();
        
        return true;
    }
    
    private MainTabFragment.MainTabType getTabTypeByMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.top:
                return MainTabFragment.MainTabType.TOP;
            case R.id.voting:
                return MainTabFragment.MainTabType.VOTING;
            case R.id.search:
                return MainTabFragment.MainTabType.SEARCH;
            case R.id.favorite:
                return MainTabFragment.MainTabType.FAVORITE;
            case R.id.settings:
                return MainTabFragment.MainTabType.SETTINGS;
        }
        // Any unknown item id falls back to the top tab.
        return MainTabFragment.MainTabType.TOP;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Each start sets the repository's user: the signed-in account if there is one, otherwise
        // its fake user.
        if (mAuth != null) {
            FirebaseUser currentUser = mAuth.getCurrentUser();
            if (currentUser != null) {
                UserRepository.getInstance().setAuthUser(getApplicationContext(),currentUser);
            } else {
                UserRepository.getInstance().setFakeUser(UserRepository.getInstance().getFakeUser());
            }
            // Registered on every start. Whenever a non-null user is emitted and the helper
            // reports that a vote is due, the daily dialog is shown.
            UserRepository.getInstance().liveUser().observe(this, user -> {
                if (user != null) {
                    if (KaraokeHelper.getInstance().isGiveVoice()) {
                        showCongratulationKaraokeDialog();
                    }
                }
            });
        }
        checkDefineNoteVoice();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The navigator receives router commands only while the activity is resumed; onPause
        // removes it.
        navigatorHolder.setNavigator(navigator);
        
        // The listener stays set until onStop, so it is absent between onStart and the first
        // onResume.
        mainScreenSelecter.setListener(this);
        // Purchase state and deep links are checked again each time the activity returns to the
        // foreground.
        checkPurchase();
        initDeepLink();
    }
    
    @Override
    protected void onPause() {
        navigatorHolder.removeNavigator();
        super.onPause();
    }
    
    @Override
    protected void onStop() {
        mainScreenSelecter.removeListener();
        
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        // Clears the reference set in onCreate before the activity is destroyed.
        activityReferenceHolder.cleanActivityReference();
        super.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
        // The visible tab gets the back press first. The presenter and the default handling run
        // only when that fragment's listener returns true, and if no visible fragment implements
        // the listener, the press does nothing.
        boolean backHandled = false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        
        Fragment currentFragment = null;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isVisible()) {
                currentFragment = fragment;
                break;
            }
        }
        
        if (currentFragment instanceof BackButtonListener) {
            backHandled = ((BackButtonListener) currentFragment).onBackPressed();
        }
        
        if (backHandled) {
            presenter.onBackPressed();
            super.onBackPressed();
        }
    }
    
    @Override
    public Router getRouter() {
        return router;
    }
    
    @Override
    public void setCurrentTab(MainTabFragment.MainTabType tabType) {
        // Selecting the menu item goes through onNavigationItemSelected, which performs the
        // fragment switch.
        bottomNavigationView.setSelectedItemId(tabType.getMenuItemId());
    }
    
    /**
     * Requires mBillingClient from onCreate. Results come back to the purchases-updated listener
     * set in initBillingClient.
     */
    public  void launchBilling(SkuDetails sku) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
        mBillingClient.launchBillingFlow(this, params);
    }
    
    @Override
    public void pay(SkuDetails sku, IBuyingVotesCallback iBuyingVotesCallback) {
        // The callback is kept until consumption succeeds in payment; a new pay call replaces any
        // earlier one.
        this.iBuyingVotesCallback = iBuyingVotesCallback;
        launchBilling(sku);
    }
    
    public void checkPurchases(){
    
        // Subscribed without a scheduler. The result is ignored, errors are printed and reported
        // to crash reporting, and the subscription is handed to disposeOnDestroy.
        Disposable disposablePurchase = billing.checkPurchase()
   
                .subscribe(result -> {
    
                }, error -> {error.printStackTrace(); FirebaseCrash.report(error);});
    
        disposeOnDestroy(disposablePurchase);
    
    }
    
    
    @Override
    public void onSuccessPay() {
        // skips
    }
    
    @Override
    public void onFailurePay(String error) {
        // skips
    }
}
