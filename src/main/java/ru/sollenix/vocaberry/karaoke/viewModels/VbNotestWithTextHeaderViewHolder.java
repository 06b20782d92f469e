/*
 * Header row of a RecyclerView list of notes that shows an info button. The constructor looks up
 * the button once, and bind routes its clicks to the given screen interface's showInfoAlertDialog.
 */
package ru.sollenix.vocaberry.karaoke.viewModels;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third.ThirdStepViewInterface;

public class VbNotestWithTextHeaderViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageButton btnInfo;

    public VbNotestWithTextHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        btnInfo = itemView.findViewById(R.id.btn_info);
    }

    public void bind(ThirdStepViewInterface viewInterface) {
        // Each bind replaces the previous listener, so a recycled holder always calls the
        // interface from its latest bind.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewInterface.showInfoAlertDialog();
            }
        });
    }

}
