/*
 * Completes a CreateReviewTask by writing the success flag and either the error or the returned
 * Review into the task's Resource, then posting it to the LiveData from createReview.
 */
package app.network;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.review.Review;
import me.codeline.toothpick.data.model.review.ReviewWrapper;

class ReviewCallback implements ApiCallback<ReviewWrapper> {

    final CreateReviewTask task;

    ReviewCallback(CreateReviewTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(ReviewWrapper item) {
        task.resource.setSuccess(true);
        // Cast to Review to match the Resource<Review> that createReview created.
        task.resource.setData((Review) item.getData());
        task.liveData.postValue(task.resource);
    }
}
