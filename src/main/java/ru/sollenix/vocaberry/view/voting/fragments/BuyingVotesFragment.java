/*
 * Lets the user pick how many votes to buy, shows the price, and starts payment through
 * BillingRepository. The seek bar runs from 1 to the repository's maximum. Each move shows the
 * count scaled by VotingHelper's coefficient and requests a new price; the livePrice observer
 * writes that price onto the pay button. The pay button passes the current position, with this
 * fragment as the IBuyingVotesCallback, and onSuccess leaves the screen. A header area shows the
 * signed-in user's avatar or initials, or else a profile button that triggers sign-in.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.VotingActivity;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.CustomIndicatorSeekBar;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.OnSeekChangeListener;
import ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar.SeekParams;
import ru.sollenix.vocaberry.view.voting.interfaces.IBuyingVotesCallback;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.repository.BillingRepository;
import ru.sollenix.vocaberry.view.voting.utils.VotingHelper;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class BuyingVotesFragment extends Fragment implements IBuyingVotesCallback {
    private FrameLayout contentBuy;
    private CustomIndicatorSeekBar votesIndicator;
    private Button btnPayment;
    private ImageButton btnBack;
    private CircleImageView userPreview;
    private TextView userNameShort;
    private ImageButton btnProfile;
    private FrameLayout profileBtnLayout;
    private ImageView imgSale;
    /**
     * Set only by the second newInstance. When null, navigation goes to the hosting
     * VotingActivity.
     */
    private VotingFragment parentFragment;


    public static BuyingVotesFragment newInstance() {
        return new BuyingVotesFragment();
    }

    public static BuyingVotesFragment newInstance(VotingFragment fragment) {
        BuyingVotesFragment buyFragment = new BuyingVotesFragment();
        buyFragment.parentFragment = fragment;
        return buyFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.buying_votes_fragment, container, false);
        initGUI(root);

        return root;
    }

    private void initGUI(View root) {
        contentBuy = root.findViewById(R.id.content_buy);
        imgSale = root.findViewById(R.id.img_sale);

        btnBack = root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> goToBack());

        btnPayment = root.findViewById(R.id.btn_payment);
        // The amount paid for is the raw seek bar position, not the scaled number shown on the
        // label.
        btnPayment.setOnClickListener(view ->
                BillingRepository.getInstance().toPay(votesIndicator.getProgress(), this)
        );
        profileBtnLayout = root.findViewById(R.id.profile_btn_layout);
        profileBtnLayout.setOnClickListener(view -> {
            User user = UserRepository.getInstance().getUser();
            // A tap signs the user in when no user is known, otherwise it opens the profile. The
            // parent fragment handles it when present; otherwise the activity, cast to
            // VotingActivity, does.
            if (getActivity() != null && parentFragment == null) {
                if (user == null)
                    ((VotingActivity) getActivity()).signIn();
                else ((VotingActivity) getActivity()).openProfileFragment();
            } else {
                if (user == null) parentFragment.signIn();
                else parentFragment.openProfileFragment();
            }
        });

        userPreview = root.findViewById(R.id.user_preview);
        userNameShort = root.findViewById(R.id.user_name_short);

        btnProfile = root.findViewById(R.id.btn_profile);
        // Made non-clickable so taps on the icon reach profileBtnLayout's listener.
        btnProfile.setClickable(false);

        // Range and start are set before initSeekBar, so its first label uses position 1.
        // getPrice(1) asks for the price of that starting amount, and the button text is set when
        // livePrice emits.
        votesIndicator = root.findViewById(R.id.votes_indicator);
        votesIndicator.setMin(1);
        votesIndicator.setProgress(1);
        votesIndicator.setMax(BillingRepository.getInstance().getMaxVotes());
        BillingRepository.getInstance().getPrice(1);
        initSeekBar();
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if (user != null) {
                String avatar = user.getAvatar();
                if (avatar != null && !avatar.isEmpty()) {
                    Glide.with(getActivity()).load(avatar).into(userPreview);
                } else {
                    // Initials are the first letter of each space-separated word. Empty pieces
                    // from repeated spaces are skipped, so "ab  cd" gives "ac".
                    String shortName = "";
                    for (String str : user.getName().split(" "))
                        if (!str.equals(""))
                            shortName += str.substring(0, 1);
                    userNameShort.setText(shortName);
                }

                btnProfile.setVisibility(View.GONE);
                userPreview.setVisibility(View.VISIBLE);
                // Initials are shown only when there is no avatar, matching the branch above.
                userNameShort.setVisibility(avatar == null || avatar.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                btnProfile.setVisibility(View.VISIBLE);
                userPreview.setVisibility(View.GONE);
                userNameShort.setVisibility(View.GONE);
            }
        });

        // A null value counts as false, so the sale badge stays hidden until true arrives.
        BillingRepository.getInstance().liveShowingSale().observe(getViewLifecycleOwner(), isShowedSale ->
                imgSale.setVisibility(isShowedSale != null && isShowedSale ? View.VISIBLE : View.GONE));
        BillingRepository.getInstance().livePrice().observe(getViewLifecycleOwner(), price -> {
            if (price != null) {
                String toPay = getString(R.string.to_pay);
                btnPayment.setText(toPay + " " + price);
            }
        });
    }

    private void goToBack() {
        if (parentFragment != null)
            parentFragment.onBackPressed();
        else if (getActivity() != null)
            getActivity().onBackPressed();
    }

    private void initSeekBar() {
        // The label shows the bought amount times the coefficient; with a coefficient of 5,
        // position 3 would read 15.
        votesIndicator.setVoteProgress(VotingHelper.getInstance().getVocaberryVoteCoefficient() * votesIndicator.getProgress());
        votesIndicator.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                votesIndicator.setVoteProgress(VotingHelper.getInstance().getVocaberryVoteCoefficient() * seekParams.progress);
                // Each seek step requests a price for the new position, and the button updates
                // through the livePrice observer.
                BillingRepository.getInstance().getPrice(votesIndicator.getProgress());
            }

            @Override
            public void onStartTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(CustomIndicatorSeekBar customIndicatorSeekBar) {
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSuccess() {
        goToBack();
    }

    /**
     * Nothing happens on failure, so the user stays on this screen with the pay button still
     * available.
     */
    @Override
    public void onFailure() {
    }
}
