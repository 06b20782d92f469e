/*
 * Forwards a requested main tab to at most one listener. If no listener is set, selectMainTab does
 * nothing.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment

class MainScreenSelecter {

    var listener: MainScreenSelecterListener? = null

    fun removeListener() {
        listener = null
    }

    fun selectMainTab(mainTabType: MainTabFragment.MainTabType) {
        listener?.setCurrentTab(mainTabType)
    }
}
