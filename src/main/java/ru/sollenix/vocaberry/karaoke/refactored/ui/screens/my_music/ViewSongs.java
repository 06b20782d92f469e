/*
 * Song-screen view contract on top of BaseView: show or hide the list, launch a song, and delete,
 * edit or download one.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;

public interface ViewSongs extends BaseView {
    /**
     * Each method carries AddToEndSingleStrategy, so the state class keeps only the latest call of
     * each and replays it to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideContent();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showContent(List<OrderSong> orderSongs);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void goToActivity(OrderSong orderSong);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void deleteSong(OrderSong orderSong);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void editSong(OrderSong orderSong);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void downloadSong(OrderSong orderSong);
}
