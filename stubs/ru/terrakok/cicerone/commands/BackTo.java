// Replaces Cicerone 5 (ru.terrakok.cicerone), which is not served from Maven Central: only the members the app
// calls, written from its call sites.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/** Goes back to the screen, or to the root when the screen is null. */
public class BackTo implements Command {
    private final Screen screen;

    public BackTo(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
