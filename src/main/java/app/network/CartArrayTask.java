/*
 * Runnable queued by CommerceRepository.submitCartArray; run only starts the bulk message request
 * with the stored JSON array, and CartArrayCallback later writes the outcome into this task's
 * resource and posts it through liveData.
 */
package app.network;

import org.json.JSONArray;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class CartArrayTask implements Runnable {

    final CommerceRepository repository;
    final JSONArray array;
    final Resource<String> resource;
    final MutableLiveData<Resource<String>> liveData;

    CartArrayTask(CommerceRepository repository, JSONArray array, Resource<String> resource,
                  MutableLiveData<Resource<String>> liveData) {
        this.repository = repository;
        this.array = array;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.sendBulkMessages(array, new CartArrayCallback(this));
    }
}
