/*
 * Reports a search outcome: an adapter of found songs, no matches, or restoring main content.
 */
package ru.sollenix.vocaberry.view.voting.interfaces;

import ru.sollenix.vocaberry.view.voting.adpters.VoteForSongsAdapter;

public interface ISongsSearch {
    public void songsFound(VoteForSongsAdapter adapter);
    public void songsNotFound();
    public void showMainContent();
}
