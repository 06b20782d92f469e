/*
 * Exposes a Cicerone Router so that callers can navigate through whatever implements it.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.navigation;

import ru.terrakok.cicerone.Router;

public interface RouterProvider {
    Router getRouter();
}
