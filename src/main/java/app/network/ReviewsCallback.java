/*
 * Completes a FetchReviewsTask, putting the success flag and either the exception or the review
 * list into the task's Resource and posting it to the task's LiveData.
 */
package app.network;

import java.util.ArrayList;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.review.Review;
import me.codeline.toothpick.data.model.review.ReviewsWrapper;

class ReviewsCallback implements ApiCallback<ReviewsWrapper> {

    final FetchReviewsTask task;

    ReviewsCallback(FetchReviewsTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(ReviewsWrapper item) {
        task.resource.setSuccess(true);
        // The payload must already be an ArrayList, or this cast throws ClassCastException.
        task.resource.setData((ArrayList<Review>) item.getData());
        task.liveData.postValue(task.resource);
    }
}
