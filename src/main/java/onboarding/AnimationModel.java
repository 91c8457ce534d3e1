package onboarding;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * What one onboarding page shows, read by its binding: texts, background color, and the Lottie
 * animation (or, without one, the still image). The page never changes, so no property change is
 * ever announced; the registry only holds the binding's callback.
 */
public class AnimationModel extends ViewModel implements Observable {
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    private final OnBoardingItem item;
    /**
     * The item's color resource, resolved by the factory.
     */
    private final int color;

    public AnimationModel(OnBoardingItem item, int color) {
        this.item = item;
        this.color = color;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public String getTitle() {
        return item.getTitle();
    }

    public String getDescription() {
        return item.getDescription();
    }

    public int getColor() {
        return color;
    }

    /**
     * A page with an animation has the raw resource and the assets folder of its images.
     */
    public boolean hasMessage() {
        // Both parts are required: 0 means no raw resource, and a page missing either part falls
        // back to the still image.
        return item.getAnimationRes() != 0 && item.getImageAssetsFolder() != null;
    }

    /**
     * The assets folder of the animation's images.
     */
    public String getMessage() {
        return item.getImageAssetsFolder();
    }

    /**
     * The animation's raw resource.
     */
    public int getCount() {
        // Returns 0 when the page has no animation.
        return item.getAnimationRes();
    }

    /**
     * Same test as hasMessage, so the animation's state and its visibility always switch together.
     */
    public boolean isAnimated() {
        return hasMessage();
    }

    public boolean isAnimationVisible() {
        return hasMessage();
    }

    public boolean isRightVisible() {
        return item.isRightImageVisible();
    }

    /**
     * Same as getImageRes.
     */
    public int getIcon() {
        return item.getImageRes();
    }

    public int getImageRes() {
        return item.getImageRes();
    }
}
