/*
 * Navigation and account actions the voting screens ask of their host: opening fragments, signing
 * in or out, and picking an image whose result returns through IPickerImage.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public interface IVotingActivity {
    void openBuyingVotesFragment();
    void openAddComment();
    void openSongComments(SongForVotes songForVotes);
    void openProfileFragment();
    void openAddingSongFragment();
    void signIn();
    void pickImage(IPickerImage pickerImage);
    void openProfileEditingFragment();
    void signOut(IUserAuth userAuth);
    void onExitProfile();
    void openLanguageFragment();
}
