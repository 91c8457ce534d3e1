package auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * 
 * The user's metadata, managed by Firebase Auth.
 *
 */
public interface UserMetadata extends SafeParcelable {}
