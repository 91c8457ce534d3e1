package app.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import app.repository.OrderRepository;

import me.codeline.toothpick.data.viewmodel.order.OrdersFragmentViewModel;

import app.api.payload.ViewModelModule;

/**
 * Factory for creating [OrdersFragmentViewModel] with a constructor that
 * takes a [OrderRepository].
 */
public class OrdersFragmentViewModelFactory implements h0_2.b_2 {

    private OrderRepository repository;
    private boolean filterEnabled;

    public OrdersFragmentViewModelFactory(Context context, boolean filterEnabled){
        repository = ViewModelModule.provideMetricsStore(context);
        this.filterEnabled = filterEnabled;
    }

    @Override
    public g0_2 create(Class modelClass, b1.a_2 extras) {
        // The extras overload forwards to i0_2.b with this factory.
        return i0_2.b(this, modelClass, extras);
    }


    @Override
    public <T extends g0_2> T create(Class<T> modelClass) {
        // Accepts OrdersFragmentViewModel or any of its supertypes. Any other class throws.
        if (modelClass.isAssignableFrom(OrdersFragmentViewModel.class)) {
            OrdersFragmentViewModel viewModel = new OrdersFragmentViewModel(repository, filterEnabled);
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
