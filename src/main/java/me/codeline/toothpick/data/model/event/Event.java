/*
 * Gson-mapped event record with a title, a description, from and to values, a location with
 * coordinates, a status, and a list of speakers. getImageUrl chooses between the WebP and the
 * plain image field.
 */
package me.codeline.toothpick.data.model.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Event implements Serializable {
    private static final long serialVersionUID = 2844080293771067570L;

    @SerializedName("category")
    private String category;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("deleted_at")
    private String deletedAt;

    @SerializedName("description")
    private String description;

    /**
     * Both "from" and "to" are kept as the raw strings received; no date parsing happens here.
     */
    @SerializedName("from")
    private String from;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("webp_image")
    private String webpImage;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("location")
    private String location;

    /**
     * Null when the key is absent, so callers of getSpeakers must handle null as well as an empty
     * list.
     */
    @SerializedName("speakers")
    private ArrayList<Speaker> speakers;

    @SerializedName("status")
    private int status;

    @SerializedName("title")
    private String title;

    @SerializedName("to")
    private String to;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getDescription() {
        return description;
    }

    public String getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public ArrayList<Speaker> getSpeakers() {
        return speakers;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        // The WebP value wins whenever it is non-null, even if it is empty. Only a null webp_image
        // falls back to image, and if both are null the result is null.
        return webpImage == null ? image : webpImage;
    }
}
