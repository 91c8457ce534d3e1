package auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * 
 * The object passed to the callers of the sign in and link apis. This object contains the information
 * about the user that just signed in as well as an {@link AuthCredential}.
 */
public interface AuthResult extends SafeParcelable {
    /**
     * Returns the created user.
     * 
     */
    FirebaseUser getUser();

    /**
     * Returns the IDP-specific information for the user if available.
     * 
     */
    AdditionalUserInfo getAdditionalUserInfo();

    /**
     * Returns the {@link AuthCredential} for this response.
     * 
     */
    AuthCredential getCredential();
}
