/*
 * Receives each timer tick as an immutable TimeModel snapshot.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.models.TimeModel;

public interface ITimerListener {
    void onTick(TimeModel timeModel);
}
