/*
 * Turns each FirebaseAuthService call into one binder transaction. A method gets a parcel from the
 * inherited zza(), writes its arguments in parameter order with the callbacks last, and passes the
 * parcel and a fixed integer code to zza(int, Parcel). Strings go through Parcel.writeString, and
 * every other argument goes through zzd.zza. A Parcel is read back positionally, so each method's
 * write order and code must match the service side. Codes of 100 and above each carry one request
 * object; codes below 100 carry strings, credentials or settings.
 */
package app.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.zzb;
import com.google.android.gms.internal.firebase_auth.zzce;
import com.google.android.gms.internal.firebase_auth.zzci;
import com.google.android.gms.internal.firebase_auth.zzck;
import com.google.android.gms.internal.firebase_auth.zzcq;
import com.google.android.gms.internal.firebase_auth.zzcs;
import com.google.android.gms.internal.firebase_auth.zzcu;
import com.google.android.gms.internal.firebase_auth.zzcw;
import com.google.android.gms.internal.firebase_auth.zzcy;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzde;
import com.google.android.gms.internal.firebase_auth.zzdg;
import com.google.android.gms.internal.firebase_auth.zzdi;
import com.google.android.gms.internal.firebase_auth.zzdk;
import com.google.android.gms.internal.firebase_auth.zzdm;
import com.google.android.gms.internal.firebase_auth.zzdq;
import com.google.android.gms.internal.firebase_auth.zzds;
import com.google.android.gms.internal.firebase_auth.zzdu;
import com.google.android.gms.internal.firebase_auth.zzeg;
import com.google.android.gms.internal.firebase_auth.zzfr;
import com.google.android.gms.internal.firebase_auth.zzgc;

import auth.ActionCodeSettings;
import auth.EmailAuthCredential;
import auth.PhoneAuthCredential;
import auth.UserProfileChangeRequest;

/**
 * Binder proxy that writes each call into a parcel and sends it to the remote auth service
 * under its transaction code.
 */
public final class FirebaseAuthServiceProxy extends zzb implements FirebaseAuthService {
    /**
     * The binder and the interface descriptor go to the base class, which supplies the zza() and
     * zza(int, Parcel) that every method below relies on.
     */
    FirebaseAuthServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * All writes come before zza(128, parcel) hands the parcel over. The same
     * request-then-callbacks shape repeats in each request-object method below.
     */
    @Override
    public final void sendEmailLink(zzde request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(128, parcel);
    }

    @Override
    public final void verifyCustomToken(zzcy request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(124, parcel);
    }

