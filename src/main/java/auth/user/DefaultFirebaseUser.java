/*
 * Holds a signed-in user's state and serves it through the o_2 contract: the cached token
 * response, per-provider user infos, metadata, an OAuth credential and multi-factor enrollments.
 * Most profile getters delegate to one default user info entry. k1 rebuilds the user info list,
 * the provider id list and that default entry together, so the three stay consistent; the public
 * constructor runs it. f1 computes the anonymous flag lazily from the user info count and the
 * token's sign-in provider, then stores it. Instances cross process boundaries as SafeParcelable
 * objects, with fields written by ids 1 to 12 to match the annotated constructor's parameters.
 */
package auth.user;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.firebase_auth.zzbj;
import com.google.android.gms.internal.firebase_auth.zzff;

import j8.d_2;
import auth.f0_2;
import auth.m0_2;
import auth.o_2;
import auth.p_2;
import auth.q_2;
import auth.u_2;
import auth.v_2;
import auth.user.p0_2;
import auth.user.r_2;
import auth.user.s0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SafeParcelable.Class(creator = "DefaultFirebaseUserCreator")
public class DefaultFirebaseUser extends o_2 {

  public static final Parcelable.Creator<DefaultFirebaseUser> CREATOR = new s0_2();

  /**
   * Set by l1 and read by d1, f1, zze and zzf; null until a token response is supplied, unless it
   * arrives through a parcel.
   */
  @SafeParcelable.Field(id = 1, getter = "getCachedTokenState")
  private zzff cachedTokenState;

  /**
   * The entry from userInfos whose V() is "firebase", or else the first entry; V, b1, e1,
   * getDisplayName, getEmail and getPhotoUrl all delegate to it, so it must be set before any of
   * them is called.
   */
  @SafeParcelable.Field(id = 2, getter = "getDefaultAuthUserInfo")
  private p0_2 defaultAuthUserInfo;

  @SafeParcelable.Field(id = 3, getter = "getFirebaseAppName")
  private String firebaseAppName;

  @SafeParcelable.Field(id = 4, getter = "getUserType")
  private String userType;

  @SafeParcelable.Field(id = 5, getter = "getUserInfos")
  private List<p0_2> userInfos;

  /**
   * V() ids of every user info except the "firebase" one, in list order; rebuilt by k1 and
   * returned by zza.
   */
  @SafeParcelable.Field(id = 6, getter = "getProviders")
  private List<String> providers;

  @SafeParcelable.Field(id = 7, getter = "getCurrentVersion")
  private String currentVersion;

  /**
   * Null or true means f1 will recompute it; once it is false, f1 returns it without decoding the
   * token.
   */
  @SafeParcelable.Field(id = 8, getter = "isAnonymous")
  private Boolean anonymous;

  @SafeParcelable.Field(id = 9, getter = "getMetadata")
  private UserMetadata metadata;

  @SafeParcelable.Field(id = 10, getter = "isNewUser")
  private boolean newUser;

  @SafeParcelable.Field(id = 11, getter = "getDefaultOAuthCredential")
  private m0_2 defaultOAuthCredential;

  @SafeParcelable.Field(id = 12, getter = "getMultiFactorInfoList")
  private MultiFactorInfoList multiFactorInfoList;

  @Override
  public String V() {
    return defaultAuthUserInfo.V();
  }

  @Override
  public p_2 Z0() {
    return metadata;
  }

  @Override
  public u_2 a1() {
    return new MultiFactorUserView(this);
  }

  @Override
  public String b1() {
    return defaultAuthUserInfo.Y0();
  }

  @Override
  public List<? extends f0_2> c1() {
    return userInfos;
  }

  /**
   * Returns the tenant claim of the cached token, if any.
   */
  @Override
  public String d1() {
    // Decodes the cached token through r_2.a and reads the "tenant" entry of its "firebase" claim
    // map, e.g. claims {firebase: {tenant: "t1"}} give "t1"; no token state, no token string or no
    // such map gives null.
    String tenantId = null;
    if (cachedTokenState != null && cachedTokenState.zzd() != null) {
      Map<String, Object> firebaseClaims =
          (Map) r_2.a(cachedTokenState.zzd())
              .a()
              .get("firebase");
      tenantId = (firebaseClaims != null) ? (String) firebaseClaims.get("tenant") : null;
    }
    return tenantId;
  }

