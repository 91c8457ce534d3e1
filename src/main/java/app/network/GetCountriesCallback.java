package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.country.CountriesWrapper;

/**
 * Delivers the list from CountriesWrapper as it comes, without copying or filtering it.
 */
class GetCountriesCallback implements Callback<CountriesWrapper> {

    final GetCountriesTask task;

    GetCountriesCallback(GetCountriesTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        // A failed request carries the exception and no list.
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(CountriesWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
