/*
 * Final step of the link builder: it reads the finished link from the view model it shares with
 * the other steps and puts it in the text field. This happens when the pager makes the step
 * visible, or when the view is created while the step is already visible. Showing the link also
 * switches on Next. The copy button puts the field's text on the clipboard, and the share button
 * sends it through a system chooser.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.builderDeepLink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText;

/**
 * Last step: shows the song link made from the earlier steps, to copy or to share.
 */
public class LinkCopyStep extends BaseFragment {

    @BindView(R.id.first_header)
    TextView firstHeader;
    @BindView(R.id.second_header)
    TextView secondHeader;
    @BindView(R.id.enter_copy_link)
    CustomEditText enterCopyLink;
    @BindView(R.id.btn_share_link)
    Button btnSaveLink;
    @BindView(R.id.btn_copy_link)
    ImageButton btnCopyLink;

    private MainBuilderDeepLinkViewModel mainBuilderDeepLinkViewModel;

    public static LinkCopyStep newInstance() {
        return new LinkCopyStep();
    }

    /**
     * The pager calls this with true when the step is shown, after the earlier steps were filled.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Before the view is bound, or after it is unbound, the field is null, and showing the
        // link is left to onViewCreated.
        if (menuVisible && enterCopyLink != null) {
            showLink();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainBuilderDeepLinkViewModel = ViewModelProviders.of(getParentFragment()).get(MainBuilderDeepLinkViewModel.class);
        btnCopyLink.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label only describes the clip. The copied text is whatever the field holds now,
            // including any edit by the user.
            clipboard.setPrimaryClip(ClipData.newPlainText("song", enterCopyLink.getText().toString()));
            Toast.makeText(getContext(), R.string.song_link_copied, Toast.LENGTH_SHORT).show();
        });
        btnSaveLink.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, enterCopyLink.getText().toString());
            // The chooser uses the second header's text as its title.
            startActivity(Intent.createChooser(sharingIntent, secondHeader.getText()));
        });
        // Covers a visibility change that arrived while there was no view, when setMenuVisibility
        // skipped showLink.
        if (isMenuVisible()) {
            showLink();
        }
    }

    private void showLink() {
        // Read again each time the step is shown, so edits made in earlier steps appear when the
        // user comes back.
        enterCopyLink.setText(mainBuilderDeepLinkViewModel.getLink());
        mainBuilderDeepLinkViewModel.getIsActiveNext().setValue(true);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_link_copy_step;
    }
}
