package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import me.codeline.toothpick.data.model.category.Category;

/**
 * The cached product categories, with their subcategories kept in one text column.
 */
public interface CategoryDao {

    /**
     * Rows with an id already stored replace the existing ones.
     */
    void insert(List<Category> categories);

    /**
     * Deletes every row, specialties included.
     */
    void clear();

    /**
     * Every category; the list is read again whenever the category table changes.
     */
    LiveData<List<Category>> getCategories();

    /**
     * Only the categories flagged as specialties.
     */
    LiveData<List<Category>> getSpecialties();
}
