/*
 * Gson-mapped snippet of a search result, kept only to reach its thumbnails for the image URL.
 */
package ru.sollenix.vocaberry.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Snippet implements Serializable {
    @SerializedName(value = "thumbnails")
    private Thumbnails thumbnails;

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
