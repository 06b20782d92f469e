/*
 * Retrofit search endpoint: q carries the name, and the fixed query asks for one video result.
 */
package ru.sollenix.vocaberry.api.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeApi {
    @GET("?part=snippet&maxResults=1&type=video&key=YOUR_YOUTUBE_API_KEY")
    Observable<YoutubeResponse> getYoutubeResponse(@Query("q") String name);
}
