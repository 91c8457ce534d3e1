/*
 * Screen for writing a review of the Product passed through newIntent. The rating bar and the text
 * field push each change into ReviewViewModel through listeners, and the data binding renders from
 * that view model. Submitting checks the rating and the text length locally. It then observes
 * loadReviews() and finishes with RESULT_OK on success, or shows an error dialog and stays open on
 * failure.
 */
package me.codeline.toothpick.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.review.Review;

import app.binding.ProductDetailBinding7;

import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;

import app.viewmodel.detail.ReviewViewModel;

import app.api.payload.ViewModelModule;

import app.base2.ToolbarActivity;

import app.result.Resource;

public class RateReviewActivity extends ToolbarActivity {

    private ReviewViewModel viewModel;
    private ProductDetailBinding7 binding2;

    /**
     * The product travels as a Serializable extra under "extra_product", the same key onCreate
     * reads back.
     */
    public static Intent newIntent(Context context, Product product) {
        Intent intent = new Intent(context, RateReviewActivity.class);
        intent.putExtra("extra_product", product);
        return intent;
    }

    /**
     * Rejects a zero rating first, then text under 4 characters. For example, "abc" (length 3)
     * shows the too-short alert and "abcd" passes.
     */
    private void submitReview() {
        if (binding2.ratingBar.getRating() == 0) {
            AlertHelper.showRatingOneStarAlert(this);
            return;
        }
        if (getViewText(binding2.quantityInput).isEmpty() || getViewText(binding2.quantityInput).length() < 4) {
            AlertHelper.showRatingTooShortAlert(RateReviewActivity.this);
            return;
        }

        // setFavorite is set true before the request and back to false on both success and
        // failure.
        viewModel.setFavorite(true);
        viewModel.loadReviews().observe(this, new Observer<Resource<Review>>() {
            @Override
            public void onChanged(Resource<Review> rsrc) {
                if (rsrc.isSuccess()) {
                    viewModel.setFavorite(false);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    viewModel.setFavorite(false);
                    ErrorDialogs.handleError(RateReviewActivity.this, rsrc.getException());
                }
            }
        });
    }

    /**
     * Below 3 stars, priceText fades in, and at 3 or more it fades out. For example, 2.5 shows it
     * and 3.0 hides it. Every change, user-made or not, is written to the view model.
     */
    private void setupRatingBar() {
        binding2.ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                viewModel.setRating(rating);
                if (rating < 3.0f)
                    appSession.showWithAnimation(binding2.priceText, R.anim.fade_in);
                else
                    appSession.hideWithAnimation(binding2.priceText, true, R.anim.fade_out);
            }
        });
    }

    private void setupReviewTextWatcher() {
        binding2.quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The view model gets the current character count as a string, not the text
                // itself.
                viewModel.setReviewSort(String.valueOf(binding2.quantityInput.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rate_review;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // The analytics event fires before validation, so it is recorded even when submitReview
        // rejects the input.
        super.onClick(view);
        if (view.getId() == R.id.submit_btn) {
            AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_SUBMITS_RATING, null);
            submitReview();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding2 and viewModel must be assigned before the two setup calls, because the
        // listeners they register dereference both fields.
        super.onCreate(savedInstanceState);
        final Product product = (Product) getIntent().getSerializableExtra("extra_product");
        binding2 = (ProductDetailBinding7) getBinding();
        viewModel = ViewModelModule.provideReviewViewModel(this, product);
        setNavigationIconColor(R.color.main_dark);
        setToolbarTitle(getString(R.string.write_a_review));
        getToolbar().setTitleTextColor(getResources().getColor(R.color.main_dark));
        setupReviewTextWatcher();
        setupRatingBar();
        binding2.setProduct(product);
        binding2.setClickListener(this);
        binding2.setProductInfo(viewModel);
    }
}
