/*
 * Gson-parsed configuration holding an Algolia block, a Meili block and a search_engine string. It
 * has no setters, so its values come only from deserialization. Any key missing from the JSON
 * leaves its field null.
 */
package me.codeline.toothpick.data.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.data.model.algolia.Algolia;
import me.codeline.toothpick.data.model.meili.Meili;

public class Config implements Serializable {

    @SerializedName("algolia")
    private Algolia algolia;

    @SerializedName("meili")
    private Meili meili;

    @SerializedName("search_engine")
    private String searchEngine;

    public Algolia getAlgolia() {
        return algolia;
    }

    public Meili getMeili() {
        return meili;
    }

    public String getSearchEngine() {
        return searchEngine;
    }
}
