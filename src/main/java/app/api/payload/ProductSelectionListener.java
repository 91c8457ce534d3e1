/*
 * Callback that receives a selected product together with its list position.
 */
package app.api.payload;

import me.codeline.toothpick.data.model.product.Product;

public interface ProductSelectionListener {
    void onProductSelected(Product product, int index);
}
