/*
 * Performer data built from explicit values or from an Artist. The Artist's guid becomes
 * performerId.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist

data class PerformerItem(
    val performerId: String,
    val performerName: String,
    val photoUrl: String,
    val isInTop:Boolean = false,
    val countOfSongs: Int = 0) {

    /**
     * The three Artist overloads fill isInTop and then countOfSongs in that order. Any value they
     * omit defaults to false or 0.
     */
    constructor(artist: Artist): this(artist.guid, artist.name, artist.photoUrl)
    constructor(artist: Artist, isInTop: Boolean): this(artist.guid, artist.name, artist.photoUrl, isInTop)
    constructor(artist: Artist, isInTop: Boolean, countOfSongs: Int): this(artist.guid, artist.name, artist.photoUrl, isInTop, countOfSongs)

}
