/*
 * Holds one page of an Algolia search result as Gson reads it: the hits array is bound to the
 * generic data field, with paging counts beside it.
 */
package me.codeline.toothpick.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlgoliaBaseResponse<T> implements Serializable{


    private static final long serialVersionUID = -7342930246965086918L;
    @SerializedName("hitsPerPage")
    private int hitsPerPage;
    /**
     * Gson can fill T with a concrete model only when it is given the full parameterized type;
     * with the raw class, the hits come back as generic maps.
     */
    @SerializedName("hits")
    private T data;
    @SerializedName("query")
    private String query;
    @SerializedName("page")
    private int page;
    @SerializedName("nbPages")
    private int numberOfPages;
    @SerializedName("nbHits")
    private int numberOfHits;


    public T getData() {
        return data;
    }

    public int getNumberOfHits() {
        return numberOfHits;
    }

    public int getNumberOfPages() {
        return numberOfPages;
    }

    public int getPage() {
        return page;
    }
}
