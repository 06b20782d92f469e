package ru.sollenix.vocaberry.karaoke.refactored.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import ru.sollenix.vocaberry.karaoke.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does (SplashActivity, past the first-launch voice setup) and
 * follows it to the main screen; small helpers to look at and tap the screens.
 */
public final class FromStart {

    private FromStart() {
    }

    /** Splash, then the activity it starts; the voice range counts as set. */
    public static Activity mainScreen() throws Exception {
        // static state outlives a test in Robolectric's sandbox: keep only this test's activities
        if (!started.isEmpty() && started.get(0).get().getApplication() != RuntimeEnvironment.getApplication()) {
            started.clear();
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("SHARED_SETTINGS", Context.MODE_PRIVATE).edit()
                .putBoolean("VOCAL_RANGE_WASNT_SET", false).commit();
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the intent's activity, settles, and starts the activity it starts in turn. */
    public static Activity follow(Intent intent) throws Exception {
        start(intent);
        return start(nextStarted());
    }

    /** Waits for the next activity that the app starts. */
    public static Intent nextStarted() throws InterruptedException {
        return nextStarted(intent -> true);
    }

    /** Waits for the next started activity that is wanted, passing over the others. */
    public static Intent nextStarted(Predicate<Intent> wanted) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && wanted.test(next[0]));
        return next[0];
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public static Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        started.add(controller);
        Activity activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Closes every activity started so far, as leaving the app does. */
    public static void closeAll() throws InterruptedException {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        started.clear();
        settle();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper (other threads and processes answer on it) until done, for at least a
     * minute, a bound that a slow, loaded machine does not reach (counted, since app-package
     * clocks follow the test's).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The activity's whole window. */
    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a tab of the main screen's bottom bar. */
    public static void tab(Activity main, int id) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(id);
        settle();
    }

    /** The view under root that shows text (searched depth-first among the shown views). */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits (idling the main looper, then awaiting it) until root shows text; null if it never does. */
    public static View shown(View root, String text) throws InterruptedException {
        View[] view = {withText(root, text)};
        for (int i = 0; view[0] == null && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(50);
            view[0] = withText(root, text);
        }
        if (view[0] == null) {
            // rows below the small test window are not laid out: lay the shown lists out tall
            try {
                await(() -> {
                    layOutShownLists(root);
                    return (view[0] = withText(root, text)) != null;
                });
            } catch (AssertionError notShown) {
                return null;
            }
        }
        return view[0];
    }

    private static void layOutShownLists(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) laidOut((RecyclerView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) layOutShownLists(group.getChildAt(i));
        }
    }

    /** The row of a list (a direct child of a RecyclerView) that shows text. */
    public static View row(View root, String text) throws InterruptedException {
        View view = shown(root, text);
        assertNotNull(text + " not shown in " + texts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    public static void click(View view) throws InterruptedException {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** Every TextView text under root that is shown. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Lays a RecyclerView out tall enough to bind all its rows. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static void assertShown(View root, String... expected) throws InterruptedException {
        for (String text : expected) {
            shown(root, text);
            List<String> shown = texts(root);
            assertEquals(text + " in " + shown, true, shown.contains(text));
        }
    }
}
