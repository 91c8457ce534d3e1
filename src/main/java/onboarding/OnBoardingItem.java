/*
 * Page data that never changes after construction and travels as a Parcelable. writeToParcel
 * writes the seven fields, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package onboarding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One onboarding page: its texts, background color, and either a Lottie animation (raw resource
 * plus the assets folder of its images) or a still image.
 */
public class OnBoardingItem implements Parcelable {
    private final String title;
    private final String description;
    private final int imageRes;
    /**
     * 0 means no color; the factory then keeps 0 instead of resolving a resource.
     */
    private final int colorRes;
    /**
     * 0 means no animation, as does a null assets folder; AnimationModel needs both before it
     * treats the page as animated.
     */
    private final int animationRes;
    private final String imageAssetsFolder;
    private final boolean rightImageVisible;

    public OnBoardingItem(String title, String description, int imageRes, int colorRes, int animationRes,
                          String imageAssetsFolder, boolean rightImageVisible) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
        this.colorRes = colorRes;
        this.animationRes = animationRes;
        this.imageAssetsFolder = imageAssetsFolder;
        this.rightImageVisible = rightImageVisible;
    }

    /**
     * Must read in exactly the order writeToParcel writes; moving or adding a field on only one
     * side shifts every later value.
     */
    protected OnBoardingItem(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageRes = in.readInt();
        colorRes = in.readInt();
        animationRes = in.readInt();
        imageAssetsFolder = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, matching writeByte on the
        // write side.
        rightImageVisible = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild items, and arrays of them, from a Parcel.
     */
    public static final Creator<OnBoardingItem> CREATOR = new Creator<OnBoardingItem>() {
        @Override
        public OnBoardingItem createFromParcel(Parcel in) {
            return new OnBoardingItem(in);
        }

        @Override
        public OnBoardingItem[] newArray(int size) {
            return new OnBoardingItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getAnimationRes() {
        return animationRes;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    public boolean isRightImageVisible() {
        return rightImageVisible;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(imageRes);
        dest.writeInt(colorRes);
        dest.writeInt(animationRes);
        dest.writeString(imageAssetsFolder);
        dest.writeByte((byte) (rightImageVisible ? 1 : 0));
    }
}
