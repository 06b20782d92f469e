/*
 * Holds one GameBreathIndicator per breath indicator of the song and draws the visible ones on
 * each dynamic frame. The list is built once in the constructor, and each marker is bound to the
 * note line that matches the sign of its nearest note. onDraw then filters by the currentMs
 * inherited from the base class and draws each remaining marker at that time.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import ru.sollenix.vocaberry.sound.VbBreathIndicator;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class GameBreathIndicators extends VbDynamicDrawable {
    private final VisibleScreen visibleScreen;
    private List<GameBreathIndicator> gameBreathIndicators;

    GameBreathIndicators(Context context, GameStaticContent gameStaticContent, VisibleScreen visibleScreen, List<VbBreathIndicator> vbBreathIndicators) {
        this.visibleScreen = visibleScreen;
        this.gameBreathIndicators = toGameBreathIndicators(context, vbBreathIndicators, gameStaticContent, visibleScreen);
    }

    /**
     * Breath markers move with time, so nothing is drawn in the static pass.
     */
    @Override
    public void onStaticDraw(Canvas canvas) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (gameBreathIndicators == null) {
            return;
        }

        // Visibility is checked per marker on every frame, and only markers inside the visible
        // window are drawn, in list order.
        Stream.ofNullable(Optional.ofNullable(gameBreathIndicators).orElse(Collections.emptyList()))
                .filter(breathIndicator -> visibleScreen.isVisible(currentMs, breathIndicator.getVbBreathIndicator()))
                .forEach(breathIndicator -> breathIndicator.draw(canvas, currentMs));
    }

    @Override
    public Integer priority() {
        return 4;
    }

    /**
     * A null source list yields an empty list; the note line lookup runs here once per marker, not
     * on every frame.
     */
    private List<GameBreathIndicator> toGameBreathIndicators(Context context, List<VbBreathIndicator> vbBreathIndicators, GameStaticContent gameStaticContent, VisibleScreen visibleScreen) {
        return Stream.ofNullable(vbBreathIndicators).map(vbBreathIndicator -> new GameBreathIndicator(
                context,
                vbBreathIndicator,
                gameStaticContent.noteLine(vbBreathIndicator.getNearestNote().sign()),
                visibleScreen)
        ).toList();
    }
}
