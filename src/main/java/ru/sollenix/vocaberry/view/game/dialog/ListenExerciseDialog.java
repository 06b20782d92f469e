/*
 * Plays back a recorded exercise in a dialog and lets the user save the recording locally or
 * upload and share it. The constructor builds the dialog, binds its views with ButterKnife and
 * hands them to the shared AudioWife player. show does nothing if that setup failed. Download asks
 * for a name and then a directory, and writeRecord copies the file there. Share uploads to
 * Firebase Storage, fetches the download URL and offers it through a share chooser. AudioWife is a
 * single shared player, so it is paused before each action and released when the dialog is
 * dismissed.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.nononsenseapps.filepicker.FilePickerActivity;

import java.io.File;
import java.util.UUID;

import ru.sollenix.vocaberry.karaoke.refactored.utils.audio.AudioWife;

import org.apache.commons.io.FileUtils;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.sound.ExerciseRecord;

/**
 * Owns one MaterialDialog per recording, and keeps the activity so it can start pickers and show
 * toasts.
 */
public class ListenExerciseDialog {
  private ExerciseRecord exerciseRecord;
  /**
   * Display name "lesson — exercise"; download replaces it with the user's entry, and writeRecord
   * uses it as the file name.
   */
  private String exerciseName;
  /**
   * Underscore-joined name used only for the uploaded file's storage path.
   */
  private String exerciseNameInEnglish;
  private MaterialDialog dialog;
  /**
   * Set when the player cannot be set up; show checks it so a broken dialog never opens.
   */
  private boolean playerInitFailed;

  @BindView(R.id.playButton)
  AppCompatImageView playButton;
  @BindView(R.id.pauseButton)
  AppCompatImageView pauseButton;
  @BindView(R.id.mediaSeekBar)
  AppCompatSeekBar mediaSeekBar;
  @BindView(R.id.runTime)
  AppCompatTextView runTime;
  @BindView(R.id.totalTime)
  AppCompatTextView totalTime;
  @BindView(R.id.songName)
  AppCompatTextView songName;
  @BindView(R.id.withMusicCheckBox)
  AppCompatCheckBox withMusicCheckBox;
  @BindView(R.id.downloadButton)
  LinearLayout downloadButton;
  @BindView(R.id.shareButton)
  LinearLayout shareButton;

  private Activity context;

  public ListenExerciseDialog(Activity context, ExerciseRecord exerciseRecord, String lessonName, String exerciseName, String exerciseNameInEnglish) {
    this.context = context;
    this.exerciseRecord = exerciseRecord;
    // Spaces become underscores in both parts, e.g. "Lesson 1" and "Warm up" give
    // "Lesson_1-Warm_up".
    this.exerciseNameInEnglish = String.format("%s-%s", lessonName.replaceAll(" ", "_"), exerciseNameInEnglish.replace(" ", "_"));
    // E.g. "Lesson 1" and "Warm up" give "Lesson 1 — Warm up".
    this.exerciseName = String.format("%s — %s", lessonName, exerciseName);

    dialog = new MaterialDialog.Builder(context)
            .customView(R.layout.dialog_listen_excercise, false)
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .dismissListener(dialogInterface -> {
              // The player is a shared instance, so it is paused and released on every dismissal
              // to free it for the next dialog.
              AudioWife.getInstance().pause();
              AudioWife.getInstance().release();
            })
            .build();

    // Binding must come before the lines below, which read the bound views.
    ButterKnife.bind(this, dialog);
    // The parameter shadows the field here, so the title shows only the exercise name, without the
    // lesson prefix.
    songName.setText(exerciseName);

    initAudioPlayer();
  }

  public void show() {
    // Skips showing when initAudioPlayer failed; its error toast has already been shown.
    if (playerInitFailed) return;
    dialog.show();
  }

  /**
   * Loads the local voice record into the shared player and gives it the play, pause, seek bar and
   * time views to drive.
   */
  private void initAudioPlayer() {
    try {
      Uri uri = Uri.fromFile(new File(exerciseRecord.getPathToVoiceRecord()));
      AudioWife.getInstance().init(context, uri)
              .setPlayView(playButton)
              .setPauseView(pauseButton)
              .setSeekBar(mediaSeekBar)
              .setRuntimeView(runTime)
              .setTotalTimeView(totalTime);
    } catch (Exception e) {
      // String.valueOf keeps the log call from receiving null when the exception has no message.
      Log.e("VOCABERRY", String.valueOf(e.getMessage()), e);
      playerInitFailed = true;
      FirebaseCrash.report(new Exception("Cannot initiate Audio Player", e));
      Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
      dialog.dismiss();
    }
  }

  @OnClick({R.id.downloadButton, R.id.shareButton})
  void onViewClicked(View view) {
    // Both buttons pause playback first, so the audio does not keep playing under the next dialog
    // or activity.
    switch (view.getId()) {
      case R.id.downloadButton:
        AudioWife.getInstance().pause();
        download();
        break;
      case R.id.shareButton:
        AudioWife.getInstance().pause();
        share();
        break;
    }
  }

