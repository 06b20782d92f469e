/*
 * Main-screen view contract that adds nothing to BaseView.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.main;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;

public interface MainView extends BaseView {

}
