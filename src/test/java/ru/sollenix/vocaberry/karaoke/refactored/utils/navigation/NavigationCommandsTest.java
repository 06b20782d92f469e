/*
 * Checks that a Cicerone router holds commands while no navigator is set and hands them over when
 * one is set again, as happens across pause and resume. The navigator is a lambda that appends
 * commands to a list, so the assertions read each command's kind and screen in the order they were
 * applied.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class NavigationCommandsTest {

    /**
     * An empty SupportAppScreen subclass, whose screen key is its canonical class name, as the
     * last assertion checks.
     */
    static final class MainScreen extends SupportAppScreen {
    }

    /** As SplashActivity: the navigator is removed on pause and set again on resume. */
    @Test
    public void commandIssuedWhilePausedReachesTheNavigatorOnResume() {
        Cicerone<Router> cicerone = Cicerone.create();
        NavigatorHolder holder = cicerone.getNavigatorHolder();
        List<Command> applied = new ArrayList<>();
        holder.setNavigator(commands -> applied.addAll(Arrays.asList(commands)));
        holder.removeNavigator();

        SupportAppScreen main = new MainScreen();
        // newRootScreen issues a BackTo with no screen followed by a Replace with the new screen;
        // with no navigator set, both wait in the buffer.
        cicerone.getRouter().newRootScreen(main);
        assertTrue(applied.isEmpty());

        // Setting a navigator flushes the buffered commands at once, exactly two of them.
        holder.setNavigator(commands -> applied.addAll(Arrays.asList(commands)));
        assertEquals(2, applied.size());
        assertNull(((BackTo) applied.get(0)).getScreen());
        assertSame(main, ((Replace) applied.get(1)).getScreen());

        // With a navigator present, navigateTo is applied straight away as a Forward, becoming the
        // third entry.
        cicerone.getRouter().navigateTo(main);
        assertSame(main, ((Forward) applied.get(2)).getScreen());
        assertEquals(MainScreen.class.getCanonicalName(), main.getScreenKey());
    }
}