  private void download() {
    // The entered name replaces exerciseName before the directory picker opens, so writeRecord
    // saves under the new name.
    new EnterNameDialog(context, exerciseName, enteredName -> {
      exerciseName = enteredName;
      initAndShowDirPickerDialog();
    }).show();
  }

  private void initAndShowDirPickerDialog() {
    File mPath = createDir();
    // Null means storage is not mounted or the directory step failed, so no picker is started.
    if (mPath == null) return;

    Intent intent = new Intent(context, FilePickerActivity.class);
    intent.putExtra(FilePickerActivity.EXTRA_SINGLE_CLICK, false);
    intent.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, true);
    intent.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_DIR);
    intent.putExtra(FilePickerActivity.EXTRA_START_PATH, mPath.getAbsolutePath());
    // The chosen directory comes back to the activity's onActivityResult with request code 112.
    context.startActivityForResult(intent, 112);
  }

  private File createDir() {
    if (isExternalStorageWritable()) {
      try {
        // mkdirs returns false when the directory already exists; that result is not checked, so
        // the path is returned either way.
        File mPath = new File("sdcard/vocaberry/downloads");
        mPath.mkdirs();
        return mPath;
      } catch (Exception e) {
        Log.e("VOCABERRY", e.getMessage(), e);
        FirebaseCrash.report(new Exception("Cannot create directory to save user records", e));
        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
      }
    }
    // Reached when external storage is not mounted or when the try block failed.
    return null;
  }

  /**
   * Copies the voice record into the given directory as exerciseName plus ".mp3"; nothing happens
   * if storage is not mounted.
   */
  public void writeRecord(String directoryToSaveRecord) {
    if (isExternalStorageWritable()) {
      try {
        FileUtils.copyFile(new File(exerciseRecord.getPathToVoiceRecord()), new File(directoryToSaveRecord + File.separator + exerciseName + ".mp3"));
        Toast.makeText(context, context.getString(R.string.file_saved), Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
        Log.e("VOCABERRY", e.getMessage(), e);
        FirebaseCrash.report(new Exception("Cannot write record file on sdcard", e));
        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
      }
    }
  }

  private boolean isExternalStorageWritable() {
    String state = Environment.getExternalStorageState();
    return Environment.MEDIA_MOUNTED.equals(state);
  }

  private void share() {
    // The upload path groups files by the per-install id, e.g.
    // "user-shared-exercises/<id>/Lesson_1-Warm_up.mp3".
    final StorageReference exerciseRecordReference = FirebaseStorage.getInstance()
            .getReference()
            .child("user-shared-exercises/" + getUserGUID() + "/" + String.format("%s%s", exerciseNameInEnglish, ".mp3"));

    Toast.makeText(context, context.getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
    exerciseRecordReference
            .putFile(Uri.fromFile(new File(exerciseRecord.getPathToVoiceRecord())))
            .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
              @Override
              public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                // Rethrowing makes the chained task fail, so the completion listener sees the
                // upload error instead of a URL request.
                if (!task.isSuccessful()) {
                  throw task.getException();
                }
                return exerciseRecordReference.getDownloadUrl();
              }
            })
            .addOnCompleteListener(task -> {
              // The chooser is offered only after both the upload and the URL fetch succeed.
              if (task.isSuccessful()) {
                Uri uri = task.getResult();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        String.format("%s\n%s\n\n%s https://play.google.com/store/apps/details?id=ru.sollenix.vocaberry",
                                exerciseName, uri.toString(), context.getString(R.string.recorded_with)));
                context.startActivity(Intent.createChooser(sharingIntent, "Share recording"));
              }
            });
  }

  /**
   * Returns a random id created on the first call and kept in preferences, so later uploads from
   * this install share one folder.
   */
  private String getUserGUID() {
    String userGuid;
    SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE);
    if (!sharedPreferences.contains("USER_GUID")) {
      userGuid = UUID.randomUUID().toString();
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("USER_GUID", userGuid);
      // apply saves in the background, but the new id is returned straight away, so callers do not
      // wait on the write.
      editor.apply();
    } else {
      userGuid = sharedPreferences.getString("USER_GUID", "");
    }
    return userGuid;
  }

  private void renameVoiceRecordCacheFile(String newName) {
    try {
      File file = new File(exerciseRecord.getPathToVoiceRecord());
      file.renameTo(new File(exerciseRecord.getPathToVoiceRecord().replace(file.getName(), String.format("%s%s", newName, ".mp3"))));
    } catch (Exception e) {
      Log.e("VOCABERRY", e.getMessage(), e);
      FirebaseCrash.report(new Exception("Cannot rename voice record file in cache", e));
      Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
      dialog.dismiss();
    }
  }
}
