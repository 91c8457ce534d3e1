package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.HomeRepository;

import app.result.Resource;

import me.codeline.toothpick.data.model.home.FlashSaleStrip;
import me.codeline.toothpick.data.model.home.Home;
import me.codeline.toothpick.data.model.home.ProductHome;

/**
 * Loads the home data and keeps the product and the flash sale strip whose details are open, so
 * their cart state can be updated when the details return.
 */

public class FilterStore extends ViewModel {

    private final HomeRepository repository;
    /**
     * Both selections are held only in memory and stay null until their setter is called.
     */
    private ProductHome productHome;
    private FlashSaleStrip flashSaleStrip;

    public FilterStore(HomeRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call goes to the repository again; this class does not cache the returned LiveData.
     */
    public LiveData<Resource<Home>> loadHome(boolean unverifieds) {
        return repository.getHome(unverifieds);
    }

    public FlashSaleStrip getPendingFlashSale() {
        return flashSaleStrip;
    }

    public ProductHome getPendingProduct() {
        return productHome;
    }

    public void setPendingFlashSale(FlashSaleStrip flashSaleStrip) {
        this.flashSaleStrip = flashSaleStrip;
    }

    public void setPendingProduct(ProductHome productHome) {
        this.productHome = productHome;
    }
}
