package auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * 
 * Class to hold user profile changes.
 * 
 */
@SafeParcelable.Class(creator = "UserProfileChangeRequestCreator")
@SafeParcelable.Reserved(1)
public class UserProfileChangeRequest extends AbstractSafeParcelable {
    /**
     * The creator reads ids 2 to 5 and skips any others, so id 1 stays reserved and must not be
     * reused.
     */
    public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR =
        new UserProfileChangeRequestCreator();
    @SafeParcelable.Field(id = 2, getter = "getDisplayName")
    private String displayName;
    @SafeParcelable.Field(id = 3, getter = "getPhotoUrl")
    private String photoUrl;
    @SafeParcelable.Field(id = 4, getter = "shouldRemoveDisplayName")
    private boolean removeDisplayName;
    @SafeParcelable.Field(id = 5, getter =
        "shouldRemovePhotoUri")
    private boolean removePhotoUri;
    /**
     * Not parcelled; rebuilt from photoUrl in the constructor whenever an instance is made or read
     * back.
     */
    private Uri photoUri;

    @SafeParcelable.Constructor
    UserProfileChangeRequest(
        @SafeParcelable.Param(id = 2) String displayName,
        @SafeParcelable.Param(id = 3) String photoUrl,
        @SafeParcelable.Param(id = 4) boolean removeDisplayName,
        @SafeParcelable.Param(id = 5) boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
        // An empty or null photoUrl gives a null photoUri rather than parsing an empty string.
        photoUri =
            TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int commonWriteStart =
            SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest,
            2,
            getDisplayName(),
            false);
        SafeParcelWriter.writeString(dest,
            3,
            photoUrl,
            false);
        SafeParcelWriter.writeBoolean(dest,
            4,
            removeDisplayName);
        SafeParcelWriter.writeBoolean(dest,
            5,
            removePhotoUri);
        SafeParcelWriter.finishObjectHeader(dest,
            commonWriteStart);
    }

    /**
     * Null in a setter sets the matching remove flag instead of clearing the value, so a later
     * non-null call leaves that flag set.
     */
    public static class Builder {

        private String displayName;
        private Uri photoUri;
        private boolean removeDisplayName;
        private boolean removePhotoUri;

        /**
         * Building the request.
         * 
         */
        public UserProfileChangeRequest build() {
            // The Uri is turned into a string for the parcel field and parsed again by the
            // constructor.
            return new UserProfileChangeRequest(displayName,
                photoUri == null ? null : photoUri.toString(),
                removeDisplayName,
                removePhotoUri);
        }

        /**
         * Set the user's new display name.
         *
         * @param displayName The user's new display name, or {@code null} to remove the display name.
         */
        public Builder setDisplayName(String displayName) {
            // A null name sets the remove flag and keeps any earlier name, so both may reach the
            // request.
            if (displayName == null) {
                removeDisplayName = true;
            } else {
                this.displayName = displayName;
            }

            return this;
        }

        /**
         * Set the user's new profile photo.
         *
         * @param uri The URI for the user's new profile photo, or {@code null} to remove the photo.
         */
        public Builder setPhotoUri(Uri uri) {
            if (uri == null) {
                removePhotoUri = true;
            } else {
                photoUri = uri;
            }

            return this;
        }
    }
}
