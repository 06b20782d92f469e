package ru.sollenix.vocaberry.view.game;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.sound.VisibleScreen;
import ru.sollenix.vocaberry.sound.VoiceProgress;
import ru.sollenix.vocaberry.view.game.drawable.GameDynamicContent;
import ru.sollenix.vocaberry.view.game.drawable.GameStaticContent;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

/**
 * Feeds a GameView with the layers of one song: the note-line grid (static content) and the moving
 * notes, words, chords, breath marks and voice curve (dynamic content), all placed by the time of
 * the song. The empty adapter has no layers, so a view without a song draws nothing.
 */
public class GameAdapter {

    private final GameStaticContent staticContent;
    private final GameDynamicContent dynamicContent;
    private final VisibleScreen visibleScreen;
    private final VoiceProgress voiceProgress;
    private GameView view;

    public GameAdapter(GameStaticContent staticContent,
                       GameDynamicContent dynamicContent,
                       VisibleScreen visibleScreen,
                       VoiceProgress voiceProgress) {
        this.staticContent = staticContent;
        this.dynamicContent = dynamicContent;
        this.visibleScreen = visibleScreen;
        this.voiceProgress = voiceProgress;
        // The layers need a time before their first draw; a new adapter shows the song's start.
        if (dynamicContent != null) {
            dynamicContent.setData(0L);
        }
    }

    GameAdapter() {
        this(null, null, null, null);
    }

    void attach(GameView view) {
        this.view = view;
    }

    /**
     * Called every frame with the playback time: moves the layers to it, follows the last sung
     * note with the grid and redraws the view.
     */
    public void invalidate(Long currentMs) {
        if (dynamicContent != null) {
            dynamicContent.setData(currentMs);
            staticContent.changeViewPort(voiceProgress.lastVoice());
        }
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * A new list on each call; the grid comes as one drawable that draws its cached bitmap.
     */
    List<VbDrawable> drawables() {
        List<VbDrawable> drawables = new ArrayList<>();
        if (dynamicContent != null) {
            drawables.add(staticContent);
            drawables.addAll(dynamicContent.drawables());
        }
        return drawables;
    }

    VisibleScreen visibleScreen() {
        return visibleScreen;
    }

    /**
     * null while the voice is inside the shown lines, 1 above them, 2 below them.
     */
    public LiveData<Integer> getLiveSongAssistant() {
        return dynamicContent == null ? null : dynamicContent.getLiveSongAssistant();
    }

    public void setWordOnNoteVisibility(boolean isVisible) {
        if (dynamicContent != null) {
            dynamicContent.setWordOnNoteVisibility(isVisible);
        }
    }
}
