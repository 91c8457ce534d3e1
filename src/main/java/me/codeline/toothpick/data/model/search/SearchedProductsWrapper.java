/*
 * Algolia search response whose data is a list of product hits. Its three getters rename the base
 * class's data, page count and hit count accessors without changing their values.
 */
package me.codeline.toothpick.data.model.search;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.AlgoliaBaseResponse;

public class SearchedProductsWrapper extends AlgoliaBaseResponse<ArrayList<AlgoliaProduct>> {
    private static final long serialVersionUID = 3899939917366950257L;

    public ArrayList<AlgoliaProduct> getProducts() {
        return getData();
    }

    public int getPageCount() {
        return getNumberOfPages();
    }

    public int getHitCount() {
        return getNumberOfHits();
    }
}
