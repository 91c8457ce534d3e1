/*
 * Wraps a user's phone enrollments (b0_2) so they can be parcelled as one field. ofList narrows a
 * general v_2 list into it, and asMultiFactorInfoList widens it back. The constructor never leaves
 * the list null.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzbj;

import auth.b0_2;
import auth.v_2;

import java.util.ArrayList;
import java.util.List;

@SafeParcelable.Class(creator = "MultiFactorInfoListCreator")
public final class MultiFactorInfoList extends AbstractSafeParcelable {

  public static final Parcelable.Creator<MultiFactorInfoList> CREATOR =
          new MultiFactorInfoListCreator();

  @SafeParcelable.Constructor
  MultiFactorInfoList(
          @SafeParcelable.Param(id = 1) List<b0_2> phoneMultiFactorInfoList) {
    // A null list becomes zzbj.zzf(), so a parcel with no field 1 still yields a list that
    // asMultiFactorInfoList can iterate.
    this.phoneMultiFactorInfoList =
            phoneMultiFactorInfoList == null ? zzbj.zzf() : phoneMultiFactorInfoList;
  }

  public static MultiFactorInfoList ofList(List<v_2> multiFactorInfoList) {
    // Null or empty input gives null rather than an empty wrapper; a non-empty list with no b0_2
    // entries still gives an empty wrapper.
    if (multiFactorInfoList == null || multiFactorInfoList.isEmpty()) {
      return null;
    }
    List<b0_2> phoneMultiFactorInfoList = new ArrayList<>();
    for (v_2 multiFactorInfo : multiFactorInfoList) {
      if (multiFactorInfo instanceof b0_2) {
        phoneMultiFactorInfoList.add((b0_2) multiFactorInfo);
      }
    }
    return new MultiFactorInfoList(phoneMultiFactorInfoList);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeTypedList(out, 1, phoneMultiFactorInfoList, false);
    SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
  }

  public final List<v_2> asMultiFactorInfoList() {
    // The result is a new list, so adding to or removing from it leaves the stored list unchanged.
    List<v_2> multiFactorInfoList = new ArrayList<>();
    for (b0_2 phoneMultiFactorInfo : phoneMultiFactorInfoList) {
      multiFactorInfoList.add(phoneMultiFactorInfo);
    }
    return multiFactorInfoList;
  }

  @SafeParcelable.Field(id = 1, getter = "getPhoneMultiFactorInfoList")
  private final List<b0_2> phoneMultiFactorInfoList;
}
