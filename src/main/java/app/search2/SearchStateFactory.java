/*
 * Lets ViewModelProvider build the search screen's SearchState. The constructor looks up the
 * search repository through ViewModelModule with the given context, and create pairs it with the
 * list id.
 */
package app.search2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.SearchRepository;

/**
 * Builds the search screen's SearchState for the list products are added to (-1 for none).
 */
public class SearchStateFactory implements ViewModelProvider.Factory {
    private final SearchRepository repository;
    private final int listId;

    public SearchStateFactory(Context context, int listId) {
        this.repository = ViewModelModule.provideSearchRepository(context);
        this.listId = listId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Requests for SearchState or one of its supertypes get a new instance, and any other
        // class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchState.class)) {
            return (T) new SearchState(repository, listId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
