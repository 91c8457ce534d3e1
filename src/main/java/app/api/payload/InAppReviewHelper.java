/*
 * Asks Google Play for review information, then launches the in-app review flow on the given
 * activity. When that flow completes successfully, it clears the cache_order flag and stores the
 * current time as the last-show timestamp; a failed request or flow changes no preferences.
 */
package app.api.payload;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Date;

import app.util5.AppPreferences;

public class InAppReviewHelper {

    private static void resetOrderCache(AppPreferences prefs, Void aVoid) {
        prefs.putBoolean("cache_order", false);
        prefs.putLong("cache_reward_last_show_timestamp", new Date().getTime());
    }
    private static void ignoreError(Exception e) {
    }

    private static void onManagerReady(ReviewManager manager, Activity activity, AppPreferences prefs, Task<ReviewInfo> task) {
        // If requesting the review info failed, nothing is launched and no listener is added.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            // Success only means the flow finished, not that a review dialog was shown or a review
            // was left.
            flow.addOnSuccessListener(v -> {
                resetOrderCache(prefs, v);
            });
            flow.addOnFailureListener(e -> {
                ignoreError(e);
            });
        }
    }

    public static void requestInAppReview(Activity activity, AppPreferences prefs) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {onManagerReady(manager, activity, prefs, task);});
    }
}
