/*
 * Lets the user pick a karaoke source file as the first upload step and records the choice in an
 * activity-scoped UploadViewModel. Tapping the file field shows a dialog listing mounted storage
 * volumes, which getAllPaths finds through reflection on the StorageManager. Picking a volume
 * dismisses the dialog and opens a MaterialFilePicker rooted at that path. The picker's result
 * returns through onActivityResult, which accepts paths containing .mid or .kar, stores the name
 * and path in the view model and raises its next-active flag. On view creation, a choice the view
 * model already holds is shown again and turns next back on.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.adapter.StorageChooseAdapter;
import ru.sollenix.vocaberry.karaoke.refactored.base.BaseFragment;
import ru.sollenix.vocaberry.karaoke.refactored.customViews.CustomEditText;
import ru.sollenix.vocaberry.karaoke.viewModels.UploadViewModel;

public class FirstUploadStep extends BaseFragment {

    /**
     * Request code tagging the picker launch, so onActivityResult can tell its result from others;
     * the launch and the check must use this same constant.
     */
    private static final int FILE_PICKER_REQUEST_CODE = 1;

    private CustomEditText enterFile;
    /**
     * Holds the storage dialog most recently built by createAlertChooseStorage, so the adapter's
     * click callback can dismiss it; null until the first tap on the field.
     */
    Dialog chooseDialog = null;

    /**
     * Fetched in initParameters from the activity scope, so it is shared with any other fragment
     * of the same activity that asks for UploadViewModel; null until onViewCreated has run.
     */
    private UploadViewModel uploadViewModel;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_first_upload_step;
    }

    public static FirstUploadStep newInstance() {
        return new FirstUploadStep();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setProButtonVisible(boolean proButtonVisible) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view must be wired before initParameters, because that step may write into
        // enterFile.
        initGUI(view);
        initParameters();
    }

    private void initParameters() {
        uploadViewModel = ViewModelProviders.of(getActivity()).get(UploadViewModel.class);
        String name = uploadViewModel.getSongName();

        // Both the name and the path must be set for the step to count as done; a name without a
        // path leaves the field empty and the next flag unchanged.
        if (name != null && uploadViewModel.getPath() != null) {
            enterFile.setText(name);
            uploadViewModel.getIsActiveNext().setValue(true);
        }
    }

    private void initGUI(View view) {
        enterFile = view.findViewById(R.id.enter_file);
        enterFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createAlertChooseStorage();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Launches the picker for this fragment, so its result comes back to this fragment's
     * onActivityResult under FILE_PICKER_REQUEST_CODE; hidden files are not listed and browsing
     * starts at rootPath.
     */
    private void openFileManager(String rootPath) {
        new MaterialFilePicker()
                .withSupportFragment(this)
                .withRequestCode(FILE_PICKER_REQUEST_CODE)
                .withHiddenFiles(false)
                .withRootPath(rootPath)
                .start();
    }

    private void createAlertChooseStorage(){
        List<String> allPaths = new ArrayList<>();
        // Volumes are queried again on each tap, so a card mounted since the last tap appears; if
        // none are found, the dialog opens with an empty list.
        allPaths.addAll(getAllPaths());

        StorageChooseAdapter adapter = new StorageChooseAdapter(allPaths, new StorageChooseInterface() {
            @Override
            public void itemClick(String path) {
                // Dismissing first keeps the chooser from staying on screen behind the picker.
                if (chooseDialog != null){
                    chooseDialog.dismiss();
                }
                openFileManager(path);
            }
        });


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog_choose_storage_view, null, false);
        RecyclerView pathList = view.findViewById(R.id.list_path);


        pathList.setLayoutManager(new LinearLayoutManager(getContext()));
        pathList.setAdapter(adapter);

        builder.setView(view);
        chooseDialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        chooseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        chooseDialog.show();

        // The shown window's params are copied and then overridden, so the dialog wraps its
        // content and sits centered instead of taking the default width.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(chooseDialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        chooseDialog.show();
        chooseDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other request codes are ignored, and the view model is
        // left untouched.
        if (requestCode == FILE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                String filePath = data.getStringExtra("result_file_path");

                // This is a substring match on the whole path: /music/song.kar passes, while
                // /music/song.mp3 shows the error toast and changes nothing.
                if (filePath != null && (filePath.contains(".mid") || filePath.contains(".kar"))) {
                    uploadViewModel.getIsActiveNext().setValue(true);
                    // The song name is the last path segment; for example,
                    // /storage/emulated/0/song.mid gives song.mid.
                    String[] name = filePath.split("/");
                    uploadViewModel.setSongName(name[name.length - 1]);
                    uploadViewModel.setPath(filePath);
                    enterFile.setText(filePath);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_to_choice_file), Toast.LENGTH_SHORT).show();
                }
            } catch (NullPointerException exception) {
                // A null pointer anywhere above, such as a result with no intent, switches the
                // next flag off instead of crashing the fragment.
                uploadViewModel.getIsActiveNext().setValue(false);
            }
        }
    }

    /**
     * Looks up the storage service through the host activity, so it can only be called while the
     * fragment is attached.
     */
    StorageManager getStorageManager() {
        return (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
    }

    // Lists mounted storage volumes through the hidden StorageVolume API
    public List<String> getAllPaths() {
        List<String> paths = new ArrayList<>();
        // Each volume is asked for its state, and only volumes reporting Environment.MEDIA_MOUNTED
        // add their path; null paths are skipped. Any reflection or invocation failure is caught
        // and logged, and the paths gathered before the failure are returned, which may be an
        // empty list.
        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumes = getStorageManager().getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method getState = storageVolumeClazz.getMethod("getState");
            Object result = getVolumes.invoke(getStorageManager());
            // The volume list comes back as an untyped array object, so java.lang.reflect.Array
            // reads its length and elements.
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String state = (String) getState.invoke(storageVolumeElement);
                if (state != null && state.equals(Environment.MEDIA_MOUNTED)) {
                    String path = (String) getPath.invoke(storageVolumeElement);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }
}
