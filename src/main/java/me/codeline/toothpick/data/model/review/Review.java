/*
 * Holds one product review as Gson fills it from the JSON keys named in @SerializedName. Of those
 * fields it exposes only the creation date, rating, review text and author.
 */
package me.codeline.toothpick.data.model.review;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.data.model.user.User;

public class Review implements Serializable {

    private static final long serialVersionUID = -5440125863622903062L;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("rating")
    private double rating;

    @SerializedName("review")
    private String review;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user")
    private User user;

    @SerializedName("user_id")
    private int userId;

    /**
     * createdAt stays the raw string from the response, and no date parsing happens in this class.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public double getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public User getUser() {
        return user;
    }
}
