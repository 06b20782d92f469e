/*
 * Holds the full-screen flag in a ViewModel, so it outlives configuration changes such as
 * rotation.
 */
package ru.sollenix.vocaberry.view.voting.viewModels;

import androidx.lifecycle.ViewModel;

public class YoutubeViewModel extends ViewModel {
    private boolean isFullScreen = false;

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

}
