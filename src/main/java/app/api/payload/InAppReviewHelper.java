package app.api.payload;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.Date;

import app.util5.AppPreferences;

public class InAppReviewHelper {

    /**
     * The Void argument is ignored. This clears the order flag and records the time of this
     * showing.
     */
    private static void resetOrderCache(AppPreferences prefs, Void aVoid) {
        prefs.putBoolean("cache_order", false);
        prefs.putLong("cache_reward_last_show_timestamp", new Date().getTime());
    }
    private static void ignoreError(Exception e) {
    }

    /**
     * If the review info request failed, no review flow starts and nothing is stored.
     */
    private static void onManagerReady(d8.b_2 manager, Activity activity, AppPreferences prefs, Task<d8.a_2> task) {
        if (task.isSuccessful()) {
            d8.a_2 reviewInfo = task.getResult();
            Task<Void> flow = manager.a(activity, reviewInfo);
            // The cache is reset only when the flow completes; failures leave the prefs unchanged.
            flow.addOnSuccessListener(v -> {
                resetOrderCache(prefs, v);
            });
            flow.addOnFailureListener(e -> {
                ignoreError(e);
            });
        }
    }

    public static void requestInAppReview(Activity activity, AppPreferences prefs) {
        d8.b_2 manager = d8.c_2.a(activity);
        Task<d8.a_2> request = manager.b();
        request.addOnCompleteListener(task -> {onManagerReady(manager, activity, prefs, task);});
    }
}
