/*
 * Shows a product's reviews straight from the product passed in "extra_product", without fetching
 * anything. onCreate sets the title, fills the list and shows the empty screen when there are no
 * reviews. Because the list never changes, a pull to refresh only stops the spinner.
 */
package me.codeline.toothpick.ui.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.review.Review;
import me.codeline.toothpick.ui.review.adapter.ReviewAdapter;

import app.adapter.BaseListAdapter;
import app.list.BaseListFragment;

/**
 * All reviews of a product, as the product details loaded them.
 */
public class ReviewsActivity extends BaseListFragment<Review> {

    private Product product;

    public static Intent newIntent(Context context, Product product) {
        Intent intent = new Intent(context, ReviewsActivity.class);
        intent.putExtra("extra_product", product);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = (Product) getIntent().getSerializableExtra("extra_product");
        setBackArrowDark(true);
        // The title is only replaced when there is a product with a name.
        if (product != null && product.getName() != null) {
            setToolbarTitle(product.getName());
        }
        // A missing product, or one without reviews, gives an empty list, which then shows the
        // empty screen.
        ArrayList<Review> reviews = product != null && product.getReviews() != null
                ? product.getReviews() : new ArrayList<>();
        setItems(reviews);
        // The empty screen is hidden first and shown again only for an empty list, so exactly one
        // state is visible.
        appSession.hide(findViewById(R.id.empty_screen_layout));
        if (reviews.isEmpty()) {
            appSession.show(findViewById(R.id.empty_screen_layout));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reviews;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public BaseListAdapter<Review> createAdapter() {
        // The adapter starts empty and setItems in onCreate fills it.
        return new ReviewAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * The reviews came with the product, so there is nothing to fetch again.
     */
    @Override
    public void onRefresh() {
        setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
    }
}
