/*
 * Finishes a category fetch: on error it reports the exception through the task's LiveData; on
 * success it edits the reply in place and publishes it both to that LiveData and to the
 * repository's shared categories holder.
 */
package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.category.CategoriesWrapper;
import me.codeline.toothpick.data.model.category.Category;

class CategoriesFetchCallback implements RequestManager.ResponseCallback<CategoriesWrapper> {
    final CategoriesFetchTask task;

    CategoriesFetchCallback(CategoriesFetchTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        task.resource.setSuccess(false);
        task.resource.setException(e);
        task.liveData.postValue(task.resource);

    }

    @Override
    public void onSuccess(CategoriesWrapper payload) {
        task.resource.setSuccess(true);

        // Prepend an "all" entry to each category's subcategory list
        for (Category category : payload.getData()) {
            // The new entry reuses the parent's id with the localized all_sub_category label, so a
            // category with id 5 and subcategories [A, B] ends up as [all(5), A, B].
            Category subCategory = new Category(category.getId(),
                    task.repository.api.context.getString(R.string.all_sub_category));
            category.getSubcategories().add(0, subCategory);
        }

        task.resource.setData(payload.getData());
        task.liveData.postValue(task.resource);
        task.repository.categories.postValue(payload.getData());
    }
}
