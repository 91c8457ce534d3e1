package me.codeline.toothpick.data.model.dialog;

/**
 * What the custom animation dialog (view_toothpick_custom_dialog) shows: texts, background color
 * and a Lottie animation with the assets folder of its images.
 */
public class CustomDialogData {

    private final String title;
    private final String subTitle;
    private final String buttonText;
    /**
     * A still image shown instead of the animation; 0 for none.
     */
    private final int imageRes;
    private final int backgroundColor;
    private final int animation;
    /**
     * Where the animation's images are looked up; the animation itself comes from the raw resource
     * in animation.
     */
    private final String imageAssetsFolder;

    /**
     * Every field is final and set only here, so changing what a dialog shows takes a new
     * instance.
     */
    public CustomDialogData(String title, String subTitle, String buttonText, int imageRes, int backgroundColor,
                            int animation, String imageAssetsFolder) {
        this.title = title;
        this.subTitle = subTitle;
        this.buttonText = buttonText;
        this.imageRes = imageRes;
        this.backgroundColor = backgroundColor;
        this.animation = animation;
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The animation's raw resource.
     */
    public int getAnimation() {
        return animation;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }
}
