/*
 * Runnable queued by createReview that sends an id, a rating and text through the remote
 * submitReview call; ReviewCallback reads resource and liveData back from this task to report the
 * created Review or the error to observers.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class CreateReviewTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final double rating;
    final String text;
    final Resource resource;
    final MutableLiveData liveData;

    CreateReviewTask(ProductNetworkDataSource dataSource, int id, double rating, String text, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.rating = rating;
        this.text = text;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.submitReview(id, rating, text, new ReviewCallback(this));
    }
}