  @Override
  public String e1() {
    return defaultAuthUserInfo.Z0();
  }

  @Override
  public boolean f1() {
    // Only an unknown or true flag is recomputed, so a false result sticks and m1 can pin it.
    if (this.anonymous == null || this.anonymous == true) {
      // With no cached token the provider stays empty, which counts as not "custom", so the result
      // depends only on the user info count.
      String sign_in_provider = "";
      q_2 decodedToken;
      if (cachedTokenState != null) {
        decodedToken = r_2
            .a(cachedTokenState.zzd());
        if (decodedToken != null) {
          sign_in_provider = decodedToken.b();
        }
      }
      // Anonymous means at most one user info and a sign-in provider other than "custom": two
      // infos give false, and one info with provider "custom" gives false.
      this.anonymous = c1().size() <= 1 &&
          (sign_in_provider == null || !sign_in_provider.equals("custom"));
    }
    return this.anonymous;
  }

  @Override
  public String getDisplayName() {
    return defaultAuthUserInfo.getDisplayName();
  }

  @Override
  public String getEmail() {
    return defaultAuthUserInfo.getEmail();
  }

  @Override
  public Uri getPhotoUrl() {
    return defaultAuthUserInfo.getPhotoUrl();
  }

  @Override
  public final o_2 k1(List<? extends f0_2> users) {
    // Both lists are replaced rather than appended to, so a second call drops the earlier entries;
    // every element must be a p0_2, because each one is cast.
    Preconditions.checkNotNull(users);
    this.userInfos = new ArrayList<>(users.size());
    this.providers = new ArrayList<>(users.size());
    for (int i = 0; i < users.size(); i++) {
      f0_2 providerUserInfo = users.get(i);
      // Each entry's V() must be non-null, since equals is called on it.
      if (providerUserInfo.V().equals("firebase")) {
        this.defaultAuthUserInfo = (p0_2) providerUserInfo;
      } else {
        this.providers.add(providerUserInfo.V());
      }
      userInfos.add((p0_2) providerUserInfo);
    }
    // With no "firebase" entry the first entry becomes the default; an empty list makes get(0)
    // throw.
    if (this.defaultAuthUserInfo == null) {
      this.defaultAuthUserInfo = userInfos.get(0);
    }
    return this;
  }

  @Override
  public final void l1(zzff tokenResponse) {
    // Rejects null, so the later p1() dereferences in zze and zzf see a value once this has run.
    this.cachedTokenState = Preconditions.checkNotNull(tokenResponse);
  }

  @Override
  public final o_2 m1() {
    this.anonymous = Boolean.FALSE;
    return this;
  }

  @Override
  public final void n1(List<v_2> multiFactorInfos) {
    // ofList returns null for a null or empty list, so clearing enrollments leaves the field null
    // and getMultiFactorInfos falls back to zzbj.zzf().
    this.multiFactorInfoList = MultiFactorInfoList.ofList(multiFactorInfos);
  }

  @Override
  public final d_2 o1() {
    // The app is looked up by its stored name on every call; only the name is kept or parcelled.
    return d_2.m(firebaseAppName);
  }

  @Override
  public final zzff p1() {
    return cachedTokenState;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field ids here must stay in step with the @Param ids of the annotated constructor, which the
    // parcel creator uses to rebuild the object.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(
        dest, 1, p1(), flags, false);
    SafeParcelWriter.writeParcelable(
        dest, 2, defaultAuthUserInfo, flags, false);
    SafeParcelWriter.writeString(dest, 3, firebaseAppName, false);
    SafeParcelWriter.writeString(dest, 4, userType, false);
    SafeParcelWriter.writeTypedList(dest, 5, userInfos, false);
    SafeParcelWriter.writeStringList(dest, 6, zza(), false);
    SafeParcelWriter.writeString(dest, 7, currentVersion, false);
    // Writes f1() rather than the raw field, so the parcel carries the computed flag, and writing
    // may also store it on this object.
    SafeParcelWriter.writeBooleanObject(dest, 8, f1(), false);
    SafeParcelWriter.writeParcelable(
        dest, 9, Z0(), flags, false);
    SafeParcelWriter.writeBoolean(dest, 10, this.newUser);
    SafeParcelWriter.writeParcelable(
        dest, 11, defaultOAuthCredential, flags, false);
    SafeParcelWriter.writeParcelable(
        dest, 12, multiFactorInfoList, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
  }

