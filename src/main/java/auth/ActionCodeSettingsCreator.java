/*
 * Rebuilds an ActionCodeSettings from a SafeParcel-encoded Parcel. createFromParcel reads the
 * object header to learn where the object's data ends, then loops over field headers, sending each
 * field id from 1 to 10 to its matching local. It then passes all ten locals to the
 * ActionCodeSettings constructor. Any field missing from the parcel keeps its starting value of
 * null, false or 0. newArray only allocates a typed array of the requested size.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * 
 * SafeParclable creator class for ActionCodeSettings.
 * 
 */
public final class ActionCodeSettingsCreator implements
    Parcelable.Creator<ActionCodeSettings> {
    @Override
    public final ActionCodeSettings createFromParcel(Parcel in) {
        // Despite its name, this value is the end position of this object's data. Both the loop
        // condition and ensureAtEnd compare against it.
        int version = SafeParcelReader.validateObjectHeader(in);
        String continueUrl = null;
        String iOSBundle = null;
        String androidPackageName = null;
        String dynamicLinkDomain = null;
        boolean androidInstallIfNotAvailable = false;
        String iOSAppStoreId = null;
        boolean handleCodeInApp = false;
        String androidMinimumVersion = null;
        int automaticEmailVerificationUmVersion = 0;
        String emailVerificationEndowedUrl = null;
        // Reading continues until the position reaches the object's end, so fields may arrive in
        // any order. A repeated id overwrites the value read earlier.
        while (in.dataPosition() < version) {
            // The header packs the field id together with size information, and getFieldId
            // extracts just the id used by the switch.
            int parcelableFlags = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(parcelableFlags)) {
                case 1:
                    continueUrl = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 2:
                    iOSBundle = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 3:
                    androidPackageName = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 4:
                    dynamicLinkDomain = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 5:
                    androidInstallIfNotAvailable = SafeParcelReader.readBoolean(in,
                        parcelableFlags);
                    break;
                case 6:
                    iOSAppStoreId = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 7:
                    handleCodeInApp = SafeParcelReader.readBoolean(in,
                        parcelableFlags);
                    break;
                case 8:
                    androidMinimumVersion = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                case 9:
                    automaticEmailVerificationUmVersion = SafeParcelReader.readInt(in,
                        parcelableFlags);
                    break;
                case 10:
                    emailVerificationEndowedUrl = SafeParcelReader.createString(in,
                        parcelableFlags);
                    break;
                // An unrecognized id is skipped using its encoded size, so a parcel that carries
                // extra fields still decodes.
                default:
                    SafeParcelReader.skipUnknownField(in,
                        parcelableFlags);
            }
        }
        // Throws if the read position does not land exactly on the end position.
        SafeParcelReader.ensureAtEnd(in,
            version);
        // Arguments must follow the constructor's parameter order: the locals for ids 1 through 10
        // fill positions 1 through 10.
        return new ActionCodeSettings(continueUrl, iOSBundle, androidPackageName,
            dynamicLinkDomain, androidInstallIfNotAvailable, iOSAppStoreId, handleCodeInApp, androidMinimumVersion,
            automaticEmailVerificationUmVersion, emailVerificationEndowedUrl);
    }

    @Override
    public final ActionCodeSettings[] newArray(int size) {
        return new ActionCodeSettings[size];
    }
}
