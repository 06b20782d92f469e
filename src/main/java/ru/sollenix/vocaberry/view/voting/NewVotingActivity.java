/*
 * Shows one VotingFragment in the voting container and sends Back to it while the fragment's child
 * back stack holds more than one entry; otherwise Back closes the activity.
 */
package ru.sollenix.vocaberry.view.voting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class NewVotingActivity extends AppCompatActivity {
    private VotingFragment votingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_voting);
        initVotingFragment();
    }

    private void initVotingFragment() {
        votingFragment = new VotingFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.voting_container, votingFragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the fragment only when its child stack has two or more entries; with one or
        // none the activity finishes instead of popping.
        if ((votingFragment != null ? votingFragment.getChildFragmentCount() : 0) > 1 && votingFragment != null) {
            if (votingFragment != null) {
                votingFragment.onBackPressed();
            }
        } else {
            finish();
        }
    }
}
