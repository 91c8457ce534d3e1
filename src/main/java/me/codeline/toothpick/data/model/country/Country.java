/*
 * Gson-mapped country record. Only code, icon and name have getters; the other fields are filled
 * during parsing but are not read within this class. The icon is an Image object rather than a
 * plain URL string.
 */
package me.codeline.toothpick.data.model.country;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.data.model.Image.Image;

public class Country implements Serializable {
    private static final long serialVersionUID = 4125403531055559721L;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("currency_id")
    private int currencyId;

    @SerializedName("dial_code")
    private String dialCode;

    @SerializedName("icon")
    private Image icon;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Typed as Object so any JSON value for deleted_at parses without a type mismatch.
     */
    @SerializedName("deleted_at")
    private Object deletedAt;

    public String getCode() {
        return code;
    }

    public Image getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
