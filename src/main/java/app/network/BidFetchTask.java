/*
 * Runnable behind CommerceRepository.fetchBid that asks the API for active bids; it holds no state
 * beyond the repository and the Resource and LiveData the repository created, which
 * BidFetchCallback fills in.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.data.model.bid.Bid;

import app.result.Resource;

class BidFetchTask implements Runnable {

    final CommerceRepository repository;
    final Resource<Bid> resource;
    final MutableLiveData<Resource<Bid>> liveData;

    BidFetchTask(CommerceRepository repository, Resource<Bid> resource,
                 MutableLiveData<Resource<Bid>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchActiveBids(new BidFetchCallback(this));
    }
}
