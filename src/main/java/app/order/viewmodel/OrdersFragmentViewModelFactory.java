/*
 * Builds an OrdersFragmentViewModel from an order repository supplied by ViewModelModule and from
 * a filter flag. Both are fixed when the factory is constructed, so every view model it creates
 * gets the same repository and the same flag.
 */
package app.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.repository.OrderRepository;

import me.codeline.toothpick.data.viewmodel.order.OrdersFragmentViewModel;

import app.api.payload.ViewModelModule;

/**
 * Factory for creating [OrdersFragmentViewModel] with a constructor that
 * takes a [OrderRepository].
 */
public class OrdersFragmentViewModelFactory implements ViewModelProvider.Factory {

    private OrderRepository repository;
    /**
     * Passed unchanged to each OrdersFragmentViewModel.
     */
    private boolean filterEnabled;

    public OrdersFragmentViewModelFactory(Context context, boolean filterEnabled){
        repository = ViewModelModule.provideMetricsStore(context);
        this.filterEnabled = filterEnabled;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The extras overload forwards to the Factory default method.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches OrdersFragmentViewModel or any supertype of it, such as ViewModel; other classes
        // throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(OrdersFragmentViewModel.class)) {
            OrdersFragmentViewModel viewModel = new OrdersFragmentViewModel(repository, filterEnabled);
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
