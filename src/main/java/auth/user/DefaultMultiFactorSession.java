/*
 * Holds the pending credential string and the phone factor enrollments of a multi-factor sign-in
 * in progress, along with an id token field. New sessions come from create; the package-private
 * constructor serves the parcel creator, and writeToParcel writes the three fields by ids 1 to 3.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import auth.b0_2;
import auth.v_2;
import auth.x_2;
import auth.user.b1_2;

import java.util.ArrayList;
import java.util.List;

@SafeParcelable.Class(creator = "DefaultMultiFactorSessionCreator")
public final class DefaultMultiFactorSession extends x_2 {

  public static final Parcelable.Creator<DefaultMultiFactorSession> CREATOR =
      new b1_2();

  @SafeParcelable.Field(id = 1, getter = "getIdToken")
  private String idToken;

  @SafeParcelable.Field(id = 2, getter = "getPendingCredential")
  private String pendingCredential;

  @SafeParcelable.Field(id = 3, getter = "getPhoneMultiFactorInfoList")
  private List<b0_2> phoneMultiFactorInfos;

  /**
   * Leaves every field null until create fills them.
   */
  private DefaultMultiFactorSession() {}

  public static DefaultMultiFactorSession create(List<v_2> multiFactorInfos,
                                                String pendingCredential) {
    // Throws on a null list, or on a null or empty pending credential, before anything is built.
    Preconditions.checkNotNull(multiFactorInfos);
    Preconditions.checkNotEmpty(pendingCredential);
    DefaultMultiFactorSession defaultMultiFactorSession = new DefaultMultiFactorSession();
    // Only b0_2 entries are copied, e.g. a list holding one b0_2 and one other v_2 gives a single
    // stored entry.
    defaultMultiFactorSession.phoneMultiFactorInfos = new ArrayList<>();
    for (v_2 multiFactorInfo : multiFactorInfos) {
      if (multiFactorInfo instanceof b0_2) {
        defaultMultiFactorSession.phoneMultiFactorInfos.add((b0_2) multiFactorInfo);
      }
    }

    defaultMultiFactorSession.pendingCredential = pendingCredential;

    return defaultMultiFactorSession;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
    // Ids here must match the annotated constructor's @Param ids.
    SafeParcelWriter.writeString(dest, 1, this.idToken, false);
    SafeParcelWriter.writeString(dest, 2, this.pendingCredential, false);
    SafeParcelWriter.writeTypedList(dest, 3, this.phoneMultiFactorInfos, false);
    SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
  }

  /**
   * Assigns values as given, with no null or emptiness checks.
   */
  @SafeParcelable.Constructor
  DefaultMultiFactorSession(@SafeParcelable.Param(id = 1) String idToken,
                            @SafeParcelable.Param(id = 2) String pendingCredential,
                            @SafeParcelable.Param(id = 3) List<b0_2> phoneMultiFactorInfos) {
    this.idToken = idToken;
    this.pendingCredential = pendingCredential;
    this.phoneMultiFactorInfos = phoneMultiFactorInfos;
  }
}
