/*
 * Retrofit call that streams the list of test songs from the relative path recent.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Streaming;

public interface TestSongsApi {
    @GET("recent")
    @Streaming
    Observable<List<TestSong>> getTestSongs();
}
