/*
 * Collects a song order (title, artist, contact channel and value, comment) and charges for it as
 * a one-time in-app purchase through the Play Billing client. When the view is created the form is
 * wired up, the billing connection starts, and on a successful connection the "order_song_01"
 * product is queried. The pay button stays hidden until that product's details arrive, and they
 * also supply the price shown on it. Pressing pay checks title and artist and launches the billing
 * flow. The result comes back in onPurchasesUpdated, which consumes the matching purchase, saves
 * the order through the view model once consumption succeeds, and leaves the screen.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.order;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.model.InfoAboutOrder;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main.MainActivity;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.BackButtonListener;
import ru.sollenix.vocaberry.karaoke.refactored.utils.navigation.RouterProvider;
import ru.sollenix.vocaberry.karaoke.viewModels.OrderSongViewModel;
import ru.terrakok.cicerone.Router;

public class OrderSongFragment extends BaseFragment implements PurchasesUpdatedListener, BackButtonListener {
    private BillingClient billingClient;
    /**
     * Details of the order product; null until the product query returns a match, and only then is
     * the pay button made visible.
     */
    private SkuDetails orderSongSKU;
    private OrderSongViewModel orderSongViewModel;
    private AppCompatEditText nameSong;
    private AppCompatEditText artistName;
    private AppCompatEditText contactValue;
    private AppCompatEditText comment;
    private ChipGroup contactGroup;
    private MaterialButton toPay;
    private TextInputLayout selectedChipLayout;
    private Router router;
    /**
     * Form snapshot taken in payOrder; consumePurchase reads these after the asynchronous purchase
     * completes, so they must be filled before the billing flow starts.
     */
    private String song, type, value, commentText, authorName;
    /**
     * Source of every user-facing string here; filled by the constructor's injection call.
     */
    @Inject
    Resources resources;

    public OrderSongFragment() {
        // Injection runs in the constructor, so resources is set before any lifecycle callback
        // reads it.
        getAppComponent().inject(this);
    }

    public static Fragment newInstance() {
        return new OrderSongFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object and its fields are kept across activity recreation, while
        // onViewCreated still runs again for each new view.
        setRetainInstance(true);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_order_song;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment must implement RouterProvider; the router it returns is what
        // onBackPressed uses to leave this screen.
        router = ((RouterProvider) getParentFragment()).getRouter();
        // initGUI must run before initBilling, because the billing callbacks change toPay's
        // visibility and would hit a null field otherwise.
        initGUI(view);
        initBilling();
        // Used only in consumePurchase, which cannot run until a purchase has completed, so
        // setting it after billing starts is enough.
        orderSongViewModel = ViewModelProviders.of(this).get(OrderSongViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * An unchecked chip group yields type "" rather than an error. Only title and artist are
     * required, and the first missing one gets a Snackbar with no billing flow; for example, title
     * "X" with an empty artist shows error_author.
     */
    private void payOrder() {
        song = nameSong.getText().toString();
        authorName = artistName.getText().toString();
        type = getContactType(contactGroup.getCheckedChipId());
        value = contactValue.getText().toString();
        commentText = comment.getText().toString();

        if (isMissing(song))
            Snackbar.make(getView(), resources.getString(R.string.error_name_song), Snackbar.LENGTH_SHORT).show();
        else if (isMissing(authorName))
            Snackbar.make(getView(), resources.getString(R.string.error_author), Snackbar.LENGTH_SHORT).show();
        else {
            // The button that calls payOrder is made visible only after orderSongSKU has been
            // assigned.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(orderSongSKU).build();
            billingClient.launchBillingFlow(getActivity(), flowParams);
        }
    }

    /**
     * True for null or zero length only, so a whitespace-only entry such as " " counts as filled
     * in.
     */
    private boolean isMissing(String value) {
        return value == null || value.isEmpty();
    }

    private void initBilling() {
        // The fragment is its own purchase listener, so the outcome of launchBillingFlow arrives
        // in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // The product query runs only after an OK setup. Any other code, or a later
                // disconnect, hides the pay button, and nothing here retries the connection.
                if (responseCode == BillingResponse.OK) {
                    setParametersBilling();
                } else {
                    Log.e(OrderSongFragment.class.getSimpleName(), "response code: " + responseCode);
                    toPay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                toPay.setVisibility(View.GONE);
            }
        });
    }

    private void setParametersBilling() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(getSkuNames()).setType(BillingClient.SkuType.INAPP);
        // The callback runs asynchronously and updates the pay button once a matching product is
        // found.
        billingClient.querySkuDetailsAsync(params.build(), (responseCode, skuDetailsList) -> {
            if (responseCode == BillingResponse.OK) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    // This is a substring match, so any product id containing the name qualifies;
                    // if several match, the last one in the list wins.
                    if (skuDetails.getSku().contains("order_song_01")) {
                        orderSongSKU = skuDetails;
                        toPay.setVisibility(View.VISIBLE);
                        toPay.setText(String.format("%s\n%s", resources.getString(R.string.to_pay), skuDetails.getPrice()));
                    }
                }
            } else {
                toPay.setVisibility(View.GONE);
                Log.e(OrderSongFragment.class.getSimpleName(), "response code: " + responseCode);
            }
        });
    }

    private List<String> getSkuNames() {
        List<String> skuList = new ArrayList<>();
        skuList.add("order_song_01");
        return skuList;
    }

    /**
     * The bottom navigation is hidden while this screen is shown, and onBackPressed makes it
     * visible again.
     */
    private void initGUI(View view) {
        ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.GONE);
        LinearLayoutCompat navigationButtonBack = view.findViewById(R.id.navigationButtonBack);
        navigationButtonBack.setOnClickListener(v -> onBackPressed());
        nameSong = view.findViewById(R.id.txt_song_name);
        artistName = view.findViewById(R.id.artist_name);
        contactGroup = view.findViewById(R.id.group_channel);
        // Keeps the chips in step with the selection: only the chip whose id equals checkedId is
        // checked and shows its close icon, and the input hint follows that channel. Every child
        // of contactGroup must be a Chip, or the cast fails.
        contactGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < contactGroup.getChildCount(); i++) {
                Chip chip = (Chip) contactGroup.getChildAt(i);
                if (chip.getId() == checkedId) {
                    chip.setChecked(true);
                    chip.setCloseIconVisible(true);
                    setHintContact(checkedId);
                } else {
                    chip.setChecked(false);
                    chip.setCloseIconVisible(false);
                }
            }
        });
        selectedChipLayout = view.findViewById(R.id.selected_chip_layout);
        contactValue = view.findViewById(R.id.contact_value);
        comment = view.findViewById(R.id.comment);
        TextView linkVk = view.findViewById(R.id.txt_link_vk);
        // LinkMovementMethod makes the links inside this text clickable.
        linkVk.setMovementMethod(LinkMovementMethod.getInstance());
        toPay = view.findViewById(R.id.to_pay);
        // Hidden until the product details arrive in setParametersBilling.
        toPay.setVisibility(View.GONE);
        toPay.setOnClickListener(v -> payOrder());
    }

    /**
     * Ids not listed, including the no-selection id, leave the current hint unchanged.
     */
    private void setHintContact(int checkedId) {
        switch (checkedId) {
            case R.id.chip_telegram:
                setContactValue(resources.getString(R.string.your_telegram));
                break;
            case R.id.chip_whatsapp:
                setContactValue(resources.getString(R.string.your_whatsapp));
                break;
            case R.id.chip_mail:
                setContactValue(resources.getString(R.string.your_mail));
                break;
        }
    }

    /**
     * Maps a checked chip id to the channel label saved with the order, or to an empty string when
     * no listed chip is checked.
     */
    private String getContactType(int checkedId) {
        switch (checkedId) {
            case R.id.chip_telegram:
                return resources.getString(R.string.telegram);
            case R.id.chip_whatsapp:
                return resources.getString(R.string.whatsapp);
            case R.id.chip_mail:
                return resources.getString(R.string.mail);
        }
        return "";
    }

    private void setContactValue(String hint) {
        selectedChipLayout.setHint(hint);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Consuming the purchase lets the same in-app product be bought again. On OK, the purchase
     * time becomes a date, and whitespace and dots in the order id become hyphens ("A.B C" becomes
     * "A-B-C"). The order is then saved with the form snapshot and price, and the screen closes.
     * On failure the code only logs, so no order is stored and the screen stays open.
     */
    private void consumePurchase(final Purchase purchase) {
        billingClient.consumeAsync(purchase.getPurchaseToken(), (consumeResponseCode, s) -> {
            if (consumeResponseCode == BillingResponse.OK) {
                String timeStamp = String.valueOf(purchase.getPurchaseTime());
                String orderId = String.valueOf(purchase.getOrderId());
                orderSongViewModel.setOrderToPreference(new InfoAboutOrder(orderSongViewModel.convertTimeToDate(timeStamp), orderId.replaceAll("[\\s.]", "-")),
                        authorName, song, commentText, value, type, orderSongSKU.getPrice());
                onBackPressed();
            } else {
                Log.e(OrderSongFragment.class.getSimpleName(), "response code: " + consumeResponseCode);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // Any non-OK code, or a null purchase list, is only logged.
        if (responseCode == BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // This is an exact id match, unlike the substring check in setParametersBilling.
                if (purchase.getSku().equals("order_song_01")) {
                    consumePurchase(purchase);
                }
            }
        } else
            Log.e(OrderSongFragment.class.getSimpleName(), "response code: " + responseCode);
    }

    @Override
    public boolean onBackPressed() {
        ((MainActivity) getActivity()).getBottomNavigationView().setVisibility(View.VISIBLE);
        router.exit();
        return true;
    }

    /**
     * Left empty, so this screen ignores the pro-button visibility request.
     */
    @Override
    public void setProButtonVisible(boolean visible) {
    }
}
