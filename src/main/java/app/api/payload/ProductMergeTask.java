/*
 * Off the main thread, replaces each product in the held list with the fetched product of the same
 * id, then hands the updated list to the listener on the main thread.
 */
package app.api.payload;

import android.os.AsyncTask;

import java.util.List;

import me.codeline.toothpick.data.model.product.Product;

public class ProductMergeTask extends AsyncTask<List<Product>, List<Product>, List<Product>> {
        private List<Product> products;
        private ProductsListener listener;
        private List<Product> fetched;

        public ProductMergeTask(List<Product> products, ProductsListener listener) {
            this.products = products;
            this.listener = listener;
        }

        @Override
        protected List<Product> doInBackground(List<Product>... params) {
            // The held list is changed in place and returned, so the caller's list object sees the
            // replacements, and that list must support set.
            fetched = params[0];
            for (int i = 0; i < this.products.size(); i++) {
                if (this.products.get(i) instanceof Product) {
                    for (int j = 0; j < fetched.size(); j++) {
                        // Every fetched entry is checked, so with duplicate ids the last match
                        // wins; ids 1, 2, 3 merged with a fetched 2 keep 1 and 3 and swap in the
                        // new 2.
                        if (fetched.get(j).getId()==this.products.get(i).getId()) {
                            this.products.set(i, fetched.get(j));
                        }
                    }
                }
            }
            return this.products;
        }

    @Override
    protected void onPostExecute(List<Product> products) {
        super.onPostExecute(products);
        listener.onProductsLoaded(products);
    }
}
