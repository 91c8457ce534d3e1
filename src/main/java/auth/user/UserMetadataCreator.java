/*
 * Rebuilds UserMetadata from a SafeParcel by walking field headers up to the object's end, reading
 * ids 1 and 2 as longs and skipping any others.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserMetadataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    // These zero defaults stand for any field missing from the parcel, e.g. a parcel holding only
    // id 1 gives a creation timestamp of 0.
    long lastSignInTimestamp = 0;
    long creationTimestamp = 0;
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(source);
    while (source.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(source);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          lastSignInTimestamp = SafeParcelReader.readLong(source, readHeader);
          break;
        case 2:
          creationTimestamp = SafeParcelReader.readLong(source, readHeader);
          break;
        default:
          // Unrecognised ids are skipped, so parcels with extra fields still read.
          SafeParcelReader.skipUnknownField(source, readHeader);
          break;
      }
    }
    // Throws if reading did not end exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(source, validateObjectHeader);
    return new UserMetadata(lastSignInTimestamp, creationTimestamp);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UserMetadata[size];
  }
}
