/*
 * Callback that receives the storage root path the user taps in the volume list.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.upload;

public interface StorageChooseInterface {
    void itemClick(String path);
}
