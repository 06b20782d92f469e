/*
 * Plays a single YouTube video whose id comes from an intent extra. The player view is initialized
 * by hand and only cues the video once ready, so playback does not start by itself. The
 * full-screen button flips a flag in YoutubeViewModel and requests landscape or portrait
 * orientation. The resulting onConfigurationChanged does the actual switch, updating the player
 * view, MyFullScreenHelper and the flag to match the new orientation.
 */
package ru.sollenix.vocaberry.view.voting.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.utils.MyFullScreenHelper;
import ru.sollenix.vocaberry.view.voting.viewModels.YoutubeViewModel;

public class YoutubePlayerActivity extends AppCompatActivity {

    private YouTubePlayerView youtubePlayerView;
    private MyFullScreenHelper myFullScreenHelper;
    private YoutubeViewModel youtubeViewModel;
    private ConstraintLayout btnFullScreen;
    private ConstraintLayout btnClose;

    /**
     * Intent extra key for the video id; when it is missing or empty, no player is initialized.
     */
    private static final String YOUTUBE_VIDEO_ID = "YOUTUBE_VIDEO_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player_activity);
        youtubeViewModel = ViewModelProviders.of(this).get(YoutubeViewModel.class);
        initGUI();
    }

    private void initGUI() {
        youtubePlayerView = findViewById(R.id.youtubePlayer);
        btnClose = findViewById(R.id.btnClose);
        btnFullScreen = findViewById(R.id.btnFullScreen);
        btnFullScreen.setOnClickListener(v -> {
            onFullScreen();
        });
        btnClose.setOnClickListener(v -> onBackPressed());
        // The helper gets an empty list, so it has no extra views to manage besides its own.
        myFullScreenHelper = new MyFullScreenHelper(this, getAdditionalViews());

        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra(YOUTUBE_VIDEO_ID);
        if (videoUrl != null && !videoUrl.isEmpty()) {
            loadVideo(videoUrl);
        }
    }

    private List<View> getAdditionalViews() {
        return new ArrayList<>();
    }

    private void loadVideo(String videoUrl) {
        // Added as a lifecycle observer so the player view follows the activity's lifecycle.
        getLifecycle().addObserver(youtubePlayerView);

        // Automatic initialization must be off before initialize is called manually.
        youtubePlayerView.setEnableAutomaticInitialization(false);
        youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Cues from 0 seconds, which loads the video without starting playback.
                youTubePlayer.cueVideo(videoUrl, 0);
            }
        }, false);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youtubePlayerView.enterFullScreen();
            myFullScreenHelper.enterFullScreen();
            youtubeViewModel.setFullScreen(true);
        } else {
            youtubePlayerView.exitFullScreen();
            myFullScreenHelper.exitFullScreen();
            youtubeViewModel.setFullScreen(false);
            // Going back to portrait clears the orientation lock set in onFullScreen, so the
            // device can rotate freely again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

    }

    private void onFullScreen() {
        // Flips the flag, then reads it back: false becomes true and landscape is requested. The
        // rotation then reaches onConfigurationChanged, which enters full screen and sets the flag
        // to true again.
        youtubeViewModel.setFullScreen(!youtubeViewModel.isFullScreen());
        if (youtubeViewModel.isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
