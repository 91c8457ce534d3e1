package app.network;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import me.codeline.toothpick.data.model.category.Category;

import app.result.Resource;

/**
 * Runs on the network executor and requests categories. CategoriesFetchCallback edits the reply
 * and publishes it to both MutableLiveData holders.
 */
class CategoriesFetchTask implements Runnable {

    final CategoryRepository repository;
    final Resource<List<Category>> resource;
    final MutableLiveData<Resource<List<Category>>> liveData;

    CategoriesFetchTask(CategoryRepository repository, Resource<List<Category>> resource,
                        MutableLiveData<Resource<List<Category>>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchCategories(new CategoriesFetchCallback(this));
    }
}
