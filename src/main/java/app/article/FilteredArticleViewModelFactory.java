/*
 * Supplies FilteredArticleViewModel to a ViewModelProvider, using the repository that the module
 * provides for the context rather than the one passed in.
 */
package app.article;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.ArticleRepository;

public class FilteredArticleViewModelFactory implements ViewModelProvider.Factory {

    private ArticleRepository repository;

    // The repository argument is not used; the shared one is taken from the module.
    public FilteredArticleViewModelFactory(Context context, ArticleRepository repository) {
        this.repository = ViewModelModule.provideAGateway(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Matches FilteredArticleViewModel and its supertypes, for which the unchecked cast holds;
        // every other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(FilteredArticleViewModel.class)) {
            return (T) new FilteredArticleViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
