/*
 * Supplies ViewModelProvider with one page's AnimationModel, built from the item and a color value
 * worked out once, in the constructor.
 */
package onboarding;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the AnimationModel of one onboarding page, with the page's color already resolved.
 */
public class AnimationModelFactory implements ViewModelProvider.Factory {
    private final OnBoardingItem item;
    private final int color;

    public AnimationModelFactory(Context context, OnBoardingItem item) {
        this.item = item;
        // A color resource of 0 means none and stays 0 without a lookup; any other id is read
        // through the context.
        this.color = item.getColorRes() != 0 ? ContextCompat.getColor(context, item.getColorRes()) : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True for AnimationModel and for its supertypes, such as ViewModel; any other requested
        // class throws.
        if (modelClass.isAssignableFrom(AnimationModel.class)) {
            return (T) new AnimationModel(item, color);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
