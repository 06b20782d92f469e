// Replaces Cicerone 5 (ru.terrakok.cicerone), which is not served from Maven Central: only the members the app
// calls, written from its call sites.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Carries out navigation commands, e.g. as fragment transactions or activity starts. */
public interface Navigator {
    void applyCommands(Command[] commands);
}
