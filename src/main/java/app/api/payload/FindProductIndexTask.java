/*
 * Finds, on a background thread, the index of the first list entry whose id equals the given
 * product's id, and reports product and index to the listener on the main thread only when there
 * is a match.
 */
package app.api.payload;

import android.os.AsyncTask;

import java.util.List;

import me.codeline.toothpick.data.model.product.Product;

public class FindProductIndexTask extends AsyncTask<Product, Integer, Integer> {
    private List<Product> products;
    private ProductSelectionListener listener;
    private Product product;
    public FindProductIndexTask(List<Product> products, ProductSelectionListener listener){

        this.products = products;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Product... params) {
        product = params[0];
        for(int i=0; i<products.size(); i++){
            // instanceof also skips null entries; with ids 5, 9, 9 and a product id of 9, the loop
            // returns 1.
            if(products.get(i) instanceof Product&&product.getId()==products.get(i).getId()){
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if(result>=0) listener.onProductSelected(product, result);
    }
}
