/*
 * Loads one page at a time of either suppliers or brands, chosen once by mode, and publishes each
 * page through supplierData or brandData. Each load calls postResult, gets a LiveData from the
 * matching repository and attaches a callback with observeForever. The callback publishes the
 * page, records its size, calls postResult again and detaches itself. nextPage and reload start
 * further loads, and applySelection marks items already in the applied filter and moves them to
 * the front. Draft and applied filters, search text and several UI flags are held alongside.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.payload.ResultObserver;
import app.repository.BrandRepository;
import app.repository.SupplierRepository;

import java.util.ArrayList;
import java.util.Collections;

import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.product.Brand;
import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import filter.FilterItem;
import app.result.Resource;

public class ProductFilterViewModel extends PagedViewModel {
    private SupplierRepository supplierRepository;
    private BrandRepository brandRepository;
    private LiveData<Resource<ArrayList<Supplier>>> suppliersLiveData;
    private LiveData<Resource<ArrayList<Brand>>> brandsLiveData;
    private AppliedFilter appliedFilter;
    private AppliedFilter draftFilter;
    private String searchText;
    private MutableLiveData<ArrayList<Supplier>> supplierData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Brand>> brandData = new MutableLiveData<>();
    private boolean expanded = false;
    private boolean busy = false;
    private boolean refreshing3 = false;
    private boolean loading;
    /**
     * Size of the last page received. It is set in both modes, not only for suppliers.
     */
    private int supplierCount;
    // 225 selects suppliers, any other value selects brands
    private int mode;
    private boolean selectionActive;

    /**
     * Field initializers, including the two callbacks below, run before this body, so the load
     * started here already has its callback in place.
     */
    public ProductFilterViewModel(SupplierRepository supplierRepository,
                                  BrandRepository brandRepository,
                                  int mode){
        this.supplierRepository = supplierRepository;
        this.brandRepository = brandRepository;
        this.mode = mode;
        if(this.mode == 225){
            loadSuppliers();
        } else loadBrands();
    }
    /**
     * observeForever is not tied to a lifecycle, so each callback removes itself after its first
     * result. Otherwise it would stay attached to that request's LiveData.
     */
    private ResultObserver<ArrayList<Supplier>> supplierCallback =
            new ResultObserver<ArrayList<Supplier>>() {
        @Override
        public void onError(Exception error) {
            postResult(false, error);
            removeObserver();
        }

        @Override
        public void onSuccess(ArrayList<Supplier> response) {
            // postValue hands the list to the main thread, so observers of supplierData receive it
            // asynchronously.
            postResult(false, null);
            supplierData.postValue(response);
            // Records the number of items in this page; an empty page gives zero.
            setSupplierCount(response.size());
            removeObserver();
        }
    };

    private ResultObserver<ArrayList<Brand>> brandCallback =
            new ResultObserver<ArrayList<Brand>>() {
        @Override
        public void onError(Exception error) {
            postResult(false, error);
            removeObserver();
        }

        @Override
        public void onSuccess(ArrayList<Brand> response) {
            postResult(false, null);
            brandData.postValue(response);
            setSupplierCount(response.size());
            removeObserver();
        }
    };

    private void observeBrands(){
        brandsLiveData.observeForever(brandCallback);
    }

    private void observeSuppliers(){
        suppliersLiveData.observeForever(supplierCallback);
    }

    /**
     * Detaches from the source the mode selects. That LiveData must be non-null here, which
     * nextPage checks before calling.
     */
    private void removeObserver(){
        if(mode == 225){
            suppliersLiveData.removeObserver(supplierCallback);
        }else brandsLiveData.removeObserver(brandCallback);
    }

    private LiveData<Resource<ArrayList<Brand>>> loadBrands(){
        // With no repository, nothing is requested, postResult is not called and brandsLiveData
        // keeps its previous value. The empty LiveData returned instead never emits.
        if(brandRepository != null){
            postResult(true, null);
            // The brand request takes only the page; searchText plays no part in this mode.
            brandsLiveData = brandRepository.getBrands(getPage());
            observeBrands();
            return brandsLiveData;
        }
        return new MutableLiveData<>();
    }

    private LiveData<Resource<ArrayList<Supplier>>> loadSuppliers(){
        if(supplierRepository != null){
            postResult(true, null);
            // searchText is null until setSearchText is called, and it goes to the repository as
            // is.
            suppliersLiveData = supplierRepository.fetchSuppliers(getPage(), searchText);
            observeSuppliers();
            return suppliersLiveData;
        }
        return new MutableLiveData<>();
    }

    /**
     * Puts selected items first. For a selected item against an unselected one,
     * Boolean.compare(false, true) gives -1, so the selected item sorts earlier; equal states give
     * 0.
     */
    private static int compareSelected(FilterItem this_, FilterItem other) {
        return Boolean.compare(other.isSelected(), this_.isSelected());
    }

    public boolean hasAppliedItems(){
        // False when no applied filter is set. Otherwise it checks the supplier list in supplier
        // mode and the brand list in any other mode, and that list must be non-null.
        return getAppliedFilter() != null &&
                (mode == 225 ?
                        getAppliedFilter().getSuppliers().size() > 0 :
                        getAppliedFilter().getBrands().size() > 0);
    }

    public boolean isBusy(){
        return busy;
    }

    public boolean isRefreshing3(){
        return refreshing3;
    }

    public void reload(){
        // The superclass reset runs first, then a new request is made for the page getPage()
        // returns.
        reset();
        if(mode == 225)
            suppliersLiveData = loadSuppliers();
        else
            brandsLiveData = loadBrands();
        if(mode == 225)
            observeSuppliers();
    }

    /**
     * Clears the selection on every item in place; an empty list does nothing.
     */
    public void deselectAll(ArrayList<FilterItem> items){
        for(FilterItem item : items) item.setSelected(false);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setAppliedFilter(AppliedFilter appliedFilter) {
        this.appliedFilter = appliedFilter;
    }

    public void setSelectionActive(boolean selectionActive) {
        this.selectionActive = selectionActive;
    }

    public void setSupplierCount(int supplierCount) {
        this.supplierCount = supplierCount;
    }

    public void setDraftFilter(AppliedFilter draftFilter) {
        this.draftFilter = draftFilter;
    }

    public void setSearchText(String searchText) {
        // The new text only takes effect on the next supplier load; setting it does not start one.
        this.searchText = searchText;
        notifyPropertyChanged(150);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setRefreshing3(boolean refreshing3) {
        this.refreshing3 = refreshing3;
        notifyPropertyChanged(166);
    }

    @Override
    public void nextPage() {
        // The superclass runs first, so the getPage() call inside the loaders is made after it.
        super.nextPage();
        // Unsubscribes from the previous page's LiveData so a late result from it is not
        // published. The null check covers the case where no request was ever stored, since
        // removeObserver does not check for null.
        if(mode == 225 ? suppliersLiveData != null : brandsLiveData != null)
            removeObserver();
        if(mode == 225)
            suppliersLiveData = loadSuppliers();
        else brandsLiveData = loadBrands();
    }

    @Override
    public boolean isRefreshing() {
        // Reports the loading field that setRefreshing sets, which is separate from refreshing3.
        return loading;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.loading = refreshing;
        notifyPropertyChanged(97);
    }

    public MutableLiveData<ArrayList<Brand>> getBrandData() {
        return brandData;
    }

    public AppliedFilter getAppliedFilter() {
        return appliedFilter;
    }

    public AppliedFilter getDraftFilter() {
        return draftFilter;
    }

    public String getSearchText() {
        return searchText;
    }

    public MutableLiveData<ArrayList<Supplier>> getSupplierData() {
        return supplierData;
    }

    public void applySelection(ArrayList<? extends FilterItem> selectableItems){
        // appliedFilter must be set before this call. Item ids are matched against the supplier
        // list or the brand list, depending on mode.
        ArrayList<Integer> selectedItems = mode == 225 ?
                appliedFilter.getSuppliers() : appliedFilter.getBrands();
        for(FilterItem filterItem : selectableItems){
            // Items not in the list keep their current flag; this loop only sets selection and
            // never clears it.
            if(selectedItems.contains(filterItem.getId())){
                filterItem.setSelected(true);
            }
        }
        // Collections.sort is stable, so items keep their relative order within the selected and
        // unselected groups. For example, ids 1, 2, 3 with 3 applied end up as 3, 1, 2.
        Collections.sort(selectableItems, ProductFilterViewModel::compareSelected);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
