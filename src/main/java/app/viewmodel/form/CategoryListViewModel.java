/*
 * Loads the current page of the user's lists from ListRepository and republishes each successful
 * result through categoriesData. Each request returns a LiveData that one shared callback observes
 * forever. postResult is called with true before a request, and with false plus the error or null
 * when the result arrives; the callback then detaches itself. nextPage and reload both replace the
 * observed request, so only the latest request can post into categoriesData.
 */
package app.viewmodel.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.api.payload.ResultObserver;
import me.codeline.toothpick.data.model.lists.ListItem;
import app.repository.ListRepository;
import app.result.Resource;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class CategoryListViewModel extends PagedViewModel {
    private ListRepository repository;
    private MutableLiveData<List<ListItem>> categoriesData = new MutableLiveData<>();
    private LiveData<Resource<List<ListItem>>> categories;
    private int selectedIndex;
    private boolean loading = false;
    /**
     * Both outcomes end with stopObserving, so the callback stays attached to the current request
     * only until its first result.
     */
    private ResultObserver<List<ListItem>> callback = new ResultObserver<List<ListItem>>() {
        @Override
        public void onError(Exception ex) {
            postResult(false, ex);
            stopObserving();
        }

        @Override
        public void onSuccess(List<ListItem> result) {
            postResult(false, null);
            categoriesData.postValue(result);
            stopObserving();
        }
    };

    public CategoryListViewModel(ListRepository repository) {
        this.repository = repository;
        loadCategories();
    }

    /**
     * The callback is detached from the previous request's LiveData before the field is replaced,
     * so an older request can no longer post into categoriesData. With no repository, no request
     * is made, and the returned empty LiveData is not observed.
     */
    private LiveData<Resource<List<ListItem>>> loadCategories() {
        if (repository != null) {
            postResult(true, null);
            if (categories != null) {
                stopObserving();
            }
            categories = repository.getUserLists(getPage());
            observeCategories();
            return categories;
        } else {
            return new MutableLiveData<>();
        }
    }

    private void observeCategories() {
        categories.observeForever(callback);
    }

    private void stopObserving() {
        categories.removeObserver(callback);
    }

    @Override
    public void nextPage() {
        super.nextPage();
        categories = loadCategories();
    }

    public LiveData<Resource<String>> fetchNames(List<Integer> listIds) {
        if (repository != null) {
            return repository.getUserListMessage(listIds);
        } else {
            return new MutableLiveData<>();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<List<ListItem>> getCategoriesData() {
        return categoriesData;
    }

    /**
     * Returns the flag set through setLoading. It is not the request state that isActive reads
     * from the parent.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Whether a request for the lists is running, as the posted result state says.
     */
    public boolean isActive() {
        return super.isLoading();
    }

    /**
     * reset runs before the load, which builds its request from getPage().
     */
    public void reload() {
        reset();
        categories = loadCategories();
        observeCategories();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(160);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyPropertyChanged(181);
    }
}
