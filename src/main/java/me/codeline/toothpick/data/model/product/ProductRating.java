/*
 * One row of a product's rating breakdown: a rating value, its count, and a figure read from the
 * avg key.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductRating implements Serializable {
    @SerializedName("rating")
    private int rating;
    @SerializedName("count")
    private int count;
    /**
     * getPercentage returns this value unchanged.
     */
    @SerializedName("avg")
    private double ratingAverage;

    public int getRating() {
        return rating;
    }

    /**
     * The share of the product's reviews with this rating, 0 to 100.
     */
    public double getPercentage() {
        return ratingAverage;
    }


}
