package onboarding;

import androidx.lifecycle.ViewModel;

/**
 * What one onboarding page shows, read by its binding: texts, background color, and the Lottie
 * animation (or, without one, the still image).
 */
public class AnimationModel extends ViewModel {
    private final OnBoardingItem item;
    /**
     * The item's color resource, resolved by the factory.
     */
    private final int color;

    public AnimationModel(OnBoardingItem item, int color) {
        this.item = item;
        this.color = color;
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
        return item.getAnimationRes();
    }

    public boolean isAnimated() {
        return hasMessage();
    }

    public boolean isAnimationVisible() {
        return hasMessage();
    }

    public boolean isRightVisible() {
        return item.isRightImageVisible();
    }

    public int getIcon() {
        return item.getImageRes();
    }

    public int getImageRes() {
        return item.getImageRes();
    }
}
