/*
 * Tutorial step showing a title, a description and a bundled video played with EasyVideoPlayer. A
 * play button with a shadow overlay covers the player. Tapping the button starts playback and
 * hides both. Tapping the layer over the video pauses it, and the player callback shows the
 * overlay again on pause, error or completion. resetPlayer, which is public, stops a playing video
 * and returns the view to that start state.
 */
package ru.sollenix.vocaberry.view.tutorial.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.google.firebase.analytics.FirebaseAnalytics;

import icepick.Icepick;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class VideoTutorialFragment extends VbTutorialFragment {

    /**
     * Set by newInstance through the setters and read in onCreateView.
     */
    String title ;
    String description;
    /**
     * Raw resource id of the video, appended to the android.resource URI in onCreateView and
     * resetPlayer.
     */
    int videoRes;
    private EasyVideoPlayer player;
    private ImageView playButton;
    private View shadow;
    private FirebaseAnalytics analytics;

    public static VideoTutorialFragment newInstance(String title, String description, int videoRes) {
        VideoTutorialFragment fragment = new VideoTutorialFragment();
        fragment.setTitle(title);
        fragment.setDescription(description);
        fragment.setVideoRes(videoRes);
        return fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVideoRes(int videoRes) {
        this.videoRes = videoRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());

        View rootView = inflater.inflate(R.layout.fragment_video_tutorial, container, false);
        player = (EasyVideoPlayer) rootView.findViewById(R.id.player);
        playButton = (ImageView) rootView.findViewById(R.id.play_demo_button);
        shadow = rootView.findViewById(R.id.shadow);
        View clickableLayer = rootView.findViewById(R.id.clickableLayer);

        TextView title = (TextView) rootView.findViewById(R.id.titleTextView);
        title.setText(this.title);
        TextView description = (TextView) rootView.findViewById(R.id.descriptionTextView);
        description.setText(this.description);

        // Pausing goes through the player callback, where onPaused brings back the play button and
        // shadow.
        clickableLayer.setOnClickListener(v -> player.pause());
        // Starting playback hides the overlay. The callback shows it again, so the button always
        // reflects whether the video is running.
        playButton.setOnClickListener(v -> {
            player.start();
            playButton.setVisibility(View.GONE);
            shadow.setVisibility(View.GONE);
        });

        // Only onPaused, onError and onCompletion act; each restores the overlay so the user can
        // start again. The other callbacks are intentionally empty.
        player.setCallback(new EasyVideoCallback() {
            @Override
            public void onStarted(EasyVideoPlayer player) {

            }

            @Override
            public void onPaused(EasyVideoPlayer player) {
                playButton.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPreparing(EasyVideoPlayer player) {

            }

            @Override
            public void onPrepared(EasyVideoPlayer player) {

            }

            @Override
            public void onBuffering(int percent) {

            }

            @Override
            public void onError(EasyVideoPlayer player, Exception e) {
                playButton.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompletion(EasyVideoPlayer player) {
                playButton.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRetry(EasyVideoPlayer player, Uri source) {

            }

            @Override
            public void onSubmit(EasyVideoPlayer player, Uri source) {

            }
        });
        player.setSource(Uri.parse("android.resource://ru.sollenix.vocaberry/" + videoRes));
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    public void resetPlayer() {
        // Acts only while playing. A paused or finished video is left alone because its callback
        // already made the overlay visible.
        if (player != null && player.isPlaying()) {
            player.stop();
            // After stop and reset the player needs its source set again before it can be played,
            // so the same URI is reassigned.
            player.reset();
            player.setSource(Uri.parse("android.resource://ru.sollenix.vocaberry/" + videoRes));
            setPlayButtonAndShadowVisible();
        }
    }

    private void setPlayButtonAndShadowVisible() {
        // Shared by resetPlayer to restore the start-state overlay; the player callbacks set the
        // same two views inline.
        playButton.setVisibility(View.VISIBLE);
        shadow.setVisibility(View.VISIBLE);
    }

    @Override
    public TutorialFragmentType getTutorialFragmentType() {
        return TutorialFragmentType.VIDEO_TUTORIAL;
    }
}
