/*
 * Builds ArticleListViewModel instances for a ViewModelProvider and gives each one the repository
 * that the module returns for the given context.
 */
package app.article;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.ArticleRepository;

public class ArticleListViewModelFactory implements ViewModelProvider.Factory {

    private ArticleRepository repository;

    // The repository argument is not used; the shared one is taken from the module.
    public ArticleListViewModelFactory(Context context, ArticleRepository repository) {
        this.repository = ViewModelModule.provideAGateway(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts ArticleListViewModel or any of its supertypes, such as
        // ViewModel; every other requested class is rejected.
        if (cls.isAssignableFrom(ArticleListViewModel.class)) {
            return (T) new ArticleListViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
