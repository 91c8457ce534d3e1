package app.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;
import app.repository.OrderRepository;

/**
* Factory for creating [ProductDetailViewModel] with a constructor that takes an [OrderRepository] and an [AccountRepository].
*/
public class OrderDetailViewModelFactory implements h0_2.b_2 {

    private OrderRepository repository;
    private AccountRepository clinicRepository;

    public OrderDetailViewModelFactory(Context context){
        repository = ViewModelModule.provideMetricsStore(context);
        clinicRepository = ViewModelModule.provideStoreHub(context);
    }

    @Override
    public g0_2 create(Class modelClass, b1.a_2 extras) {
        // The extras overload forwards to i0_2.b with this factory.
        return i0_2.b(this, modelClass, extras);
    }

    @Override
    public <T extends g0_2> T create(Class<T> modelClass) {
        // Accepts ProductDetailViewModel or any of its supertypes. Any other class throws.
        if (modelClass.isAssignableFrom(ProductDetailViewModel.class)) {
            ProductDetailViewModel viewModel = new ProductDetailViewModel(repository, clinicRepository);
            return (T) viewModel;

        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
