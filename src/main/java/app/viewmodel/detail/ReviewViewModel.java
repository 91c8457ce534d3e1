/*
 * Holds the rating and text of a review for one product and submits them through the repository.
 * The rating starts at 3 and the text at null, so isSearchValid stays false until text is set.
 */
package app.viewmodel.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.result.Resource;
import app.repository.ProductRepository;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.review.Review;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class ReviewViewModel extends BaseResultViewModel {

    private ProductRepository repository;
    private Product product;
    private Float rating = 3F;
    private String query;
    private String reviewSort = "0";
    private boolean favorite;

    public ReviewViewModel(ProductRepository repository, Product product) {
        this.repository = repository;
        this.product = product;
    }

    public LiveData<Resource<Review>> loadReviews() {
        if (repository != null) {
            // Widens the float rating to Double for the repository call; without a repository, the
            // returned LiveData never emits.
            return repository.createReview(product.getId(), Double.valueOf(rating.floatValue()), query);
        } else {
            return new MutableLiveData<>();
        }
    }

    public String getReviewSort() {
        return reviewSort;
    }

    public Product getProduct() {
        return product;
    }

    public Float getRating() {
        return rating;
    }

    public String getQuery() {
        return query;
    }

    public boolean isSearchValid() {
        // && binds tighter than ||, so a non-zero rating with any text passes, and text over 20
        // characters passes even at rating 0. A rating of 0 with 25 characters is valid, but a
        // rating of 0 with "ok" is not.
        return rating != null && query != null && (rating.floatValue() != 0F && !query.isEmpty() || query.length() > 20);
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setReviewSort(String reviewSort) {
        this.reviewSort = reviewSort;
        notifyPropertyChanged(31);
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        notifyPropertyChanged(97);
    }

    public void setRating(Float rating) {
        this.rating = rating;
        notifyPropertyChanged(139);
        // setQuery also fires this second id.
        notifyPropertyChanged(21);
    }

    public void setQuery(String query) {
        this.query = query;
        notifyPropertyChanged(147);
        notifyPropertyChanged(21);
    }
}
