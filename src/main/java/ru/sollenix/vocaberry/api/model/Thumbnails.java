/*
 * Gson-mapped thumbnail set; only the "medium" entry is parsed, and getDefault returns that entry.
 */
package ru.sollenix.vocaberry.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Thumbnails implements Serializable {
    @SerializedName(value = "medium")
    private ImageResponseObject imageResponseObject;

    public ImageResponseObject getDefault() {
        return imageResponseObject;
    }
}
