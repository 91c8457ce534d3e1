/*
 * Carries the highlighted name fragments from a search hit's _highlightResult object. getValues
 * returns that list as parsed, or null when the name key is absent.
 */
package me.codeline.toothpick.data.model.search;

import com.google.gson.annotations.SerializedName;

import highlight.HighlightedText;

import java.io.Serializable;
import java.util.ArrayList;

public class HighlightedSearchResult implements Serializable {

    @SerializedName("name")
    private ArrayList<HighlightedText> highlightedName;

    public ArrayList<HighlightedText> getValues() {
        return highlightedName;
    }

}
