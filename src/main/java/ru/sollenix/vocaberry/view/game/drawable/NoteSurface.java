/*
 * Draws a scrolling strip of prerendered note images for a track lasting durationMs. The timeline
 * is cut into consecutive chunks, each one visible screen long, and a chunk asks
 * gameDynamicContent for its bitmap the first time it is shown. Each onDraw uses the currentMs set
 * through setData to pick the chunk holding the current time and the chunk after it. It draws the
 * two side by side, shifted left by the time already elapsed in the current chunk, and drops
 * cached bitmaps outside those two.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.NumberInterval;
import ru.sollenix.vocaberry.sound.VisibleScreen;

class NoteSurface extends VbDynamicDrawable {

    private final GameDynamicContent gameDynamicContent;
    private final VisibleScreen visibleScreen;
    private final Long durationMs;

    /**
     * Stays null until the first onDraw builds it.
     */
    private List<BitmapWithTimeInterval> bitmaps;

    public NoteSurface(GameDynamicContent gameDynamicContent,
                       VisibleScreen visibleScreen,
                       Long durationMs){


        this.visibleScreen = visibleScreen;
        this.gameDynamicContent = gameDynamicContent;
        this.durationMs = durationMs;
    }

    @Override
    public void onStaticDraw(Canvas canvas) {
        //empty
    }

    /**
     * Chunks start at multiples of visibleMs, which is what lets onDraw use currentMs % visibleMs
     * as the offset into the current chunk. Example: visibleMs 4000 and durationMs 9000 give
     * [0,3999], [4000,7999] and [8000,11999], so the last chunk may run past the end; durationMs 0
     * still yields one chunk.
     */
    private List<BitmapWithTimeInterval> createBitmaps(Long durationMs) {

        List<BitmapWithTimeInterval> bitmapWithTimeIntervals = new ArrayList<>();

        Long startOfInterval = 0L;
        while (startOfInterval <= durationMs){
            BitmapWithTimeInterval bitmapWithTimeInterval = new BitmapWithTimeInterval(
                    new NumberInterval<>(startOfInterval, startOfInterval + visibleScreen.getVisibleMs() -1L),
                    null
            );

            bitmapWithTimeIntervals.add(bitmapWithTimeInterval);
            startOfInterval = startOfInterval + visibleScreen.getVisibleMs();
        }

        return bitmapWithTimeIntervals;
    }

    @Override
    public void onDraw(Canvas canvas) {


        if(bitmaps == null){
            this.bitmaps = createBitmaps(durationMs);
        }

        // Example: with visibleMs 4000 and currentMs 5500, chunk [4000,7999] is shifted left by
        // 1500 ms times the pixelsInMs factor, and the next chunk starts 2500 ms' worth of pixels
        // from the left edge, so the two meet edge to edge.
        Bitmap current = currentCacheImage(canvas.getWidth(), canvas.getHeight(), currentMs);
        if(current != null) {
            canvas.drawBitmap(current, (int) (visibleScreen.pixelsInMs(canvas.getWidth()) * (- (currentMs % visibleScreen.getVisibleMs()) )), 0, null);
        }

        Bitmap next = nextCacheImage(canvas.getWidth(), canvas.getHeight(), currentMs);
        if(next != null) {
            canvas.drawBitmap(next, (int) (visibleScreen.pixelsInMs(canvas.getWidth()) * ((- (currentMs % visibleScreen.getVisibleMs()) ) + visibleScreen.getVisibleMs())), 0, null);
        }
    }

    /**
     * Finds the chunk containing currentMs + visibleMs, which is the chunk after the current one,
     * and clears the cached bitmaps of every later chunk; returns null past the last chunk.
     */
    private Bitmap nextCacheImage(int width, int height, Long currentMs) {
        Long startOfNext = currentMs + visibleScreen.getVisibleMs();
        BitmapWithTimeInterval bitmapCache = Stream.ofNullable(bitmaps)
                .filter(value -> value.interval.contains(startOfNext))
                .findFirst().orElse(null);


        if (bitmapCache != null) {
            Stream.ofNullable(bitmaps).forEach(bitmap -> {
                if(bitmap.interval.start() > bitmapCache.interval.start()){
                    bitmap.bitmap = null;
                }
            });
        }

        return bitmapCache != null ? bitmapCache.bitmap(width, height) : null;
    }

    /**
     * Clears the bitmaps of chunks earlier than the one containing currentMs, so when both lookups
     * succeed only the current and next chunks keep images; returns null when currentMs lies
     * beyond every chunk.
     */
    private Bitmap currentCacheImage(int width, int height, Long currentMs) {

        BitmapWithTimeInterval bitmapCache = Stream.ofNullable(bitmaps)
                .filter(value -> value.interval.contains(currentMs))
                .findFirst().orElse(null);

        if (bitmapCache != null) {
            Stream.ofNullable(bitmaps).forEach(bitmapWithTimeInterval -> {
                if(bitmapWithTimeInterval.interval.start() < bitmapCache.interval.start()){
                    bitmapWithTimeInterval.bitmap = null;
                }
            });
        }

        return bitmapCache != null ? bitmapCache.bitmap(width, height) : null;
    }

    @Override
    public Integer priority() {
        return 1;
    }

    public class BitmapWithTimeInterval {
        NumberInterval<Long> interval;
        Bitmap bitmap;

        public BitmapWithTimeInterval(NumberInterval<Long> interval, Bitmap bitmap) {
            this.interval = interval;
            this.bitmap = bitmap;
        }

        /**
         * Renders on the first request at the given canvas size and reuses that image until a
         * lookup clears it.
         */
        public Bitmap bitmap(int width, int height){
            if(bitmap == null){


                bitmap = gameDynamicContent.createStaticBitmapForPositionMs(
                        this.interval.start(),
                        width,
                        height
                );

            }
            return bitmap;
        }
    }
}
