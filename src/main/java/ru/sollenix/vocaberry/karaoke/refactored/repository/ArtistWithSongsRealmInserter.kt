package ru.sollenix.vocaberry.karaoke.refactored.repository

import com.annimon.stream.Stream
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmList
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song
import java.io.Closeable

/**
 * Принцип работы класса основан на том факте, что песни отсортированы по исполнителям.
 */
class ArtistWithSongsRealmInserter(private val realm: Realm, private val artistMap: Map<Long, ArtistDto>) : Closeable {

    val artists: OrderedRealmCollection<Artist>
        get() = realm.where(Artist::class.java).sort("name").findAll()

    /**
     * Holds the current artist's buffered songs. An id of -1 means nothing is buffered, so the
     * first flush writes nothing.
     */
    var songsOfArtist = -1L to mutableListOf<SongDto>()

    private fun flush() {
        if (songsOfArtist.first < 0) return

        // Every artistId in the song rows must exist in artistMap, or this throws.
        val artistDto = artistMap[songsOfArtist.first] ?: error("ERROR")

        val artist = Artist()
                .apply {
                    photoUrl = artistDto.photoStorageUrl
                    lang = artistDto.lang
                    name = artistDto.band
                    nameLowerCase = artistDto.band.toLowerCase()
                    popularity = artistDto.popularity
                    guid = artistDto.id.toString()
                }
        val songs: RealmList<Song> = RealmList()
        songs.addAll(
                songsOfArtist.second
                        .map { songDto ->
                            val song: Song = Song()
                                    .apply {
                                        contentUrl = songDto.contentStorageUrl
                                        name = songDto.name
                                        lang = songDto.lang
                                        guid = songDto.id.toString()
                                        setType(songDto.type.toLowerCase())
                                        isLocked = false
                                        photoURL = artistDto.photoStorageUrl
                                        artistName = artistDto.band
                                        artistNameLowerCase = artistDto.band.toLowerCase()
                                        nameLowerCase = name.toLowerCase()
                                        isFavourite = false
                                        tonality = songDto.tonality
                                    }
                            realm.copyToRealmOrUpdate(song)
                            song
                        })
        artist.songs = songs
        // copyToRealmOrUpdate needs an open Realm write transaction, so this and close must run
        // inside one.
        realm.copyToRealmOrUpdate(artist)
    }

    /**
     * Must be called, or the last buffered artist and its songs are never written.
     */
    override fun close() {
        flush()
    }


    /**
     * Songs must arrive grouped by artistId. For ids 1,1,2,1, artist 1 is flushed twice, the
     * second time with only one song.
     */
    fun insertSong(songDto: SongDto) {
        if (songDto.artistId != songsOfArtist.first) {
            flush()
            songsOfArtist = songDto.artistId to mutableListOf(songDto)
        } else {
            songsOfArtist.second += songDto
        }
    }

    private fun setNameOfArtistToSongs(songs: RealmList<Song>, artistName: String) {
        Stream.ofNullable(songs)
                .forEach { song ->
                    song.artistName = artistName
                    song.artistNameLowerCase = artistName.toLowerCase()
                }
    }

    private fun setPhotoUrlToSongs(songs: RealmList<Song>, photoURL: String) {
        Stream.ofNullable(songs)
                .forEach { song -> song.photoURL = photoURL }
    }

}
