/*
 * Receives auth results from the remote service as binder transactions and turns each one into a
 * call on the AuthCallbacks methods that a subclass implements. The descriptor passed to the
 * superclass names the callback interface. zza reads each transaction's arguments from data, using
 * each type's CREATOR, and calls exactly one method.
 */
package app.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zza;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzek;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzeq;
import com.google.android.gms.internal.firebase_auth.zzfa;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfq;

import auth.PhoneAuthCredential;

public abstract class FirebaseAuthCallbackStub extends zza implements AuthCallbacks {

    public FirebaseAuthCallbackStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    // Dispatches an incoming binder transaction to the matching callback method.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 15 each map to one callback. Codes 6, 7 and 13 carry no arguments, while
        // codes 8, 9 and 11 carry a single string read with readString.
        switch (code) {
            case 1:
                this.onGetTokenResponse(zzd.zza(data, zzff.CREATOR));
                break;
            case 2:
                // The two values are read in sequence, the zzff before the zzfa, so the sender
                // must write them in that order.
                this.onGetTokenResponseAndUser(zzd.zza(data, zzff.CREATOR), zzd.zza(data, zzfa.CREATOR));
                break;
            case 3:
                this.onCreateAuthUriResponse(zzd.zza(data, zzeq.CREATOR));
                break;
            case 4:
                this.onResetPasswordResponse(zzd.zza(data, zzfq.CREATOR));
                break;
            case 5:
                this.onFailure(zzd.zza(data, Status.CREATOR));
                break;
            case 6:
                this.onDeleteAccount();
                break;
            case 7:
                this.onEmailVerified();
                break;
            case 8:
                this.onCodeSent(data.readString());
                break;
            case 9:
                this.onAutoRetrievalTimeOut(data.readString());
                break;
            case 10:
                this.onVerificationCompleted(zzd.zza(data, PhoneAuthCredential.CREATOR));
                break;
            case 11:
                this.onVerificationIdReceived(data.readString());
                break;
            case 12:
                // The Status is read before the PhoneAuthCredential, and this order must match the
                // sender's.
                this.onVerificationFailed(zzd.zza(data, Status.CREATOR), zzd.zza(data, PhoneAuthCredential.CREATOR));
                break;
            case 13:
                this.onActionCompleted();
                break;
            case 14:
                this.onEnrollmentResponse(zzd.zza(data, zzek.CREATOR));
                break;
            case 15:
                this.onFinalizeResponse(zzd.zza(data, zzem.CREATOR));
                break;
            // Returning false reports the code as unhandled; every handled code falls through to
            // return true.
            default:
                return false;
        }

        return true;
    }

}
