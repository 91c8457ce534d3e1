/*
 * Builds WalletViewModel instances for ViewModelProvider, getting the repository from
 * ViewModelModule with the given Context and passing the stored load flags and forceReload to its
 * constructor unchanged.
 */
package app.wallet.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.OrderRepository2;

public class WalletViewModelFactory implements ViewModelProvider.Factory {

  private final OrderRepository2 repository;
  private boolean loadWallets, loadOrders, loadItems;
  private boolean forceReload;

  public WalletViewModelFactory(Context context, boolean loadWallets, boolean loadItems, boolean loadOrders, boolean forceReload) {
    this.repository = ViewModelModule.provideProfileAccess(context);
    this.loadWallets = loadWallets;
    this.loadItems = loadItems;
    this.loadOrders = loadOrders;
    this.forceReload = forceReload;
  }


  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom also accepts a request for ViewModel itself; any class unrelated to
    // WalletViewModel gets an IllegalArgumentException.
    if (modelClass.isAssignableFrom(WalletViewModel.class)) {
      return ( T ) new WalletViewModel(repository, loadWallets, loadItems, loadOrders, forceReload);
    }

    throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
