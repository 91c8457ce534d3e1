package app.network;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.country.Country;

import ze.Resource;

/**
 * Starts the countries request off the calling thread; the reply goes to GetCountriesCallback.
 */
class GetCountriesTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final Resource<ArrayList<Country>> resource;
    final t_2<Resource<ArrayList<Country>>> liveData;

    GetCountriesTask(NetworkDataSource networkDataSource, Resource<ArrayList<Country>> resource, t_2<Resource<ArrayList<Country>>> liveData) {
        this.networkDataSource = networkDataSource;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // The callback keeps this task to reach its Resource and holder.
        networkDataSource.apiService.fetchCountries(new GetCountriesCallback(this));
    }
}
