package ru.sollenix.vocaberry.view.game;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.PriorityQueue;
import java.util.Queue;

import ru.sollenix.vocaberry.sound.VisibleScreen;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

/**
 * The note lane of the game screen. It draws its adapter's layers in priority order and turns
 * gestures into song time: a horizontal drag scrolls the song, a tap starts or pauses it.
 */
public class GameView extends View {

    private GameAdapter adapter = new GameAdapter();
    private OnViewScrollListener onViewScrollListener;
    private final GestureDetector gestureDetector;
    private final Fps fps;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fps = new Fps();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                VisibleScreen visibleScreen = adapter.visibleScreen();
                if (onViewScrollListener == null || visibleScreen == null
                        || Math.abs(distanceX) < Math.abs(distanceY)) {
                    return false;
                }
                // distanceX is the last position minus the new one: dragging left is positive
                // and moves forward in time, dragging right moves back.
                onViewScrollListener.onScroll((int) (distanceX / visibleScreen.pixelsInMs(getWidth())));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (onViewScrollListener != null) {
                    onViewScrollListener.onFling();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onViewScrollListener != null) {
                    onViewScrollListener.onSingleTap();
                }
                return true;
            }
        });
    }

    /**
     * A null adapter (a song without notes) leaves the view empty.
     */
    public void setAdapter(GameAdapter adapter) {
        this.adapter = adapter != null ? adapter : new GameAdapter();
        this.adapter.attach(this);
        invalidate();
    }

    public GameAdapter getAdapter() {
        return adapter;
    }

    public void setOnViewScrollListener(OnViewScrollListener onViewScrollListener) {
        this.onViewScrollListener = onViewScrollListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long start = System.currentTimeMillis();
        // Rebuilt every frame because polling empties the queue; lower priorities draw first.
        Queue<VbDrawable> drawables = new PriorityQueue<>(adapter.drawables());
        long end = System.currentTimeMillis();
        fps.addToInitDrawables(end - start);
        while (!drawables.isEmpty()) {
            start = System.currentTimeMillis();
            VbDrawable drawable = drawables.poll();
            drawable.onDraw(canvas);
            end = System.currentTimeMillis();
            fps.addToDrawSingle(end - start, drawable);
        }
        fps.newFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