    /**
     * Only the callbacks are written. SignInAnonymouslyOperation uses this on its legacy path.
     */
    @Override
    public final void getCurrentUser(AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, callbacks);
        zza(16, parcel);
    }

    /**
     * FetchSignInMethodsOperation's legacy path sends request.zza() here as the single string.
     */
    @Override
    public final void fetchSignInMethods(String s, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, callbacks);
        zza(9, parcel);
    }

    @Override
    public final void getAccountInfo(zzeg request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(104, parcel);
    }

    /**
     * Takes the same zzgc type that updatePhoneNumber writes after its string.
     * SignInWithCredentialOperation's legacy path calls this with request.zza().
     */
    @Override
    public final void setAccountInfo(zzgc request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(3, parcel);
    }

    /**
     * The strings are written as s, s1, s2 in that order. All three are Strings, so swapped
     * arguments at a call site would reach the service in the wrong slots without any error.
     */
    @Override
    public final void updateEmailAddress(String s, String s1, String s2, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeString(s2);
        zzd.zza(parcel, callbacks);
        zza(11, parcel);
    }

    @Override
    public final void sendVerificationCode(zzds request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(129, parcel);
    }

    @Override
    public final void sendSignInLinkLegacy(String s, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, callbacks);
        zza(27, parcel);
    }

    /**
     * AuthRemoteCall's legacy path passes request.zza() as s and request.zzb() as s1, and that
     * pairing decides which string the service reads first.
     */
    @Override
    public final void reauthenticate(String s, String s1, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        parcel.writeString(s1);
        zzd.zza(parcel, callbacks);
        zza(7, parcel);
    }

    @Override
    public final void createAuthUri(zzcq request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(101, parcel);
    }

    /**
     * AuthRemoteCall's non-legacy path sends its whole request object here.
     */
    @Override
    public final void getOobConfirmationCode(zzci request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(107, parcel);
    }

    /**
     * The string is written ahead of the credential; reordering these writes would shift every
     * value the service reads after it.
     */
    @Override
    public final void linkWithPhoneLegacy(String s, PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, credential);
        zzd.zza(parcel, callbacks);
        zza(24, parcel);
    }

    /**
     * SignInAnonymouslyOperation's non-legacy path sends its zzdk request here.
     */
    @Override
    public final void signInWithPhone(zzdk request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(116, parcel);
    }

    /**
     * Two strings, in the order s then s1, followed by the callbacks; this has the same shape as
     * reauthenticate but a different code.
     */
    @Override
    public final void verifyPasswordResetLegacy(String s, String s1, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        parcel.writeString(s1);
        zzd.zza(parcel, callbacks);
        zza(8, parcel);
    }

    @Override
    public final void deleteAccount(zzcw request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(112, parcel);
    }

    @Override
    public final void signInWithProviderLegacy(zzfr request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(22, parcel);
    }

    @Override
    public final void getProjectConfig(String s, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, callbacks);
        zza(1, parcel);
    }

    @Override
    public final void resetPassword(String s, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, callbacks);
        zza(19, parcel);
    }

    /**
     * The string comes first, then the ActionCodeSettings, then the callbacks.
     */
    @Override
    public final void updateEmail(String s, ActionCodeSettings settings, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, settings);
        zzd.zza(parcel, callbacks);
        zza(28, parcel);
    }

    @Override
    public final void updateProfileRequest(zzdq request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(108, parcel);
    }

    @Override
    public final void setUiVersion(zzdi request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(127, parcel);
    }

    /**
     * Writes a string followed by a zzgc request; setAccountInfo sends the same request type
     * without the leading string.
     */
    @Override
    public final void updatePhoneNumber(String s, zzgc request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(12, parcel);
    }

    @Override
    public final void getAccountInfoUser(zzce request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(119, parcel);
    }

    @Override
    public final void linkEmailCredential(zzdg request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(122, parcel);
    }

    /**
     * DeleteUserCall's legacy path sends the string from currentUser.zze() here.
     */
    @Override
    public final void getRecaptchaConfig(String s, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, callbacks);
        zza(17, parcel);
    }

    /**
     * Writes only the credential and the callbacks, unlike linkWithPhoneLegacy, which puts a
     * string before the same credential type.
     */
    @Override
    public final void verifyPhoneNumberAuth(PhoneAuthCredential credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, credential);
        zzd.zza(parcel, callbacks);
        zza(23, parcel);
    }

    @Override
    public final void signInWithPassword(zzdu request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(123, parcel);
    }

    /**
     * FetchSignInMethodsOperation's non-legacy path sends its zzcs request here.
     */
    @Override
    public final void refreshToken(zzcs request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(109, parcel);
    }

    @Override
    public final void verifyAssertion(zzcu request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(111, parcel);
    }

    /**
     * The string comes first, then the UserProfileChangeRequest, then the callbacks.
     */
    @Override
    public final void updatePhoneCredentialLegacy(String s, UserProfileChangeRequest request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeString(s);
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(4, parcel);
    }

    @Override
    public final void signInWithEmailCredentialLegacy(EmailAuthCredential credential, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, credential);
        zzd.zza(parcel, callbacks);
        zza(29, parcel);
    }

    /**
     * SignInWithCredentialOperation's non-legacy path sends its whole zzdm request here.
     */
    @Override
    public final void changePassword(zzdm request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(103, parcel);
    }

    /**
     * DeleteUserCall's non-legacy path wraps currentUser.zze() in a new zzck and sends it here.
     */
    @Override
    public final void signInWithGoogleIdToken(zzck request, AuthCallbacks callbacks) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, request);
        zzd.zza(parcel, callbacks);
        zza(117, parcel);
    }
}
