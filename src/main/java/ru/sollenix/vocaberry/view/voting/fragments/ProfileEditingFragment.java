/*
 * Lets the signed-in user change their first name, last name and avatar, then sends the changes
 * through UserRepository.editUser. onCreate reads the user and its avatar from UserRepository, and
 * onCreateView then builds the views and wires their listeners in initGUI. The pending avatar
 * choice lives in liveAvatar as null (untouched), a picked path or the "delete_photo" marker. Its
 * observer and both text watchers lead to updateSaveBtn, which enables Save only when the input
 * differs from the loaded name or avatar. Image picking and back navigation go to the parent
 * VotingFragment when one was given, otherwise to the host VotingActivity.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.AnalyticEvents;
import ru.sollenix.vocaberry.view.voting.VotingActivity;
import ru.sollenix.vocaberry.view.voting.VotingFragment;
import ru.sollenix.vocaberry.view.voting.interfaces.IEditUser;
import ru.sollenix.vocaberry.view.voting.models.User;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class ProfileEditingFragment extends Fragment {

    private ProgressBar progressBar;
    /**
     * Pending avatar choice: null until the user picks or deletes a photo, then a picked path or
     * the "delete_photo" marker.
     */
    private MutableLiveData<String> liveAvatar;
    private View root;
    
    private ImageButton btnDeletePhoto;
    private ImageButton btnEditPreview;
    private ImageButton btnBack;
    
    private TextView userNameShort;
    private CircleImageView userPreview;
    private MaterialButton btnSave;
    
    private TextInputEditText editName;
    private TextInputEditText editFamily;
    
    /**
     * First and second words of the loaded name, kept as the baseline that updateSaveBtn compares
     * the edit fields against.
     */
    private String firstName;
    private String secondName;
    
    /**
     * Set only by newInstance(VotingFragment); when null, image picking and back navigation fall
     * back to the host activity.
     */
    private VotingFragment parentFragment;
    
    private User currentUser;
    /**
     * Avatar captured in onCreate. It tells whether a picked path is really new, and it is the
     * value saved when nothing was picked.
     */
    private String oldAvatar;
    
    public static ProfileEditingFragment newInstance() {
        return new ProfileEditingFragment();
    }
    
    /**
     * Builds the fragment for use inside a VotingFragment, which then handles image picking and
     * back presses.
     */
    public static ProfileEditingFragment newInstance(VotingFragment fragment) {
        ProfileEditingFragment f = new ProfileEditingFragment();
        f.parentFragment = fragment;
        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveAvatar = new MutableLiveData<String>();
        // The user must already be cached in UserRepository when this fragment is created, because
        // getAvatar is called on it right away.
        currentUser = UserRepository.getInstance().getUser();
        oldAvatar = currentUser.getAvatar();
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        root = inflater.inflate(R.layout.profile_editing_fragment, container, false);
        initGUI();
        return root;
    }
    
    
    private void initGUI() {
        progressBar = (ProgressBar) root.findViewById(R.id.progress);
        btnSave = (MaterialButton) root.findViewById(R.id.btn_save);
        btnDeletePhoto = (ImageButton) root.findViewById(R.id.btn_delete_photo);
        btnEditPreview = (ImageButton) root.findViewById(R.id.btn_edit_photo);
        
        
        // The picker reports a path through the callback. Setting that path on liveAvatar triggers
        // the observer, which redraws the preview and rechecks Save.
        btnEditPreview.setOnClickListener(view -> {
            if (getActivity() != null && parentFragment == null) {
                
                ((VotingActivity) getActivity()).pickImage(path -> {
                    liveAvatar.setValue(path);
                });
            } else {
                parentFragment.pickImage(path -> {
                    liveAvatar.setValue(path);
                });
            }
            
        });
        
        // Deletion is only recorded as a marker here. Nothing is sent until Save, where the marker
        // becomes an empty avatar.
        btnDeletePhoto.setOnClickListener(v -> {
            liveAvatar.setValue("delete_photo");
        });
        
        
        userNameShort = (TextView) root.findViewById(R.id.user_name_short);
        userPreview = (CircleImageView) root.findViewById(R.id.user_preview);
        
        
        editName = (TextInputEditText) root.findViewById(R.id.txtTextNotification);
        editFamily = (TextInputEditText) root.findViewById(R.id.edit_second_name);
        
        
        btnBack = (ImageButton) root.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            if (parentFragment != null) {
                parentFragment.onBackPressed();
            } else {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
        
        
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
    
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
    
            @Override
            public void afterTextChanged(Editable s) {
                // A blank first name disables Save at once; otherwise the full comparison in
                // updateSaveBtn decides.
                String value = String.valueOf(s).trim();
                if(value!=null && !value.isEmpty()) {
                    updateSaveBtn();
                }else{
                    editSaveBtn(false);
                }
            }
        });
        editFamily.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
        
            @Override
            public void afterTextChanged(Editable s) {
                updateSaveBtn();
            }
        });
        // Save starts disabled. Setting the loaded names below fires the watchers, and the final
        // call after them sets the button's state again.
        editSaveBtn(false);
        if (currentUser != null) {
            editSaveBtn(false);
            String avatar = currentUser.getAvatar();
            // Splits on single spaces, so "Anna Ivanova" gives ["Anna", "Ivanova"]. A double space
            // yields empty pieces, which the initials loop skips.
            String[] names = currentUser.getName().split(" ");
            if (avatar != null && !avatar.isEmpty()) {
                userNameShort.setVisibility(View.INVISIBLE);
                btnDeletePhoto.setVisibility(View.VISIBLE);
    
                
                // When there is an avatar, the initials label is hidden and the image is loaded
                // resized to 600 by 600.
                Glide.with(getActivity())
                        .load(avatar)
                        .apply(new RequestOptions().override(600, 600))
                        .into(userPreview);
            } else {
                btnDeletePhoto.setVisibility(View.INVISIBLE);
                
                String shortName = "";
    
                // Builds initials from the first letter of each non-empty piece; for example,
                // "Anna Ivanova" gives "AI".
                for (String name : names) {
                    
                    if (!name.isEmpty())
                        shortName = shortName.concat(name.substring(0, 1));
                }
                userPreview.setImageDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.user_preview_empty));
                userNameShort.setText(shortName);
                userNameShort.setVisibility(View.VISIBLE);
            }
            // Only the first two pieces fill the fields, so for "Anna Maria Ivanova" the third
            // word is not shown. If the name has no space, secondName stays null and the family
            // field keeps its layout value.
            if(names.length>0) {
                firstName = names[0];
                editName.setText(firstName);
                if(names.length>1) {
                    secondName = names[1];
                    editFamily.setText(secondName);
                }
            }
    
            // Re-evaluates Save from the avatar alone. Because oldAvatar was taken from this same
            // user in onCreate, Save is enabled only when the user's current avatar differs from
            // that snapshot.
            editSaveBtn(oldAvatar == null ? currentUser.getAvatar() != null
                    : !oldAvatar.trim().equals(currentUser.getAvatar()));
        }
        btnSave.setOnClickListener(view -> {
            
            // A tap does nothing unless the user has a non-empty uuid, which is the key passed to
            // editUser.
            if (currentUser.getUuid() != null && !currentUser.getUuid().isEmpty()) {
                
                AnalyticEvents.getInstance().sendClickOnSaveProfile(currentUser.getEmail(),currentUser.getName());
    
                // If the user neither picked nor deleted a photo this session, the snapshot avatar
                // is used, so the comparison below sees no change.
                String avatar = liveAvatar.getValue();
                
                if(avatar==null){
                    avatar = oldAvatar;
                }
                Map<String, Object> parametrs = new HashMap<>();
                
                // The two fields are joined with one space and are not trimmed, so an empty last
                // name gives, for example, "Anna ".
                parametrs.put("name", editName.getText()+" "
                        +editFamily.getText());
                parametrs.put("email", currentUser.getEmail());
                // Defaults to the current avatar. The marker replaces it with an empty string. A
                // picked path replaces it only if it differs from oldAvatar after trimming: old
                // "a.jpg" with picked "b.jpg" sends "b.jpg".
                parametrs.put("avatar", currentUser.getAvatar());
                if(avatar!=null && avatar.trim().equals("delete_photo")){
                    parametrs.put("avatar","");
                }else if (avatar!=null && (oldAvatar == null || !oldAvatar.trim().equals(avatar.trim())) ){
                    parametrs.put("avatar",avatar);
                }
                parametrs.put("lang",UserRepository.getInstance().getCurrentLocaleCode());
                
                // The button stays hidden behind the progress bar until editUser answers, so a
                // second tap cannot send another request; onFailure restores it.
                btnSave.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                
                UserRepository.getInstance().editUser(getActivity(), currentUser.getUuid(), parametrs, new IEditUser() {
                    @Override
                    public void onSuccessEdit() {
                        // On success the fragment leaves through the activity's back press, even
                        // when it is embedded in a VotingFragment.
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                    
                    @Override
                    public void onFailure() {
                        progressBar.setVisibility(View.INVISIBLE);
                        btnSave.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), R.string.error_edit_profile, Toast.LENGTH_SHORT).show();
                    }
                });
                
            }
        });
        // Observed with the fragment as lifecycle owner. A path redraws the preview, while null,
        // an empty value or the marker brings back the placeholder and initials.
        liveAvatar.observe(this, s -> {
            if(s!=null && !s.isEmpty() && !s.equals("delete_photo")) {
                userNameShort.setVisibility(View.INVISIBLE);
                btnDeletePhoto.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(s)
                        .into(userPreview);
            }else {
                btnDeletePhoto.setVisibility(View.INVISIBLE);
                String shortName = "";
                String[] names = currentUser.getName().split(" ");
                for (String name : names) {
                    
                    if (!name.isEmpty())
                        shortName = shortName.concat(name.substring(0, 1));
                }
                userPreview.setImageDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.user_preview_empty));
                userNameShort.setText(shortName);
                userNameShort.setVisibility(View.VISIBLE);
            }
            // Any value other than the captured avatar counts as a change, including the delete marker.
            updateSaveBtn();
            
        });
        
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
    }
    
    private void updateSaveBtn() {
        String name = String.valueOf(editName.getText()).trim().toLowerCase();
        String family = String.valueOf(editFamily.getText()).trim().toLowerCase();
        // Save is off when there was no loaded first name, when the first name is blank, or when
        // the user had a last name and cleared it. An empty last name is allowed if there was none
        // before.
        if (firstName == null || name.isEmpty() || (secondName != null && family.isEmpty())) {
            editSaveBtn(false);
            return;
        }
        // The comparison ignores case and surrounding spaces, so changing "anna" to " Anna "
        // counts as no change.
        String stored = secondName == null ? "" : secondName.trim().toLowerCase();
        String avatar = liveAvatar.getValue();
        // Enabled when either name differs from the loaded one, or when a pending avatar differs
        // from oldAvatar. The delete marker always counts as different unless oldAvatar equals it.
        editSaveBtn(!name.equals(firstName.trim().toLowerCase()) || !family.equals(stored)
                || (avatar != null && (oldAvatar == null || !oldAvatar.trim().equals(avatar.trim()))));
    }
    
    private void editSaveBtn(boolean b) {
        if (b) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }
    
}
