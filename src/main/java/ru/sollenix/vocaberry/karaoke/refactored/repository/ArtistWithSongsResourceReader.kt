/*
 * Parses tab-separated artist and song resources. artistDtoMap builds an id-keyed map from the
 * constructor stream, which is then used to create an ArtistWithSongsRealmInserter.
 * readIntoInserter then streams song rows into that inserter in file order. Both methods skip one
 * header line and close their stream when they finish.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository

import java.io.InputStream

class ArtistWithSongsResourceReader(private val artistTsvIs: InputStream) {

    /**
     * Expects the columns id, band, photo URL, lang and popularity. If an id appears twice, the
     * later line wins in toMap. Because useLines closes the constructor stream, this works only
     * once.
     */
    fun artistDtoMap(): Map<Long, ArtistDto> = artistTsvIs.bufferedReader()
            .useLines { linesSeq ->
                linesSeq
                        .drop(1)
                        .map { line: String ->
                            val splitted = line.split("\t")
                            // A non-numeric id throws NumberFormatException, and a row with fewer
                            // than five columns throws IndexOutOfBoundsException.
                            val id = splitted[0].toLong()
                            val band = splitted[1]
                            val photoStorageUrl = splitted[2]
                            val lang = splitted[3]
                            fun String.parsePopularity() = when (this) {
                                "NULL" -> -1
                                else -> this.toInt()
                            }
                            id to ArtistDto(
                                    id = id,
                                    band = band,
                                    photoStorageUrl = photoStorageUrl,
                                    lang = lang,
                                    popularity = splitted[4].parsePopularity())
                        }
                        .filterNotNull()
                        .toMap()
            }

    /**
     * Reads eight columns per row and hands each SongDto on immediately. The file must be sorted
     * by artist id for one write per artist. This method does not close the inserter, so the
     * caller must.
     */
    fun readIntoInserter(songsTsvIs: InputStream, artistWithSongsRealmInserter: ArtistWithSongsRealmInserter) = songsTsvIs.bufferedReader()
            .useLines { linesSeq ->
                linesSeq
                        .drop(1)
                        .forEach { line: String ->
                            val splitted: List<String> = line.split("\t")
                            artistWithSongsRealmInserter.insertSong(SongDto(
                                    id = splitted[0].toLong(),
                                    artistId = splitted[1].toLong(),
                                    name = splitted[2],
                                    tonality = splitted[3],
                                    contentStorageUrl = splitted[4],
                                    lang = splitted[5],
                                    verified = splitted[6].toInt(),
                                    type = splitted[7]))
                        }
            }

}
