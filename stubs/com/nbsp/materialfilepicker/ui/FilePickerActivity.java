// Part of the MaterialFilePicker replacement (see MaterialFilePicker): the picking screen. It lists the folder it is
// in (folders first, by name; hidden entries only when asked), opens a folder on tap, goes up on Back until the root,
// and on a file finishes with RESULT_OK and the file's path in the extra "result_file_path".
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * This screen extends the plain Activity and shows only a path line over a ListView, and it reads
 * only the start path and hidden-files extras, whereas the library's picker is an
 * AppCompatActivity with a toolbar that also takes file filters, a title and further extras.
 */
public class FilePickerActivity extends Activity {
    public static final String ARG_START_PATH = "arg_start_path";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private File root;
    private File current;
    private boolean showHidden;
    private TextView pathView;
    private ListView listView;
    private final List<File> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String start = getIntent().getStringExtra(ARG_START_PATH);
        root = new File(start != null ? start : "/");
        showHidden = getIntent().getBooleanExtra(ARG_SHOW_HIDDEN, false);
        current = savedInstanceState != null && savedInstanceState.getString("current") != null
                ? new File(savedInstanceState.getString("current")) : root;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        pathView.setPadding(pad, pad, pad, pad);
        listView = new ListView(this);
        layout.addView(pathView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = shown.get(position);
            if (file.isDirectory()) {
                current = file;
                show();
            } else {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getPath()));
                finish();
            }
        });
        show();
    }

    private void show() {
        shown.clear();
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(f -> f.getName().toLowerCase()));
            for (File f : files) {
                if (showHidden || !f.isHidden()) shown.add(f);
            }
        }
        List<String> names = new ArrayList<>();
        for (File f : shown) names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        pathView.setText(current.getPath());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (!current.equals(root) && current.getParentFile() != null) {
            current = current.getParentFile();
            show();
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current", current.getPath());
    }
}
