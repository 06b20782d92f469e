/*
 * Event that carries an animation direction. Each Direction holds a layout resource id in frame,
 * and TO_START, its only value, points at the game activity layout.
 */
package ru.sollenix.vocaberry.view.eventbus;

import ru.sollenix.vocaberry.karaoke.R;

public class AnimationEvent {
    private final Direction direction;

    public enum Direction {

        TO_START(R.layout.activity_game);

        public final int frame;

        Direction(int frame) {
            this.frame = frame;
        }
    }

    public AnimationEvent(Direction direction) {
        this.direction = direction;
    }

    public Direction direction() {
        return direction;
    }
}
