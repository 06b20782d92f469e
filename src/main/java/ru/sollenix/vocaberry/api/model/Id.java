/*
 * Gson-mapped id object of a search result; the JSON key videoId fills videoid.
 */
package ru.sollenix.vocaberry.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Id implements Serializable {
    @SerializedName(value = "videoId")
    private String videoid;

    public String getVideoid() {
        return videoid;
    }
}
