/*
 * Lets ViewModelProvider build the search screen's CartItem. The constructor takes the search
 * repository from ViewModelModule and keeps the tab and list arguments unchanged. Create hands all
 * of them to each new CartItem.
 */
package app.search2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.SearchRepository;

/**
 * Builds the search screen's CartItem for its first tab.
 */
public class CartItemFactory implements ViewModelProvider.Factory {
    private final SearchRepository repository;
    private final int categoryId;
    private final String categoryName;
    private final String indexName;
    private final String filters;
    private final int listId;

    public CartItemFactory(Context context, int categoryId, String categoryName, String indexName,
                           String filters, int listId) {
        // Only the application context, not the caller's, reaches the repository lookup.
        this.repository = ViewModelModule.provideSearchRepository(context.getApplicationContext());
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.indexName = indexName;
        this.filters = filters;
        this.listId = listId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CartItem.class)) {
            // CartItem ignores the name, index and filters, so only the category and list ids
            // reach its state.
            return (T) new CartItem(repository, categoryId, categoryName, indexName, filters, listId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
