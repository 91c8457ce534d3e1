/*
 * Carries what is needed to finish a sign-in that needs a second factor: phone factor enrollments,
 * a DefaultMultiFactorSession, the app name, an optional OAuth credential and the user to
 * reauthenticate. create builds one from a zzem response, the FirebaseAuth instance and a user,
 * filtering the response's factors down to b0_2 entries. The resolver is parcelled by ids 1 to 5,
 * matching the annotated constructor.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.firebase.auth.FirebaseAuth;

import auth.b0_2;
import auth.m0_2;
import auth.o_2;
import auth.v_2;
import auth.w_2;
import auth.x_2;
import auth.user.z0_2;

import java.util.ArrayList;
import java.util.List;

@SafeParcelable.Class(creator = "DefaultMultiFactorResolverCreator")
public final class DefaultMultiFactorResolver extends w_2 {

  @SafeParcelable.Constructor
  public DefaultMultiFactorResolver(
      @SafeParcelable.Param(id = 1) List<b0_2> multiFactorInfos,
      @SafeParcelable.Param(id = 2) DefaultMultiFactorSession session,
      @SafeParcelable.Param(id = 3) String firebaseAppName,
      @SafeParcelable.Param(id = 4) m0_2 defaultOAuthCredential,
      @SafeParcelable.Param(id = 5) DefaultFirebaseUser reauthUser) {
    // The list field is created by its initializer before this body runs; only b0_2 entries are
    // kept and a null list throws during iteration.
    for (v_2 multiFactorInfo : multiFactorInfos) {
      if (multiFactorInfo instanceof b0_2) {
        this.phoneMultiFactorInfos.add((b0_2) multiFactorInfo);
      }
    }
    // The session must be non-null and the app name non-empty, or these checks throw; the
    // credential and the user may be null.
    this.session = Preconditions.checkNotNull(session);
    this.firebaseAppName = Preconditions.checkNotEmpty(firebaseAppName);
    this.defaultOAuthCredential = defaultOAuthCredential;
    this.reauthUser = reauthUser;
  }

  public static DefaultMultiFactorResolver create(zzem emailLinkSignInResponse,
                                                 FirebaseAuth firebaseAuth,
                                                 o_2 firebaseUser) {
    // zzc() is read twice, once here and again for the session; both paths keep only b0_2 entries.
    List<v_2> multiFactorInfos = emailLinkSignInResponse.zzc();
    List<b0_2> phoneMultiFactorInfos = new ArrayList<>();
    for (v_2 multiFactorInfo : multiFactorInfos) {
      if (multiFactorInfo instanceof b0_2) {
        phoneMultiFactorInfos.add((b0_2) multiFactorInfo);
      }
    }
    // zza() becomes the session's pending credential, and DefaultMultiFactorSession.create throws
    // if it is null or empty.
    DefaultMultiFactorSession defaultMultiFactorSession = DefaultMultiFactorSession
        .create(emailLinkSignInResponse.zzc(), emailLinkSignInResponse.zza());
    // The user is cast to DefaultFirebaseUser, so any other o_2 implementation throws
    // ClassCastException; null passes through.
    return new DefaultMultiFactorResolver(
        phoneMultiFactorInfos,
        defaultMultiFactorSession,
        firebaseAuth.G().n(),
        emailLinkSignInResponse.zzb(),
        (DefaultFirebaseUser) firebaseUser);
  }

  public static final Parcelable.Creator<DefaultMultiFactorResolver> CREATOR = new z0_2();

  @SafeParcelable.Field(id = 1,
      getter = "getPhoneMultiFactorInfoList")
  private final List<b0_2> phoneMultiFactorInfos = new ArrayList<>();

  @SafeParcelable.Field(id = 2,
      getter = "getSession")
  private final DefaultMultiFactorSession session;

  @SafeParcelable.Field(id = 3,
      getter = "getFirebaseAppName")
  private final String firebaseAppName;

  @SafeParcelable.Field(id = 4,
      getter = "getDefaultOAuthCredential")
  private final m0_2 defaultOAuthCredential;

  @SafeParcelable.Field(id = 5,
      getter = "getReauthUser")
  private final DefaultFirebaseUser reauthUser;

  @Override
  public final x_2 Y0() {
    return this.session;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Ids 1 to 5 here must match the constructor's @Param ids.
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeTypedList(out, 1, phoneMultiFactorInfos, false);
    SafeParcelWriter.writeParcelable(out, 2, Y0(), flags, false);
    SafeParcelWriter.writeString(out, 3, firebaseAppName, false);
    SafeParcelWriter.writeParcelable(out, 4, defaultOAuthCredential, flags, false);
    SafeParcelWriter.writeParcelable(out, 5, reauthUser, flags, false);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
