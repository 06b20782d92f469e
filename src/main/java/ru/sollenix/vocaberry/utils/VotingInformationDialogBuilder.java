/*
 * Builds one of four voting information dialogs and shows or hides it on request. The constructor
 * reads the login state from UserRepository and, for a user who is not logged in, builds the
 * authorization dialog whatever type was asked for; otherwise the requested type picks one of the
 * four private builders. Each builder inflates its own layout and wires two buttons. The close
 * button only dismisses. The action button calls the listener's buyVotes or auth and then
 * dismisses, so callers hear about the action choice but never about a close. The vote count
 * passed in is kept in a field and fills the plural texts.
 */
package ru.sollenix.vocaberry.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.viewModels.UserRepository;

public class VotingInformationDialogBuilder {

    private Dialog dialog;
    private IVotingInformationDialogListener iVotingInformationDialogListener;
    /**
     * Read by the builders for the plural texts, so the constructor assigns it before any builder
     * runs.
     */
    private int userVotes;

    /**
     * The requested content; ignored when no user is logged in, because the auth dialog is built
     * instead.
     */
    public enum InformationType {
        THIS_IS_YOUR_VOTES, YOUR_VOTES_IS_EMPTY, AUTHORIZATION_INFO, NOT_ENOUGH_VOTES
    }

    /**
     * Each callback runs before the dialog dismisses itself; with a null listener the action
     * button only dismisses.
     */
    public interface IVotingInformationDialogListener {
        public void buyVotes();

        public void auth();
    }

    public VotingInformationDialogBuilder(InformationType informationType, Context context,
                                          int userVotes,
                                          IVotingInformationDialogListener iVotingInformationDialogListener) {
        this.iVotingInformationDialogListener = iVotingInformationDialogListener;
        // Checked once, here: a login change after construction does not alter the dialog already
        // built.
        boolean isLogin = UserRepository.getInstance().hasUser();
        this.userVotes = userVotes;

        if (!isLogin) {
            dialog = createDialogAboutAuth(context);
            return;
        }
        // Switching on a null type throws NullPointerException, but only for a logged-in user,
        // since the branch above returns first.
        switch (informationType) {
            case THIS_IS_YOUR_VOTES:
                dialog = createDialogAboutYourVotes(context);
                break;
            case AUTHORIZATION_INFO:
                dialog = createDialogAboutAuth(context);
                break;
            case YOUR_VOTES_IS_EMPTY:
                dialog = createDialogYourVotesIsEmpty(context);
                break;
            case NOT_ENOUGH_VOTES:
                dialog = createDialogNotEnoughVotes(context);
                break;
        }

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The transparent background is applied after show, so only the inflated layout's own
            // background is visible around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialogAboutYourVotes(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, like the other three voting builders, so back press and outside touches
        // leave it open; only the close and action buttons dismiss it.
        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.about_your_votes_info_dialog, null, false);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        TextView description = view.findViewById(R.id.description);

        // The vote count both picks the plural form for the current locale and is formatted into
        // the text, so with 5 votes the form for five carries the number 5.
        description.setText(context.getResources().getQuantityString(R.plurals.now_you_have, userVotes, userVotes));

        btnAction.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.buyVotes();
            }
            dismiss();
        });
        btnClose.setOnClickListener(v -> dismiss());
        builder.setView(view);
        return builder.create();
    }

    private Dialog createDialogAboutAuth(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.auth_info_dialog, null, false);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        btnAction.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.auth();
            }
            dismiss();
        });
        btnClose.setOnClickListener(v -> dismiss());
        builder.setView(view);
        return builder.create();
    }

    private Dialog createDialogYourVotesIsEmpty(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.your_dialog_is_empty, null, false);
        TextView description = view.findViewById(R.id.description);


        // The hint about earning votes is filled and made visible only in the karaoke app, with
        // the percent from KaraokeHelper passed to the format as a string; elsewhere the
        // description keeps whatever the layout declares.
        if (((LibApp) LibApp.context()).isKaraoke()) {
            long percent = KaraokeHelper.getInstance().getKaraokeCongratsVoteSongPercent();
            description.setText(context.getString(R.string.votes_can_be_obtained, String.valueOf(percent)));
            description.setVisibility(View.VISIBLE);
        }


        ImageButton btnClose = view.findViewById(R.id.btn_close);
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        btnAction.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.buyVotes();
            }
            dismiss();
        });
        btnClose.setOnClickListener(v -> dismiss());
        builder.setView(view);
        return builder.create();
    }

    private Dialog createDialogNotEnoughVotes(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.not_enough_votes_dailog, null, false);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        TextView description = view.findViewById(R.id.description);
        // As in the your-votes dialog, userVotes selects the plural form and also fills the number
        // into the message.
        description.setText(context.getResources().getQuantityString(R.plurals.plurals_about_not_enough_voice, userVotes, userVotes));
        btnAction.setOnClickListener(v -> {
            if (iVotingInformationDialogListener != null) {
                iVotingInformationDialogListener.buyVotes();
            }
            dismiss();
        });
        btnClose.setOnClickListener(v -> dismiss());
        builder.setView(view);
        return builder.create();
    }
}
