/*
 * Performer name and photo model, built directly or from an Artist's name and photoUrl.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model.adapter

import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist

data class PerformerModel(
    val performerName: String,
    val photoModel: String) {

    constructor(artist: Artist): this(artist.name, artist.photoUrl)

}
