/*
 * Loads inquiries page by page from the repository and republishes each successful page through
 * inquiriesData. Each load swaps in a new repository LiveData and attaches the single
 * inquiryObserver to it. The observer detaches itself after the first success or error, passing
 * false to postResult where the load started with true. nextPage and refresh advance or reset the
 * inherited page before loading again.
 */
package app.viewmodel.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.result.Resource;
import app.api.payload.ResultObserver;
import app.repository.ProductRepository;
import me.codeline.toothpick.data.model.product.Inquiry;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class InquiryViewModel extends PagedViewModel {

    private boolean loading;
    private ProductRepository repository;
    private LiveData<Resource<ArrayList<Inquiry>>> inquiries;
    private MutableLiveData<ArrayList<Inquiry>> inquiriesData = new MutableLiveData<>();


    /**
     * Every page request shares this one instance; because observeForever and removeObserver both
     * take it, only one request is watched at a time.
     */
    private ResultObserver<ArrayList<Inquiry>> inquiryObserver = new ResultObserver<ArrayList<Inquiry>>() {
        @Override
        public void onError(Exception e) {
            postResult(false, e);
            stopObserving();
        }

        @Override
        public void onSuccess(ArrayList<Inquiry> result) {
            postResult(false, null);
            inquiriesData.postValue(result);
            stopObserving();
        }
    };

    public InquiryViewModel(ProductRepository repository) {
        this.repository = repository;
        loadInquiries();
    }

    private LiveData<Resource<ArrayList<Inquiry>>> loadInquiries() {
        if (repository != null) {
            postResult(true, null);
            // getPage() is read here, so nextPage and refresh must change the page before they
            // call loadInquiries.
            inquiries = repository.getInquiries(getPage());
            observeInquiries();
            return inquiries;
        } else {
            return new MutableLiveData<>();
        }
    }

    private void observeInquiries() {
        inquiries.observeForever(inquiryObserver);
    }

    private void stopObserving() {
        inquiries.removeObserver(inquiryObserver);
    }

    @Override
    public void nextPage() {
        // Detach from the pending page so its result cannot detach the observer from the next one.
        if (inquiries != null) {
            stopObserving();
        }
        super.nextPage();
        inquiries = loadInquiries();
    }

    public MutableLiveData<ArrayList<Inquiry>> getInquiries() {
        return inquiriesData;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Whether a page request is running, as the posted result state says.
     */
    public boolean getLoading() {
        return super.isLoading();
    }

    public void refresh() {
        reset();
        inquiries = loadInquiries();
        // loadInquiries has already attached the observer, and LiveData ignores a second
        // observeForever of the same observer on the same instance.
        observeInquiries();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(160);
    }
}
