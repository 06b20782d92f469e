/*
 * Declares the performer screen's view calls beyond BaseView: name, song list, photo URL and song
 * count. Each is marked AddToEndSingleStrategy, so the generated view state keeps only the most
 * recent call of each for replay to a newly attached view.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.screens.performer;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.sollenix.vocaberry.karaoke.refactored.base.BaseView;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.PerformerSongItem;

public interface PerformerView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPerformerName(String name);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateSongs(List<PerformerSongItem> songs);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setPerformerPhoto(String photoUrl);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCountOfSongs(int count);
}
