/*
 * Builds CheckoutViewModel instances for ViewModelProvider. It fetches the four repositories from
 * ViewModelModule once, when the factory is made, and hands the same ones to every view model it
 * creates.
 */
package checkout;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;
import app.repository.BidRepository;
import app.repository.BulkRepository;
import app.repository.OrderRepository;

import app.api.payload.ViewModelModule;

public class CheckoutViewModelFactory implements ViewModelProvider.Factory {

    private OrderRepository checkoutRepo;
    private AccountRepository clinicRepo;
    private BidRepository clinicCheckoutRepo;
    private BulkRepository orderRepo;


    public CheckoutViewModelFactory(Context context) {
        checkoutRepo = ViewModelModule.provideMetricsStore(context);
        clinicRepo = ViewModelModule.provideStoreHub(context);
        clinicCheckoutRepo = ViewModelModule.provideBidRepository(context);
        orderRepo = ViewModelModule.provideBulkRepository(context);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts CheckoutViewModel or any of its supertypes, which the unchecked
        // cast relies on; any other class throws.
        if (modelClass.isAssignableFrom(CheckoutViewModel.class)) {
            // Arguments follow the view model's constructor order, with the account repository
            // first.
            return (T) new CheckoutViewModel(clinicRepo, checkoutRepo,
                    clinicCheckoutRepo, orderRepo);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
