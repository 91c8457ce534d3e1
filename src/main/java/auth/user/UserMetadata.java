/*
 * Holds a user's last sign-in and creation timestamps as longs and converts them to and from JSON
 * and parcels. toJson and fromJson use the same two keys, so a round trip through JSON restores
 * both values. Parcel ids 1 and 2 match UserMetadataCreator.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import auth.p_2;

import org.json.JSONException;
import org.json.JSONObject;

@SafeParcelable.Class(creator = "DefaultFirebaseUserMetadataCreator")
public final class UserMetadata implements p_2 {

  public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();

  @SafeParcelable.Field(id = 1, getter = "getLastSignInTimestamp")
  private long lastSignInTimestamp;

  @SafeParcelable.Field(id = 2, getter = "getCreationTimestamp")
  private long creationTimestamp;

  @SafeParcelable.Constructor
  public UserMetadata(@SafeParcelable.Param(id = 1) long lastSignInTimestamp,
                      @SafeParcelable.Param(id = 2) long creationTimestamp) {
    this.lastSignInTimestamp = lastSignInTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  public static UserMetadata fromJson(JSONObject jsonObject) {
    // Null input gives null.
    if (jsonObject == null) {
      return null;
    }
    // A missing or non-numeric key makes getLong throw, which returns null rather than metadata
    // with only one timestamp.
    try {
      long lastSignInTimestamp = jsonObject.getLong("lastSignInTimestamp");
      long creationTimestamp = jsonObject.getLong("creationTimestamp");
      return new UserMetadata(lastSignInTimestamp, creationTimestamp);
    } catch (JSONException e) {
      return null;
    }
  }

  public final long getCreationTimestamp() {
    return this.creationTimestamp;
  }

  public final long getLastSignInTimestamp() {
    return this.lastSignInTimestamp;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final JSONObject toJson() {
    JSONObject jSONObject = new JSONObject();
    // Any JSONException is swallowed, and the object is returned with whatever keys were set.
    try {
      jSONObject.put("lastSignInTimestamp", getLastSignInTimestamp());
      jSONObject.put("creationTimestamp", getCreationTimestamp());
    } catch (JSONException e) {
    }
    return jSONObject;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Ids 1 and 2 must stay in step with the cases UserMetadataCreator reads.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeLong(out, 1, getLastSignInTimestamp());
    SafeParcelWriter.writeLong(out, 2, getCreationTimestamp());
    SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
  }
}
