/*
 * Lets ViewModelProvider build a SuborderViewModel for one order. The constructor fetches the
 * order repository from ViewModelModule once, and create passes it with the order id to each new
 * view model.
 */
package app.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.OrderRepository;

/**
 * Builds the SuborderViewModel of one order.
 */
public class SuborderViewModelFactory implements ViewModelProvider.Factory {
    private final OrderRepository repository;
    private final int orderId;

    public SuborderViewModelFactory(Context context, int orderId) {
        this.repository = ViewModelModule.provideOrderRepository(context);
        this.orderId = orderId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts SuborderViewModel or any supertype of it, such as ViewModel
        // itself. Any other requested class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(SuborderViewModel.class)) {
            return (T) new SuborderViewModel(repository, orderId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
