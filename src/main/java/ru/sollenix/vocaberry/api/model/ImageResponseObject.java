/*
 * Gson-mapped thumbnail entry holding only its url, read by Item.getImageUrl through Thumbnails.
 */
package ru.sollenix.vocaberry.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageResponseObject implements Serializable{
    @SerializedName(value = "url")
    private String url;

    public String getUrl() {
        return url;
    }
}
