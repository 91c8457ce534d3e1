/*
 * Loads one page of bids, either active or archived, from the repository and publishes each
 * successful list in bidsData, with its size in bidCount. Each load swaps in a fresh repository
 * LiveData and attaches bidsCallback with observeForever. The callback detaches itself after its
 * first success or error, so every load delivers exactly one result. postResult is called with
 * true when a request starts, and with false plus the error or null when it ends. Construction
 * starts the first load; nextPage and reload start later ones.
 */
package me.codeline.toothpick.data.viewmodel.bids;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.BidRepository;

import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class BidListViewModel extends PagedViewModel {

    private BidRepository repository;
    private LiveData<Resource<ArrayList<Bid>>> bidsSource;
    private MutableLiveData<ArrayList<Bid>> bidsData = new MutableLiveData<>();
    /**
     * Stays -1 until the first successful load, so that "not loaded yet" can be told apart from an
     * empty result, which sets 0.
     */
    private int bidCount = -1;
    private boolean archived;

    public BidListViewModel(BidRepository repository, boolean archived) {
        this.repository = repository;
        this.archived = archived;
        loadBids();
    }

    /**
     * Both branches end by detaching from bidsSource, which at that point still refers to the
     * source this load attached to.
     */
    private ResultObserver<ArrayList<Bid>> bidsCallback = new ResultObserver<ArrayList<Bid>>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            removeBidsObserver();
        }

        @Override
        public void onSuccess(ArrayList<Bid> bids) {
            postResult(false, null);
            setBidCount(bids.size());
            bidsData.postValue(bids);
            removeBidsObserver();
        }
    };

    private LiveData<Resource<ArrayList<Bid>>> loadBids() {
        if (repository != null) {
            postResult(true, null);
            // Detaching the previous source first stops a late result for an older page from
            // reaching bidsCallback after the new request has started.
            if (bidsSource != null) {
                removeBidsObserver();
            }
            bidsSource = repository.getBids(getPage(), archived);
            observeBids();
            return bidsSource;
        } else {
            // With no repository nothing is requested, and the returned LiveData never emits.
            return new MutableLiveData<>();
        }
    }

    // Set up observer for the LiveData
    private void observeBids() {
        bidsSource.observeForever(bidsCallback);
    }

    // Remove the observer when no longer needed
    private void removeBidsObserver() {
        bidsSource.removeObserver(bidsCallback);
    }


    @Override
    public void nextPage() {
        super.nextPage();
        bidsSource = loadBids();
    }

    public MutableLiveData<ArrayList<Bid>> getBidsData() {
        return bidsData;
    }

    @Bindable
    public int getBidCount() {
        return bidCount;
    }

    // Note data
    public LiveData<Resource<String>> loadNote(int bidId) {
        // Returns the repository's LiveData directly, without a callback or postResult, so the
        // caller must observe it itself.
        if (repository != null) {
            return repository.getBidMessage(bidId);
        } else {
            return new MutableLiveData<>();
        }
    }

    public void reload() {
        reset();
        bidsSource = loadBids();
        observeBids();
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
        notifyPropertyChanged(15);
    }
}
