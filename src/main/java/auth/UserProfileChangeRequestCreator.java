package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * 
 * SafeParclable creator class for UserProfileChangeRequest.
 * 
 */
public final class UserProfileChangeRequestCreator implements
    Parcelable.Creator<UserProfileChangeRequest> {
    /**
     * Create an instance from Parcel.
     *
     * @param in The Parcel containing parcelable data.
     */
    @Override
    public final UserProfileChangeRequest createFromParcel(Parcel in) {
        // Returns the end offset of this object's data, not a version; the loop reads until that
        // offset.
        int version = SafeParcelReader.validateObjectHeader(in);
        String displayName = null;
        String photoUrl = null;
        // Flags absent from the parcel default to false, meaning nothing is removed.
        boolean displayNameRemoved = false;
        boolean photoUrlRemoved = false;
        while (in.dataPosition() < version) {
            int parcelableFlags = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(parcelableFlags)) {
                case 2:
                    displayName = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 3:
                    photoUrl = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 4:
                    displayNameRemoved = SafeParcelReader.readBoolean(in,
                        parcelableFlags);
                    break;
                case 5:
                    photoUrlRemoved = SafeParcelReader.readBoolean(in,
                        parcelableFlags);
                    break;
                // Unknown ids are skipped, so parcels holding extra fields still read.
                default:
                    SafeParcelReader.skipUnknownField(in,
                        parcelableFlags);
            }
        }
        // Throws if the read position passed the end offset the header gave.
        SafeParcelReader.ensureAtEnd(in,
            version);
        return new UserProfileChangeRequest(displayName,
            photoUrl,
            displayNameRemoved,
            photoUrlRemoved);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry initialized to null.
     */
    @Override
    public final UserProfileChangeRequest[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }
}
