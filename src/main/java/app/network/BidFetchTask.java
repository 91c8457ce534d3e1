package app.network;

import androidx.lifecycle.t_2;

import me.codeline.toothpick.data.model.bid.Bid;

import common.Resource;

/**
 * Network task that asks for active bids. BidFetchCallback handles the reply and writes it into
 * this task's Resource.
 */
class BidFetchTask implements Runnable {

    final CommerceRepository repository;
    final Resource<Bid> resource;
    final t_2<Resource<Bid>> liveData;

    BidFetchTask(CommerceRepository repository, Resource<Bid> resource,
                 t_2<Resource<Bid>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchActiveBids(new BidFetchCallback(this));
    }
}
