// Replaces Cicerone 5 (ru.terrakok.cicerone), which is not served from Maven Central: only the members the app
// calls, written from its call sites.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/** Turns navigation calls into commands for the navigator held by its Cicerone. */
public class Router {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    /** Opens the screen on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the whole chain and makes the screen its root. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Puts the screen in place of the current one. */
    public void replaceScreen(Screen screen) {
        executeCommands(new Replace(screen));
    }

    /** Leaves the current screen. */
    public void exit() {
        executeCommands(new Back());
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }
}
