/*
 * Loads promo codes page by page from PromoCodeRepository for the selected status, which starts as
 * AVAILABLE at construction, and publishes each loaded list through promoCodesLiveData.
 * fetchPromoCodes swaps the observed source: it posts a loading state, detaches the shared
 * sourceObserver from the previous LiveData, requests the current page and attaches the observer
 * to the new source. The observer posts the finished state, with the error if there is one, pushes
 * a successful result, and detaches itself after either outcome. nextPage and refresh advance or
 * reset the page in PagedViewModel before fetching.
 */
package promocode.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.payload.ResultObserver;
import app.repository.PromoCodeRepository;

import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

import app.result.Resource;

public class PromoCodeViewModel extends PagedViewModel {
    private PromoCodeRepository repository;
    /**
     * Receives the list from each successful load; postValue allows the update to come from a
     * background thread.
     */
    private MutableLiveData<ArrayList<PromoCode>> promoCodesLiveData = new MutableLiveData<>();

    /**
     * The chosen tab; its isValue() result is passed to the repository as the claimed flag.
     */
    private PromoCode.Status selectedStatus;

    private final List<PromoCode.Status> statusOptions = Arrays.asList(
            PromoCode.Status.AVAILABLE,
            PromoCode.Status.CLAIMED
    );

    private boolean refreshing2 = false;
    private boolean empty;

    private LiveData<Resource<ArrayList<PromoCode>>> promoCodesSource;

    /**
     * A single instance serves every source, so it is removed from the old source before being
     * attached to a new one.
     */
    private ResultObserver<ArrayList<PromoCode>> sourceObserver = new ResultObserver<ArrayList<PromoCode>>() {
        @Override
        public void onError(Exception throwable) {
            postResult(false, throwable);
            removeSourceObserver();
        }

        @Override
        public void onSuccess(ArrayList<PromoCode> result) {
            postResult(false, null);
            promoCodesLiveData.postValue(result);
            removeSourceObserver();
        }
    };

    private void observeSource() {
        promoCodesSource.observeForever(sourceObserver);
    }

    private void removeSourceObserver() {
        promoCodesSource.removeObserver(sourceObserver);
    }

    @Override
    public void nextPage() {
        super.nextPage();
        promoCodesSource = fetchPromoCodes(selectedStatus.isValue());
        observeSource();
    }

    /**
     * Without a repository, nothing is requested and a fresh empty LiveData is returned.
     */
    public LiveData<Resource<ArrayList<PromoCode>>> fetchPromoCodes(boolean claimed) {
        if (repository != null) {
            postResult(true, null);
            if (promoCodesSource != null) {
                removeSourceObserver();
            }
            promoCodesSource = repository.getPromoCodes(getPage(), claimed);
            observeSource();
            return promoCodesSource;
        }
        return new MutableLiveData<>();
    }

    /**
     * selectedStatus must be set before the first fetch, which runs here in the constructor.
     */
    public PromoCodeViewModel(PromoCodeRepository repository) {
        this.selectedStatus = PromoCode.Status.AVAILABLE;
        this.repository = repository;
        fetchPromoCodes(this.selectedStatus.isValue());
    }

    public MutableLiveData<ArrayList<PromoCode>> getPromoCodesLiveData() {
        return promoCodesLiveData;
    }

    public PromoCode.Status getSelectedStatus() {
        return selectedStatus;
    }

    public List<PromoCode.Status> getStatusOptions() {
        return statusOptions;
    }

    public boolean isRefreshing2() {
        return refreshing2;
    }

    public void refresh() {
        reset();
        promoCodesSource = fetchPromoCodes(this.selectedStatus.isValue());
        observeSource();
    }

    public void setRefreshing2(boolean refreshing2) {
        this.refreshing2 = refreshing2;
    }

    /**
     * The loading state the bound screen shows: the refreshing flag (binding field 97).
     */
    public boolean isLoading() {
        return isRefreshing();
    }

    /**
     * True when the first page came back empty; the bound screen then shows its empty view
     * (binding field 58).
     */
    public boolean getIsError() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(58);
    }

    /**
     * Marks only the given status as selected among the options. No fetch happens here; a later
     * refresh or nextPage uses the new status.
     */
    public void selectStatus(PromoCode.Status status) {
        this.selectedStatus = status;
        status.setSelected(true);
        for (PromoCode.Status option : getStatusOptions()) {
            if (!status.equals(option)) {
                option.setSelected(false);
            }
        }
    }
}
