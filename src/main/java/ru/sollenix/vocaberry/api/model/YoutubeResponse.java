/*
 * Search response mapped by Gson; both getters read only the first item, so an empty list throws
 * IndexOutOfBoundsException and a missing list throws NullPointerException.
 */
package ru.sollenix.vocaberry.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YoutubeResponse implements Serializable {
    @SerializedName(value = "items")
    private List<Item> items;

    public String getVideoId(){
        return items.get(0).getVideoId();
    }

    public String getImageUrl(){
        return items.get(0).getImageUrl();
    }
}
