package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import me.codeline.toothpick.data.model.product.ProductInquiry;

/**
 * The products the user is about to request that are not in the catalog, kept until they are
 * sent.
 */
public interface RequestProductDao {

    /**
     * Rows with an instance id already stored replace the existing ones.
     */
    void insert(List<ProductInquiry> products);

    /**
     * Deletes every row, whatever its userId.
     */
    void clear();

    /**
     * Removes every stored product with exactly this name.
     */
    void deleteByName(String name);

    /**
     * Every stored row, for all user ids.
     */
    LiveData<List<ProductInquiry>> getAll();
}
