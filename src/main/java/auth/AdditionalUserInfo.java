package auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * The additional IDP-specific information for a user.
 */
public interface AdditionalUserInfo extends SafeParcelable {
    /**
     * Gets whether the signed in user was newly created.
     */
    boolean isNewUser();
}
