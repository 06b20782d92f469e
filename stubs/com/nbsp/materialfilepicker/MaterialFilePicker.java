// Replacement for MaterialFilePicker (com.nbsp:materialfilepicker), not served. Builds the Intent for FilePickerActivity,
// a screen listing the folders and files under the root path, and starts it for a result from the fragment given; the
// path picked comes back in the extra "result_file_path".
package com.nbsp.materialfilepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

public class MaterialFilePicker {
    private Fragment supportFragment;
    private int requestCode;
    private boolean hiddenFiles;
    private String rootPath;

    public MaterialFilePicker withSupportFragment(Fragment fragment) {
        supportFragment = fragment;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean show) {
        hiddenFiles = show;
        return this;
    }

    public MaterialFilePicker withRootPath(String rootPath) {
        this.rootPath = rootPath;
        return this;
    }

    public void start() {
        if (supportFragment == null) throw new IllegalStateException("Fragment must be set");
        Intent intent = new Intent(supportFragment.requireContext(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.ARG_START_PATH, rootPath)
                .putExtra(FilePickerActivity.ARG_SHOW_HIDDEN, hiddenFiles);
        supportFragment.startActivityForResult(intent, requestCode);
    }
}
