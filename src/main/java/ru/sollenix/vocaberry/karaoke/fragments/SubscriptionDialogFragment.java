/*
 * Dialog that shows one swipeable card per ProFeatures value with a page indicator, and starts a
 * subscription purchase from the unlock button. onCreateView inflates the layout, binds the views,
 * wires the pager to the indicator and creates a Billing tied to this fragment. Activity results
 * go to that Billing, and onDestroyView stops it before unbinding. A successful purchase is posted
 * on the default EventBus as a SuccessSubscriptionEvent for WITH_NO_RESTRICTIONS, and then the
 * dialog closes.
 */
package ru.sollenix.vocaberry.karaoke.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.billing.Billing;
import ru.sollenix.vocaberry.billing.OnPurchaseListener;
import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.repository.KaraokePricesLogic;
import ru.sollenix.vocaberry.view.eventbus.ProFeatures;
import ru.sollenix.vocaberry.view.eventbus.SuccessSubscriptionEvent;

/**
 * Offer of the subscription: pages through the Pro feature cards and buys the karaoke subscription
 * on unlock.
 */
public class SubscriptionDialogFragment extends DialogFragment {

    /**
     * ButterKnife.bind fills these fields in onCreateView, and unbind in onDestroyView sets them
     * back to null, so use them only between those two calls.
     */
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.viewPagerCards)
    ViewPager viewPagerCards;
    @BindView(R.id.btnUnlock)
    LinearLayout btnUnlock;
    @BindView(R.id.tvTimeLeft)
    AppCompatTextView tvTimeLeft;

    private Unbinder unbinder;
    /**
     * A new Billing is created with each view in onCreateView and stopped in onDestroyView.
     */
    private Billing billing;

    public static SubscriptionDialogFragment newInstance() {
        return new SubscriptionDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_subscription, container, false);
        // Binding must come before the lines below, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        viewPagerCards.setAdapter(new ProFeaturesPagerAdapter());
        pageIndicatorView.setViewPager(viewPagerCards);
        billing = new Billing(this);
        // The product id is read from KaraokePricesLogic at each click, not when the view is
        // built.
        btnUnlock.setOnClickListener(v -> billing.purchase(KaraokePricesLogic.getInstance().getInAppId(),
                Billing.ProductType.SUBSCRIPTION, new OnPurchaseListener() {
                    @Override
                    public void onSuccessPurchase() {
                        EventBus.getDefault().post(new SuccessSubscriptionEvent(ProFeatures.WITH_NO_RESTRICTIONS));
                        // dismissAllowingStateLoss does not throw if the purchase completes after
                        // the fragment's state has been saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                }));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, and Billing decides which ones it
        // handles.
        billing.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        billing.stop();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * One card per Pro feature, in the order the features are declared.
     */
    private static class ProFeaturesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ProFeatures.values().length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // ProFeatures builds each card on demand. The card is added to the container and
            // returned as the page key, which isViewFromObject compares by identity.
            ViewGroup card = ProFeatures.values()[position].getView(container);
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
