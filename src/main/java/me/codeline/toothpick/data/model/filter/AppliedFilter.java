/*
 * Holds the current product filter state: search text, a price range, sort and filter codes, and
 * the chosen supplier and brand ids. A default price range marks the state with no price filter.
 * getFilterCount counts how many settings differ from their neutral values, reset returns to those
 * values, and copy makes an independent snapshot. Setting a default price also moves the current
 * price to it, so defaults must be set before the current prices.
 */
package me.codeline.toothpick.data.model.filter;

import java.io.Serializable;
import java.util.ArrayList;

public class AppliedFilter implements Serializable {
    private static final long serialVersionUID = -1957858732731011902L;

    /**
     * Null means there is no search text.
     */
    private String search;
    private int minPrice;
    private int maxPrice;
    private int sort;
    private int filter;

    private ArrayList<Integer> suppliers = new ArrayList<>();
    private ArrayList<Integer> brands = new ArrayList<>();

    /**
     * Baseline prices; getFilterCount treats a current price equal to its default as not filtered,
     * and reset restores these.
     */
    private int defaultMinPrice;
    private int defaultMaxPrice;

    public AppliedFilter() {
        // Sort and filter 0 are the neutral values that getFilterCount and reset rely on. Prices
        // and their defaults start at Java's default of 0.
        search = null;
        sort = 0;
        filter = 0;
    }

    public void addBrand(int brand) {
        brands.add(brand);
    }

    public void addSupplier(int supplier) {
        suppliers.add(supplier);
    }

    public AppliedFilter copy() {
        AppliedFilter filter = new AppliedFilter();
        // Defaults go first because their setters also overwrite the current prices; the two lines
        // after them then restore the real current range. Reversing the order would leave the copy
        // at the default range.
        filter.setDefaultMaxPrice(getDefaultMaxPrice());
        filter.setDefaultMinPrice(getDefaultMinPrice());
        filter.setMaxPrice(getMaxPrice());
        filter.setMinPrice(getMinPrice());
        filter.setFilter(getFilter());
        filter.setSort(getSort());
        // New lists, so adding or removing ids on the copy does not change this filter's lists.
        filter.setSuppliers(new ArrayList<>(getSuppliers()));
        filter.setBrands(new ArrayList<>(getBrands()));
        return filter;
    }

    public ArrayList<Integer> getBrands() {
        return brands;
    }

    public int getDefaultMaxPrice() {
        return defaultMaxPrice;
    }

    public int getDefaultMinPrice() {
        return defaultMinPrice;
    }

    public int getFilter() {
        return filter;
    }

    /**
     * Each changed scalar adds one, and each selected brand or supplier id adds one. For example,
     * defaults 0..1000 with min 100, max 1000, sort 2, filter 0, brands [3, 7] and no suppliers
     * give 1 + 0 + 1 + 0 + 2 + 0 = 4.
     */
    public int getFilterCount() {
        int total = 0;
        if (minPrice != getDefaultMinPrice()) {
            total++;
        }
        if (maxPrice != getDefaultMaxPrice()) {
            total++;
        }
        if (sort != 0) {
            total++;
        }
        if (filter != 0) {
            total++;
        }
        if (brands.size() > 0) {
            total += brands.size();
        }
        if (suppliers.size() > 0) {
            total += suppliers.size();
        }
        return total;
    }

    public int getCount() {
        return getFilterCount();
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public String getSearch() {
        return search;
    }

    /**
     * The search text, sent as "search"; null for none.
     */
    public String getQuery() {
        return search;
    }

    public void setQuery(String query) {
        this.search = query;
    }

    public int getSort() {
        return sort;
    }

    public ArrayList<Integer> getSuppliers() {
        return suppliers;
    }

    public void removeBrand(Object item) {
        // The parameter is Object, so ArrayList.remove(Object) removes the first equal id by
        // value, not by index; a passed int is boxed to an Integer. An id that is not present
        // leaves the list unchanged.
        brands.remove(item);
    }

    public void removeSupplier(Object item) {
        suppliers.remove(item);
    }

    public void reset() {
        // The search text is left as is; only the price, sort, filter and id selections return to
        // neutral.
        minPrice = getDefaultMinPrice();
        maxPrice = getDefaultMaxPrice();
        sort = 0;
        filter = 0;
        brands.clear();
        suppliers.clear();
    }

    public void setBrands(ArrayList<Integer> brands) {
        // Stores the caller's list itself, so later changes through either reference affect both.
        this.brands = brands;
    }

    public void setDefaultMaxPrice(int defaultMaxPrice) {
        this.defaultMaxPrice = defaultMaxPrice;
        // Also moves the current max price to the new default, discarding any max price chosen
        // earlier.
        setMaxPrice(defaultMaxPrice);
    }

    public void setDefaultMinPrice(int defaultMinPrice) {
        this.defaultMinPrice = defaultMinPrice;
        setMinPrice(defaultMinPrice);
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSuppliers(ArrayList<Integer> suppliers) {
        this.suppliers = suppliers;
    }
}
