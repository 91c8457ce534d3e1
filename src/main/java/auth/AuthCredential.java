package auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * 
 * Base class for representing a generic, non-federated credentials.
 * 
 */
public abstract class AuthCredential extends AbstractSafeParcelable {
    /**
     * Package-private so only classes in this package can add credential types.
     */
    AuthCredential() {
    }

    public abstract String getProvider();

    public abstract String getSignInMethod();

    public abstract AuthCredential copy();
}
