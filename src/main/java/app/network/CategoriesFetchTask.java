package app.network;

import androidx.lifecycle.t_2;

import java.util.List;

import me.codeline.toothpick.data.model.category.Category;

import common.Resource;

/**
 * Runs on the network executor and requests categories. CategoriesFetchCallback edits the reply
 * and publishes it to both t_2 holders.
 */
class CategoriesFetchTask implements Runnable {

    final CategoryRepository repository;
    final Resource<List<Category>> resource;
    final t_2<Resource<List<Category>>> liveData;

    CategoriesFetchTask(CategoryRepository repository, Resource<List<Category>> resource,
                        t_2<Resource<List<Category>>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchCategories(new CategoriesFetchCallback(this));
    }
}
