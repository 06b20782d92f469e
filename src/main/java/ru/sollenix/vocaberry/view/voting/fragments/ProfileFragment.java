/*
 * Shows the signed-in user's vote count and full name, plus either the avatar or initials over a
 * placeholder when there is no avatar. The screen follows UserRepository.liveUser for as long as
 * its view exists and caches the latest user for analytics calls. Back, edit, buy votes and
 * sign-out go to the parent VotingFragment when one was given, otherwise to the host
 * VotingActivity. On sign-out, the repository user is cleared only inside the callback that runs
 * after the host finishes signing out.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.VotingActivity;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.utils.VotingHelper;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class ProfileFragment extends Fragment {
    
    private TextView amountOfVoice;
    private TextView userNameFull;
    private TextView userNameShort;
    private CircleImageView userPreview;
    private ImageButton btnBack;
    private LinearLayout payVotes;
    private LinearLayout exitProfile;
    private TextView edit;
    private View root;
    /**
     * Set by newInstance. A fragment the system recreates has this field null again, which is why
     * onCreate looks it up once more.
     */
    private VotingFragment parentFragment;
    private User currentUser;
    
    public static ProfileFragment newInstance(VotingFragment parent) {
        ProfileFragment f = new ProfileFragment();
        f.parentFragment = parent;
        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the actual parent is reused only when it is a VotingFragment;
        // otherwise navigation falls back to the activity.
        if (parentFragment == null && savedInstanceState != null
                && getParentFragment() instanceof VotingFragment) {
            parentFragment = (VotingFragment) getParentFragment();
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.profile_fragment, container, false);
        ButterKnife.bind(this, root);
        initGUI(root);
        return root;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }
    
    private void initGUI(View root) {
        amountOfVoice = root.findViewById(R.id.amount_of_voice);
        btnBack = root.findViewById(R.id.btn_back);
        payVotes = root.findViewById(R.id.pay_votes);
        exitProfile = root.findViewById(R.id.exit_profile);
        edit = root.findViewById(R.id.edit);
        userNameFull = root.findViewById(R.id.user_name);
        userNameShort = root.findViewById(R.id.user_name_short);
        userPreview = root.findViewById(R.id.user_profile);
        // The fragment's view is the lifecycle owner. A null user is ignored, so the screen keeps the
        // last values shown. The cached user feeds the analytics calls.
        UserRepository.getInstance().liveUser().observe(getViewLifecycleOwner(), user -> {
            if (user != null) {
                currentUser = user;
                amountOfVoice.setText(String.valueOf(user.getVotes()));
                userNameFull.setText(user.getName());
                String avatar = user.getAvatar();
                String name = user.getName();
                String shortName = "";
                
                
                // Initials are hidden first and shown again only in the no-avatar branch, so a
                // user who gains an avatar does not keep stale initials.
                userNameShort.setVisibility(View.INVISIBLE);
                if (avatar != null && !avatar.isEmpty()) {
                    
                    // Glide and the placeholder need the activity; while the fragment is detached,
                    // the picture is left as it was.
                    if (getActivity() != null) {
                        
                        Glide.with(getActivity())
                                .load(avatar)
                                .apply(new RequestOptions().override(600, 600))
                                .into(userPreview);
                    }
                } else {
                    if (getActivity() != null) {
                        userPreview.setImageDrawable(getActivity().getResources()
                                .getDrawable(R.drawable.user_preview_empty));
                        
                    }
                    // The text from VotingHelper.getShortName is shown over the placeholder image.
                    shortName = VotingHelper.getShortName(name);
                    userNameShort.setText(shortName);
                    userNameShort.setVisibility(View.VISIBLE);
                    
                }
            }
        });
        // Back goes to the parent fragment if one is set, otherwise to the activity's back press;
        // nothing happens if the fragment is detached and has no parent.
        btnBack.setOnClickListener(view -> {
            if (parentFragment != null) {
                
                parentFragment.onBackPressed();
            } else {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
        
        // The analytics event is sent only once a user has arrived, but navigation to the editor
        // happens either way.
        edit.setOnClickListener(view -> {
            if (currentUser != null) {
                AnalyticEvents.getInstance().sendClickOnEditProfile(currentUser.getEmail(), currentUser.getName());
            }
            
            
            if (getActivity() != null && parentFragment == null) {
                ((VotingActivity) getActivity()).openProfileEditingFragment();
            } else {
                parentFragment.openProfileEditingFragment();
            }
            
        });
        
        payVotes.setOnClickListener(view -> {
            // The event is tagged with the profile place, so this tap is told apart from other
            // buy-vote buttons.
            AnalyticEvents.getInstance().sendClickOnBuyVote(AnalyticEvents.ClickOnBuyVotePlace.profile);
            if (getActivity() != null && parentFragment == null) {
                ((VotingActivity) getActivity()).openBuyingVotesFragment();
            } else {
                parentFragment.openBuyingVotesFragment();
            }
        });
        
        exitProfile.setOnClickListener(view -> {
            
            if (currentUser != null) {
                AnalyticEvents.getInstance().sendClickLogout(currentUser.getEmail());
            }
            // The logout event is sent first. After sign-out completes, the host is told through
            // onExitProfile before the repository user is cleared.
            if (getActivity() != null && parentFragment == null) {
                ((VotingActivity) getActivity()).signOut(() -> {
                    
                    ((VotingActivity) getActivity()).onExitProfile();
                    UserRepository.getInstance().exitUser();
                });
                
            } else {
                parentFragment.signOut(() -> {
                    parentFragment.onExitProfile();
                    UserRepository.getInstance().exitUser();
                });
                
            }
        });
        
        
    }
}
