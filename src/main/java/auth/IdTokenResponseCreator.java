/*
 * Rebuilds an IdTokenResponse from a SafeParcel-encoded Parcel. It reads seven fields by id: five
 * plain strings, a nested zzgc object under id 4, and another string under id 7. It then passes
 * them to the constructor in id order. Any field that is absent stays null.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth.zzgc;

/**
 * 
 * SafeParclable creator class for IdTokenResponse.
 * 
 */
public final class IdTokenResponseCreator implements
    Parcelable.Creator<IdTokenResponse> {
    /**
     * Create an instance from Parcel.
     *
     * @param in The Parcel containing parcelable data.
     */
    @Override
    public final IdTokenResponse createFromParcel(Parcel in) {
        // The returned value is the end offset of this object's data, even though it is named
        // version.
        int version = SafeParcelReader.validateObjectHeader(in);
        String idToken = null;
        String refreshToken = null;
        String expires = null;
        zzgc idpCredential = null;
        String email = null;
        String localUId = null;
        String tenantId = null;
        // Loops until the object's end offset is reached, so fields may appear in any order.
        while (in.dataPosition() < version) {
            int parcelableFlags = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(parcelableFlags)) {
                case 1:
                    idToken = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 2:
                    refreshToken = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 3:
                    expires = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 4:
                    // The nested object is decoded by zzgc's own CREATOR from the bytes of this
                    // field.
                    idpCredential = SafeParcelReader.createParcelable(in,
                        parcelableFlags,
                        zzgc.CREATOR);
                    break;
                case 5:
                    email = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 6:
                    localUId = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 7:
                    tenantId = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                // Skipping an unknown id by its encoded size keeps the read position aligned for
                // the next header.
                default:
                    SafeParcelReader.skipUnknownField(in,
                        parcelableFlags);
            }
        }
        // Throws if decoding did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(in,
            version);
        // The seven arguments follow the ids 1 through 7.
        return new IdTokenResponse(idToken, refreshToken, expires, idpCredential, email, localUId, tenantId);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry initialized to null.
     */
    @Override
    public final IdTokenResponse[] newArray(int size) {
        return new IdTokenResponse[size];
    }
}
