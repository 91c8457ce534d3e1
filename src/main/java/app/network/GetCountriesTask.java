package app.network;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.country.Country;

import app.result.Resource;

class GetCountriesTask implements Runnable {

    final NetworkDataSource networkDataSource;
    /**
     * Starts empty and is only filled by the callback.
     */
    final Resource<ArrayList<Country>> resource;
    final MutableLiveData<Resource<ArrayList<Country>>> liveData;

    GetCountriesTask(NetworkDataSource networkDataSource, Resource<ArrayList<Country>> resource, MutableLiveData<Resource<ArrayList<Country>>> liveData) {
        this.networkDataSource = networkDataSource;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        networkDataSource.apiService.fetchCountries(new GetCountriesCallback(this));
    }
}
