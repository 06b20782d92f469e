/*
 * Downloads the JSON array at the given link and parses it with Gson into a list of TestSong.
 */
package ru.sollenix.vocaberry.karaoke.repository

import com.google.gson.Gson
import java.net.URL
import ru.sollenix.vocaberry.karaoke.refactored.repository.TestSong

class TestSongClient(private val link: String) {
    fun songs(): List<TestSong> {
        val gson = Gson()
        val jsonString = URL(link).readText()
        return gson.fromJson(jsonString, Array<TestSong>::class.java).toList()
    }
}
