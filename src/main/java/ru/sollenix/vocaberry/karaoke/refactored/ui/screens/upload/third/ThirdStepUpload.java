/*
 * Lists the upload's VbNotes behind a header row and lets the user edit each note's text and its
 * break kind through a dialog. Each time the menu becomes visible, setMenuVisibility prepends a
 * header note to the activity-scoped UploadViewModel's notes and showContent installs a new
 * VbNotesWithTextAdapter, passing this fragment to it. editWordClickListener opens the edit
 * dialog, which writes the text and one of NEW_BLOCK, NEW_LINE, NEW_WORD or NONE back into the
 * note when it closes and then refreshes the adapter. showInfoAlertDialog opens a separate dialog
 * that only has an OK button.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload.third;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.adapter.VbNotesWithTextAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.model.VbNote;
import ru.sollenix.vocaberry.karaoke.viewModels.UploadViewModel;
import ru.sollenix.vocaberry.sound.NewBlockOrLine;

public class ThirdStepUpload extends BaseFragment implements ThirdStepViewInterface {

    private RecyclerView listNotes;
    /**
     * Holds the latest info dialog so its OK button can dismiss it; each call to
     * createAndShowInfoAlertDialog replaces it.
     */
    private Dialog dialog;

    private UploadViewModel uploadViewModel;

    /**
     * Kept so the edit dialog can refresh the list after changing a note; null until showContent
     * has run.
     */
    private VbNotesWithTextAdapter adapter;


    public static ThirdStepUpload newInstance() {
        return new ThirdStepUpload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGUI(view);
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_third_step_upload;
    }

    @Override
    public void setProButtonVisible(boolean isVisible) { }

    private void initGUI(View root) {
        // Scoped to the activity, so the same UploadViewModel instance is shared with every
        // fragment of that activity that asks for it.
        uploadViewModel = ViewModelProviders.of(getActivity()).get(UploadViewModel.class);
        listNotes = root.findViewById(R.id.list_notes);
        listNotes.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    private void createAndShowInfoAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.alert_info_upload, null, false);
        AppCompatTextView ok = v.findViewById(R.id.btn_ok);
        // The listener reads the field when clicked, and by then it has been set below.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        builder.setView(v);
        dialog = builder.create();
        // A transparent window background keeps the default dialog frame from being drawn behind
        // the custom view.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        // The list is rebuilt on every visible transition; hiding does nothing.
        if (visible) {
            List<VbNote> vbNotes = new ArrayList<>();
            // A note built from null and flagged as header always takes position 0; a null notes
            // list leaves it as the only row.
            VbNote vbNote = new VbNote(null);
            vbNote.setHeader(true);
            vbNotes.add(vbNote);

            // This local shadows the listNotes RecyclerView field; the field itself is untouched
            // here.
            List<VbNote> listNotes = uploadViewModel.getNotes();

            if (listNotes != null) {
                vbNotes.addAll(listNotes);
            }
            showContent(vbNotes);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showContent(List<VbNote> vbNoteList) {
        // A new adapter is made on every call, so the field always points at the one currently
        // shown.
        adapter = new VbNotesWithTextAdapter(vbNoteList, this);
        listNotes.setAdapter(adapter);
    }

    @Override
    public void editWordClickListener(VbNote item) {
        createAndShowEditWordAlertDialog(item);
    }

    @Override
    public void showInfoAlertDialog() {
        createAndShowInfoAlertDialog();
    }

    private void createAndShowEditWordAlertDialog(final VbNote item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.edit_word_alert, null, false);
        final AppCompatEditText valueWord = v.findViewById(R.id.value_word);

        final AppCompatCheckBox bloc = v.findViewById(R.id.bloc);
        final AppCompatCheckBox line = v.findViewById(R.id.line);
        final AppCompatCheckBox word = v.findViewById(R.id.word);
        final AppCompatTextView pref = v.findViewById(R.id.prefix);

        // The boxes and prefix are preset before any listener is attached, so this preset does not
        // trigger the listeners below. Block shows "/", line shows "\", and word and none hide the
        // prefix.
        switch (item.getVbNoteWithText().getText().getNewBlockOrLine()) {
            case NEW_BLOCK:
                bloc.setChecked(true);
                line.setChecked(false);
                word.setChecked(false);
                pref.setText("/");
                pref.setVisibility(View.VISIBLE);
                break;
            case NEW_LINE:
                pref.setText("\\");
                bloc.setChecked(false);
                line.setChecked(true);
                word.setChecked(false);
                pref.setVisibility(View.VISIBLE);
                break;
            case NEW_WORD:
                pref.setVisibility(View.GONE);
                bloc.setChecked(false);
                line.setChecked(false);
                word.setChecked(true);
                break;
            case NONE:
                bloc.setChecked(false);
                line.setChecked(false);
                word.setChecked(false);
                pref.setVisibility(View.GONE);
                break;
        }

        // Only react when a box gets checked, so unchecking the others doesn't cascade back
        bloc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                line.setChecked(false);
                word.setChecked(false);
                pref.setText("/");
                pref.setVisibility(View.VISIBLE);
            }
        });

        // Same pattern as the block box: checking line unchecks the other two and shows "\";
        // unchecking a box changes nothing else.
        line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                bloc.setChecked(false);
                word.setChecked(false);
                pref.setText("\\");
                pref.setVisibility(View.VISIBLE);
            }
        });

        // Checking word unchecks the other two and hides the prefix.
        word.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                line.setChecked(false);
                bloc.setChecked(false);
                pref.setVisibility(View.GONE);
            }
        });

        valueWord.setText(item.getVbNoteWithText().getText().getText());
        builder.setView(v);


        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Changes are saved on every dismissal, not only on a button, so closing the dialog in any
        // way still writes the text and break kind.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                item.getVbNoteWithText().getText().setText(String.valueOf(valueWord.getText()));

                // Block wins over line and line over word; since the listeners keep at most one
                // box checked, this order only decides between one box or none, and no box checked
                // gives NONE.
                if (bloc.isChecked()) {
                    item.getVbNoteWithText().getText().setNewBlockOrLine(NewBlockOrLine.NEW_BLOCK);
                } else {
                    if (line.isChecked()) {
                        item.getVbNoteWithText().getText().setNewBlockOrLine(NewBlockOrLine.NEW_LINE);
                    } else {
                        if (word.isChecked()) {
                            item.getVbNoteWithText().getText().setNewBlockOrLine(NewBlockOrLine.NEW_WORD);
                        } else {
                            item.getVbNoteWithText().getText().setNewBlockOrLine(NewBlockOrLine.NONE);
                        }
                    }
                }
                // The adapter is only notified of the change; the list itself is not rebuilt.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Starts from the window's current attributes, so only size and gravity change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.show();
        // The attributes are applied after show(), so they replace whatever size the window got
        // when it was shown.
        dialog.getWindow().setAttributes(lp);
    }
}
