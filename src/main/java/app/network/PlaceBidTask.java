/*
 * Runnable behind CommerceRepository.placeBid; it sends no request body of its own, calling the
 * API's placeBid with only a PlaceBidCallback that fills and posts this task's resource.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.data.model.bid.PlaceBidData;

import app.result.Resource;

class PlaceBidTask implements Runnable {

    final CommerceRepository repository;
    final Resource<PlaceBidData> resource;
    final MutableLiveData<Resource<PlaceBidData>> liveData;

    PlaceBidTask(CommerceRepository repository, Resource<PlaceBidData> resource,
                 MutableLiveData<Resource<PlaceBidData>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.placeBid(new PlaceBidCallback(this));
    }
}
