package app.search2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.algolia.search.saas.Query;
import com.google.gson.Gson;
import com.meilisearch.sdk.SearchRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.repository.SearchRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;
import me.codeline.toothpick.data.model.search.SearchCategory;
import me.codeline.toothpick.data.model.search.SearchedProductsWrapper;

/**
 * The text search of the search screen: the query and the last query whose hits are shown, the
 * page of the search index, and, when the screen adds products to a list, the ids of the products
 * in that list.
 */
public class SearchState extends ViewModel {

    /**
     * Hits per page of the search index.
     */
    private static final int PAGE_SIZE = 20;

    private final SearchRepository repository;
    /**
     * The list products are added to, or -1 when the screen only searches.
     */
    private final int listId;
    private final ArrayList<Integer> productIds = new ArrayList<>();
    private final LinkedHashMap<Integer, Product> toggledProducts = new LinkedHashMap<>();
    private String query = "";
    private String lastQuery = "";
    /**
     * The page of the search index, starting at 0.
     */
    private int page = 0;
    /**
     * -1 until a search has answered.
     */
    private int pageCount = -1;
    private boolean loading;

    public SearchState(SearchRepository repository, int listId) {
        this.repository = repository;
        this.listId = listId;
    }

    /**
     * The search screen's tabs.
     */
    public LiveData<Resource<List<SearchCategory>>> getCategories() {
        return repository.getSearchCategories("");
    }

    public int getListId() {
        return listId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query == null ? "" : query;
    }

    public String getLastQuery() {
        return lastQuery;
    }

    /**
     * Records the query whose hits are now shown.
     */
    public void saveLastQuery() {
        lastQuery = query;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The ids of the products already in the list; null keeps none.
     */
    public void setProductIds(ArrayList<Integer> ids) {
        // The ids are copied in, so later changes to the caller's list do not reach this state.
        productIds.clear();
        if (ids != null) {
            productIds.addAll(ids);
        }
    }

    /**
     * Adds the product to the list, or takes it out when it is in it.
     */
    public void toggleProduct(Product product) {
        // product must not be null, because its id is read here.
        Integer id = product.getId();
        if (productIds.contains(id)) {
            // id is an Integer, so remove(Object) takes out the value, not the element at that
            // index.
            productIds.remove(id);
        } else {
            productIds.add(id);
        }
        // A product toggled twice stays in the map, back in its first state. put keeps its first
        // position and stores the latest object.
        toggledProducts.put(id, product);
    }

    /**
     * The products put in or taken out of the list (their in-list flag says which), handed back to
     * the screen that opened the search.
     */
    public ArrayList<Product> getProductList() {
        // A copy, in the order the products were first toggled.
        return new ArrayList<>(toggledProducts.values());
    }

    /**
     * Marks each hit that is in the list.
     */
    public ArrayList<AlgoliaProduct> markProductsInList(ArrayList<AlgoliaProduct> products) {
        ArrayList<AlgoliaProduct> marked = new ArrayList<>();
        if (products != null) {
            for (AlgoliaProduct product : products) {
                // Changes the hits in place; the returned list holds the same objects.
                product.setInList(productIds.contains(product.getId()));
                marked.add(product);
            }
        }
        return marked;
    }

    /**
     * The Algolia query for the current page; the caller sets the text and the filters.
     */
    public Query getAlgoliaQuery() {
        // Algolia pages count from 0, like page.
        return new Query().setPage(page).setHitsPerPage(PAGE_SIZE);
    }

    /**
     * The Meilisearch request for the current page, limited like the Algolia one to the country's
     * products.
     */
    public SearchRequest buildMeiliQuery(String text, String countryCode) {
        // Meilisearch pages count from 1, so page 0 is requested as page 1.
        return SearchRequest.builder()
                .q(text)
                .filter(new String[]{"country_code = '" + countryCode + "'", "market_place = -2"})
                .page(page + 1)
                .hitsPerPage(PAGE_SIZE)
                .build();
    }

    /**
     * Reads an Algolia or a Meilisearch answer. Meilisearch counts pages from 1 and names its
     * totals differently; they are turned into Algolia's page (from 0), nbPages and nbHits.
     */
    public SearchedProductsWrapper parseResults(JSONObject response) {
        if (response == null) {
            // With no answer, pageCount keeps its value.
            return null;
        }
        try {
            // The presence of totalPages is what marks an answer as Meilisearch.
            if (response.has("totalPages")) {
                // Works on a copy, so the caller's object is not changed.
                JSONObject normalized = new JSONObject(response.toString());
                normalized.put("nbPages", response.optInt("totalPages"));
                normalized.put("nbHits", response.optInt("totalHits"));
                // Page 1 becomes 0 and a missing page is read as 1, so also 0. The result is never
                // below 0.
                normalized.put("page", Math.max(0, response.optInt("page", 1) - 1));
                response = normalized;
            }
        } catch (JSONException e) {
            return null;
        }
        SearchedProductsWrapper results = new Gson().fromJson(response.toString(), SearchedProductsWrapper.class);
        if (results != null) {
            // After any answer that parses, pageCount no longer holds -1.
            pageCount = results.getPageCount();
        }
        return results;
    }
}
