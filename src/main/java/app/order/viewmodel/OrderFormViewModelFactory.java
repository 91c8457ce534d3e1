package app.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import app.repository.OrderRepository;

import app.api.payload.ViewModelModule;

/**
* Factory for creating [SearchViewModel] with a constructor that takes a [OrderRepository].
*/
public class OrderFormViewModelFactory implements h0_2.b_2 {

    private OrderRepository repository;

    public OrderFormViewModelFactory(Context context){
        repository = ViewModelModule.provideMetricsStore(context);
    }

    @Override
    public g0_2 create(Class modelClass, b1.a_2 extras) {
        return i0_2.b(this, modelClass, extras);
    }

    @Override
    public <T extends g0_2> T create(Class<T> modelClass) {
        // Accepts SearchViewModel or any of its supertypes. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            SearchViewModel viewModel = new SearchViewModel(repository);
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
