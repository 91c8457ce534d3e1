/*
 * Wraps a single Category under the category JSON key; getCategory returns null when that key is
 * absent.
 */
package me.codeline.toothpick.data.model.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Specialty implements Serializable {

    private static final long serialVersionUID = -7662288231563676261L;

    @SerializedName("category")
    private Category category;

    public Category getCategory() {
        return category;
    }
}
