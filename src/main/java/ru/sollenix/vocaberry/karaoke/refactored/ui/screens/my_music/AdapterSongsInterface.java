/*
 * Callbacks for one song row's actions: open, download, edit and delete, each passed the OrderSong
 * it targets.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music;

import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;

public interface AdapterSongsInterface{
       void clickItem(OrderSong orderSong);
       void downloadSong(OrderSong orderSong);
       void editSong(OrderSong orderSong);
       void deleteItem(OrderSong orderSong);
}