  @Override
  public final List<String> zza() {
    return this.providers;
  }

  @Override
  public final String zze() {
    // p1() is dereferenced directly, so a token response must be set before this or zzf is called.
    return p1().zzh();
  }

  @Override
  public final String zzf() {
    return p1().zzd();
  }

  public final boolean isNewUser() {
    return this.newUser;
  }

  public final List<v_2> getMultiFactorInfos() {
    // Without a list this gives zzbj.zzf(); otherwise it gives a fresh list built from the stored
    // entries.
    return multiFactorInfoList != null ? multiFactorInfoList.asMultiFactorInfoList() : zzbj.zzf();
  }

  /**
   * Used when reading from a parcel; values are stored exactly as given with no checks, so the
   * lists, token state and flag may be null.
   */
  @SafeParcelable.Constructor
  DefaultFirebaseUser(@SafeParcelable.Param(id = 1) zzff cachedTokenState,
      @SafeParcelable.Param(id = 2) p0_2 defaultAuthUserInfo,
      @SafeParcelable.Param(id = 3) String firebaseAppName,
      @SafeParcelable.Param(id = 4) String userType,
      @SafeParcelable.Param(id = 5) List<p0_2> userInfos,
      @SafeParcelable.Param(id = 6) List<String> providers,
      @SafeParcelable.Param(id = 7) String currentVersion,
      @SafeParcelable.Param(id = 8) Boolean anonymous,
      @SafeParcelable.Param(id = 9) UserMetadata metadata,
      @SafeParcelable.Param(id = 10) boolean newUser,
      @SafeParcelable.Param(id = 11) m0_2 defaultOAuthCredential,
      @SafeParcelable.Param(id = 12) MultiFactorInfoList multiFactorInfoList) {

    this.cachedTokenState = cachedTokenState;
    this.defaultAuthUserInfo = defaultAuthUserInfo;
    this.firebaseAppName = firebaseAppName;
    this.userType = userType;
    this.userInfos = userInfos;
    this.providers = providers;
    this.currentVersion = currentVersion;
    this.anonymous = anonymous;
    this.metadata = metadata;
    this.newUser = newUser;
    this.defaultOAuthCredential = defaultOAuthCredential;
    this.multiFactorInfoList = multiFactorInfoList;
  }

  /**
   * Sets the version
   *
   * @param version The version to set
   * @return This user
   */
  public final DefaultFirebaseUser setCurrentVersion(String version) {
    currentVersion = version;
    return this;
  }

  /**
   * Sets the auth credential used to login the default user
   *
   * @param defaultOAuthCredential The oAuth credential for default user login
   */
  public final void setDefaultOAuthCredential(m0_2 defaultOAuthCredential) {
    this.defaultOAuthCredential = defaultOAuthCredential;
  }

  /**
   * Set the users metadata
   *
   * @param metadata The users metadata
   */
  public final void setMetadata(UserMetadata metadata) {
    this.metadata = metadata;
  }

  /**
   * Sets whether the user is new
   *
   * @param isNewUser Whether the user is new
   */
  public final void setNewUser(boolean isNewUser) {
    newUser = isNewUser;
  }

  /**
   * Gets the user info list
   *
   * @return The user info list
   */
  public final List<p0_2> getUserInfos() {
    return userInfos;
  }

  /**
   * Get the auth credential used to login the default user
   *
   * @return The auth credential used to login the default user
   */
  public final m0_2 getDefaultOAuthCredential() {
    return defaultOAuthCredential;
  }

  /**
   * Creates a DefaultFirebaseUser from a {@link d_2}
   *
   * @param firebaseApp The app this user is attached to
   * @param userInfoList User info list
   */
  public DefaultFirebaseUser(d_2 firebaseApp, List<? extends f0_2> userInfoList) {
    // A null app throws here; user type and version are fixed, and the user info list goes through
    // k1, so it must be non-null and non-empty.
    Preconditions.checkNotNull(firebaseApp);
    firebaseAppName = firebaseApp.n();
    this.userType = "com.google.firebase.auth.internal.DefaultFirebaseUser";
    this.currentVersion = "2";
    k1(userInfoList);
  }
}
