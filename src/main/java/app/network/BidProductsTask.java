/*
 * Runnable created by CommerceRepository.submitBidProducts that hands its product list to the
 * API's placeBids call; the result comes back later through BidProductsCallback, not from run.
 */
package app.network;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class BidProductsTask implements Runnable {

    final CommerceRepository repository;
    /**
     * Raw ArrayList; the repository passes in its ArrayList of BidProduct as the same reference.
     */
    final ArrayList list;
    final Resource<String> resource;
    final MutableLiveData<Resource<String>> liveData;

    BidProductsTask(CommerceRepository repository, ArrayList list, Resource<String> resource,
                     MutableLiveData<Resource<String>> liveData) {
        this.repository = repository;
        this.list = list;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.placeBids(list, new BidProductsCallback(this));
    }
}
