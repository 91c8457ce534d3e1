/*
 * Runnable queued by CommerceRepository.submitBidArray on the network executor; run passes the
 * JSON array to the API's batch message call with a BidArrayCallback that points back at this
 * task's resource and liveData.
 */
package app.network;

import org.json.JSONArray;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class BidArrayTask implements Runnable {

    final CommerceRepository repository;
    final JSONArray array;
    final Resource<String> resource;
    final MutableLiveData<Resource<String>> liveData;

    BidArrayTask(CommerceRepository repository, JSONArray array, Resource<String> resource,
                 MutableLiveData<Resource<String>> liveData) {
        this.repository = repository;
        this.array = array;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.sendMessagesBatch(array, new BidArrayCallback(this));
    }
}
