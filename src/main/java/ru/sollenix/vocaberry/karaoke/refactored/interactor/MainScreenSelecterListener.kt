/*
 * Receives the MainTabType passed to MainScreenSelecter.selectMainTab and makes it the current
 * tab.
 */
package ru.sollenix.vocaberry.karaoke.refactored.interactor

import ru.sollenix.vocaberry.karaoke.refactored.ui.tab.MainTabFragment

interface MainScreenSelecterListener {
    fun setCurrentTab(mainTabType: MainTabFragment.MainTabType)
}
