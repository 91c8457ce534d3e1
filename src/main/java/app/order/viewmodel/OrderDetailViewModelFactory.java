/*
 * Builds a ProductDetailViewModel from an order repository and an account repository.
 * ViewModelModule supplies both once, when the factory is made, so every view model this factory
 * creates shares those two instances.
 */
package app.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;
import app.repository.OrderRepository;

/**
* Factory for creating [ProductDetailViewModel] with a constructor that takes an [OrderRepository] and an [AccountRepository].
*/
public class OrderDetailViewModelFactory implements ViewModelProvider.Factory {

    private OrderRepository repository;
    private AccountRepository clinicRepository;

    /**
     * The Context is used only to fetch the two repositories.
     */
    public OrderDetailViewModelFactory(Context context){
        repository = ViewModelModule.provideMetricsStore(context);
        clinicRepository = ViewModelModule.provideStoreHub(context);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The extras overload forwards to the Factory default method.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches a supertype such as ViewModel itself, which then receives
        // a ProductDetailViewModel; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProductDetailViewModel.class)) {
            ProductDetailViewModel viewModel = new ProductDetailViewModel(repository, clinicRepository);
            return (T) viewModel;

        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
