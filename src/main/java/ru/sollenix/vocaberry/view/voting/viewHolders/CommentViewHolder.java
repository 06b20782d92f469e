/*
 * Fills one comment row with the author's name, text, vote count and time. The avatar area shows
 * either the downloaded picture or, when no avatar URL is set, a stock picture with the author's
 * initials from VotingHelper.getShortName laid over it.
 */
package ru.sollenix.vocaberry.view.voting.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.models.Comments;
import ru.sollenix.vocaberry.view.voting.utils.VotingHelper;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    private TextView userNameShort;
    private CircleImageView userPreview;
    private TextView commentatorsName;
    private TextView amountVotes;
    private TextView comment;
    private TextView txtTime;


    public CommentViewHolder(@NonNull View itemView) {
        super(itemView);

        userNameShort = itemView.findViewById(R.id.user_name_short);
        userPreview = itemView.findViewById(R.id.user_preview);
        commentatorsName = itemView.findViewById(R.id.author_name);
        amountVotes = itemView.findViewById(R.id.amount_votes);
        comment = itemView.findViewById(R.id.comment);
        txtTime = itemView.findViewById(R.id.txt_time);
    }


    public void bind(Context context, Comments data) {

        // Null name or text become empty strings, so getShortName and setText always receive a
        // string.
        String nameUser = (data.getName() != null) ? data.getName() : "";
        String commentUser = (data.getText() != null) ? data.getText() : "";

        String imgName =  VotingHelper.getShortName(nameUser);
        // Votes are turned into text first, because TextView.setText(int) would read a number as a
        // string resource id.
        String userVotes = String.valueOf(data.getVotes());

        // INVISIBLE hides the initials but keeps their space in the layout. In the other branch,
        // clearing Glide first cancels any load still pending from the row's previous binding,
        // which could otherwise replace the stock picture once it finished.
        if (data.getAvatar() != null && !data.getAvatar().isEmpty()) {
            userNameShort.setVisibility(View.INVISIBLE);
            Glide.with(context).load(data.getAvatar()).into(userPreview);
        } else {
            Glide.with(context).clear(userPreview);
            userPreview.setImageResource(R.drawable.user_preview_empty);
            userNameShort.setText(imgName);
            userNameShort.setVisibility(View.VISIBLE);
        }

        txtTime.setText(data.getTimestamp());
        comment.setText(commentUser);
        commentatorsName.setText(nameUser);
        amountVotes.setText(userVotes);

    }
}
