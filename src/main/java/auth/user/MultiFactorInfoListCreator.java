/*
 * Rebuilds a MultiFactorInfoList from a SafeParcel. It walks the field headers up to the object's
 * end, reads id 1 as a typed list of b0_2 and skips any other id.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import auth.b0_2;

import java.util.ArrayList;

public final class MultiFactorInfoListCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Stays null when field 1 is absent; the MultiFactorInfoList constructor turns that into an
    // empty list.
    ArrayList<b0_2> phoneMultiFactorInfoList = null;
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          phoneMultiFactorInfoList = SafeParcelReader.createTypedList(parcel, readHeader, b0_2.CREATOR);
          break;
        default:
          // Skipping unrecognised ids lets a parcel that carries extra fields still be read.
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Throws if reading did not stop exactly at the end position found by validateObjectHeader.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new MultiFactorInfoList(phoneMultiFactorInfoList);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MultiFactorInfoList[size];
  }
}
