package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.HomeRepository;

import app.result.Resource;

import me.codeline.toothpick.data.model.home.FlashSaleStrip;
import me.codeline.toothpick.data.model.home.Home;
import me.codeline.toothpick.data.model.home.ProductHome;

/**
 * Loads the home data and keeps the selected flash sale strip and product home.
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
    public LiveData<Resource<Home>> fetchHome(boolean unverifieds) {
        return repository.getHome(unverifieds);
    }

    public FlashSaleStrip getFlashSaleStrip() {
        return flashSaleStrip;
    }

    public ProductHome getProductHome() {
        return productHome;
    }

    public void setFlashSaleStrip(FlashSaleStrip flashSaleStrip) {
        this.flashSaleStrip = flashSaleStrip;
    }

    public void setProductHome(ProductHome productHome) {
        this.productHome = productHome;
    }
}
