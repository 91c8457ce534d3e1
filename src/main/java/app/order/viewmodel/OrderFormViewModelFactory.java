/*
 * Builds a SearchViewModel around an order repository that ViewModelModule supplies when the
 * factory is constructed; every view model it creates shares that repository.
 */
package app.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.repository.OrderRepository;

import app.api.payload.ViewModelModule;

/**
* Factory for creating [SearchViewModel] with a constructor that takes a [OrderRepository].
*/
public class OrderFormViewModelFactory implements ViewModelProvider.Factory {

    private OrderRepository repository;

    public OrderFormViewModelFactory(Context context){
        repository = ViewModelModule.provideMetricsStore(context);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // Delegates the extras overload to the Factory interface's default method.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for SearchViewModel or one of its supertypes gets a SearchViewModel; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            SearchViewModel viewModel = new SearchViewModel(repository);
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
