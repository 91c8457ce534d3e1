/*
 * Callback that receives a list of products once they have been loaded.
 */
package app.api.payload;

import java.util.List;

import me.codeline.toothpick.data.model.product.Product;

public interface ProductsListener {
    void onProductsLoaded(List<Product> products);
}
