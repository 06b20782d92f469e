package ru.sollenix.vocaberry.api.model;

import android.util.Log;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Eagerly created singleton. It holds no state.
 */
public class YoutubePresenter {

    private static YoutubePresenter instance = new YoutubePresenter();

    public static YoutubePresenter getInstance() {
        return instance;
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, so callers should keep the
     * result. The base URL ends in "/" so that the "?" path resolves against it. The setting
     * youtube.api.url (a system property) points the search at another server, such as a local one.
     */
    public YoutubeApi createYoutubeApi(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(getLoggingInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/search/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(YoutubeApi.class);
    }


    /**
     * loggable(false) disables this interceptor. Level BODY and the tag take effect only once it
     * is enabled.
     */
    private LoggingInterceptor getLoggingInterceptor(){
        return new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BODY)
                .log(Log.INFO)
                .tag("YoutubeApi")
                .build();

    }
}
