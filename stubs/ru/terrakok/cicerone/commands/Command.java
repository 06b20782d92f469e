// Replaces Cicerone 5 (ru.terrakok.cicerone), which is not served from Maven Central: only the members the app
// calls, written from its call sites.
package ru.terrakok.cicerone.commands;

/** One navigation step for a Navigator. */
public interface Command {
}
