/*
 * Declares the remote auth operations that the client calls across a binder. Every method returns
 * void and takes an AuthCallbacks as its last parameter, so results and failures arrive later on
 * that callback object rather than as return values. A transport failure surfaces as
 * RemoteException. Newer methods take a single request object, while the deprecated ones take
 * plain strings or credentials and are the ones called from the legacy branches of the call
 * classes.
 */
package app.auth;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.zzce;
import com.google.android.gms.internal.firebase_auth.zzci;
import com.google.android.gms.internal.firebase_auth.zzck;
import com.google.android.gms.internal.firebase_auth.zzcq;
import com.google.android.gms.internal.firebase_auth.zzcs;
import com.google.android.gms.internal.firebase_auth.zzcu;
import com.google.android.gms.internal.firebase_auth.zzcw;
import com.google.android.gms.internal.firebase_auth.zzcy;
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

public interface FirebaseAuthService extends IInterface {

    @Deprecated
    void linkWithPhoneLegacy(String arg1, PhoneAuthCredential arg2, AuthCallbacks arg3) throws RemoteException;

    void verifyAssertion(zzcu arg1, AuthCallbacks arg2) throws RemoteException;

    void signInWithGoogleIdToken(zzck arg1, AuthCallbacks arg2) throws RemoteException;

    void verifyCustomToken(zzcy arg1, AuthCallbacks arg2) throws RemoteException;

    void getOobConfirmationCode(zzci arg1, AuthCallbacks arg2) throws RemoteException;

    void sendVerificationCode(zzds arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void getProjectConfig(String arg1, AuthCallbacks arg2) throws RemoteException;

    void deleteAccount(zzcw arg1, AuthCallbacks arg2) throws RemoteException;

    void signInWithPassword(zzdu arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void setAccountInfo(zzgc arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void fetchSignInMethods(String arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void signInWithEmailCredentialLegacy(EmailAuthCredential arg1, AuthCallbacks arg2) throws RemoteException;

    void linkEmailCredential(zzdg arg1, AuthCallbacks arg2) throws RemoteException;

    void createAuthUri(zzcq arg1, AuthCallbacks arg2) throws RemoteException;

    void signInWithPhone(zzdk arg1, AuthCallbacks arg2) throws RemoteException;

    /**
     * Takes three strings plus the callback, more string arguments than any other method here.
     */
    @Deprecated
    void updateEmailAddress(String arg1, String arg2, String arg3, AuthCallbacks arg4) throws RemoteException;

    void changePassword(zzdm arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void updatePhoneNumber(String arg1, zzgc arg2, AuthCallbacks arg3) throws RemoteException;

    @Deprecated
    void verifyPasswordResetLegacy(String arg1, String arg2, AuthCallbacks arg3) throws RemoteException;

    /**
     * SetUiVersionCall's legacy branch passes this method the version string from zzdi.zza().
     */
    @Deprecated
    void sendSignInLinkLegacy(String arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void getRecaptchaConfig(String arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void signInWithProviderLegacy(zzfr arg1, AuthCallbacks arg2) throws RemoteException;

    void getAccountInfoUser(zzce arg1, AuthCallbacks arg2) throws RemoteException;

    /**
     * The only method with no request argument; it takes just the callback.
     */
    @Deprecated
    void getCurrentUser(AuthCallbacks arg1) throws RemoteException;

    /**
     * SetUiVersionCall's non-legacy branch calls this with its zzdi request.
     */
    void setUiVersion(zzdi arg1, AuthCallbacks arg2) throws RemoteException;

    void refreshToken(zzcs arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void reauthenticate(String arg1, String arg2, AuthCallbacks arg3) throws RemoteException;

    @Deprecated
    void updatePhoneCredentialLegacy(String arg1, UserProfileChangeRequest arg2, AuthCallbacks arg3) throws RemoteException;

    /**
     * EmailActionCall's legacy branch calls this with the zza() and zzb() of its zzde request.
     */
    @Deprecated
    void updateEmail(String arg1, ActionCodeSettings arg2, AuthCallbacks arg3) throws RemoteException;

    @Deprecated
    void verifyPhoneNumberAuth(PhoneAuthCredential arg1, AuthCallbacks arg2) throws RemoteException;

    /**
     * EmailActionCall's non-legacy branch sends its whole zzde request here.
     */
    void sendEmailLink(zzde arg1, AuthCallbacks arg2) throws RemoteException;

    void updateProfileRequest(zzdq arg1, AuthCallbacks arg2) throws RemoteException;

    @Deprecated
    void resetPassword(String arg1, AuthCallbacks arg2) throws RemoteException;

    void getAccountInfo(zzeg arg1, AuthCallbacks arg2) throws RemoteException;
}
