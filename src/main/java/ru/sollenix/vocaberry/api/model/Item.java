/*
 * One search result mapped by Gson; each getter walks the nested objects and throws
 * NullPointerException if any level is missing from the JSON.
 */
package ru.sollenix.vocaberry.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {
    @SerializedName(value = "id")
    private Id id;
    @SerializedName(value = "snippet")
    private Snippet snippet;

    public String getVideoId(){
        return id.getVideoid();
    }

    public String getImageUrl(){
        return snippet.getThumbnails().getDefault().getUrl();
    }
}
