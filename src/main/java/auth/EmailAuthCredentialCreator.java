package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * 
 * SafeParclable creator class for EmailAuthCredential.
 * 
 */
public final class EmailAuthCredentialCreator implements
    Parcelable.Creator<EmailAuthCredential> {
    /**
     * Create an instance from Parcel.
     *
     * @param in The Parcel containing parcelable data.
     */
    @Override
    public final EmailAuthCredential createFromParcel(Parcel in) {
        // End offset of this object's data, used to bound the loop.
        int version = SafeParcelReader.validateObjectHeader(in);
        String email = null;
        String password = null;
        String emailLink = null;
        String tenantId = null;
        // Defaults to false when field 5 is absent.
        boolean forceUpdate = false;
        while (in.dataPosition() < version) {
            int parcelableFlags = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(parcelableFlags)) {
                case 1:
                    email = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 2:
                    password = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 3:
                    emailLink = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 4:
                    tenantId = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 5:
                    forceUpdate = SafeParcelReader.readBoolean(in,
                        parcelableFlags);
                    break;
                // Skips fields this reader does not know.
                default:
                    SafeParcelReader.skipUnknownField(in,
                        parcelableFlags);
            }
        }
        // Fails if more bytes were read than the header declared.
        SafeParcelReader.ensureAtEnd(in,
            version);
        // No checks run here, so password, link and tenant may all be null after reading.
        return new EmailAuthCredential(email, password, emailLink, tenantId, forceUpdate);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry initialized to null.
     */
    @Override
    public final EmailAuthCredential[] newArray(int size) {
        return new EmailAuthCredential[size];
    }
}
