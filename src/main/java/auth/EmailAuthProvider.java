package auth;

import com.google.android.gms.common.internal.Preconditions;

/**
 * 
 * Provides factory methods to create type-safe email and password credentials.
 *
 */
public class EmailAuthProvider {

    /**
     * Creates an {@link AuthCredential} given the <code>email</code> and <code>password</code> inputed
     * by the user.
     *
     * @param email    User's input for email
     * @param password User's input for password
     * @return {@link AuthCredential} containing the information necessary for authentication.
     * @throws IllegalArgumentException if any of <code>email</code> or <code>password</code> are
     * <code>null</code> or empty
     */
    public static AuthCredential getCredential(
        String email,
        String password) {
        // Null or empty email or password throws IllegalArgumentException before any credential is
        // made.
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        return new EmailAuthCredential(email,
            password);
    }

    /**
     * Creates an {@link AuthCredential} given the <code>email</code> and the sign-in link
     * received via email
     *
     * @param email    User's input for email
     * @param emailLink The sign-in link received via email
     * @return {@link AuthCredential} containing the information necessary for authentication.
     * @throws IllegalArgumentException if the provided link is not a valid email link
     */
    public static AuthCredential getCredentialWithLink(
        String email,
        String emailLink) {

        // Only the link is checked here; email is passed through unchecked.
        if (!EmailAuthCredential.isSignInWithEmailLink(emailLink)) {
            throw new IllegalArgumentException("Given link is not a valid email link. Please use " +
                "FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this " +
                "function");
        }
        // Password and tenant stay null and forceUpdate false for link sign-in.
        return new EmailAuthCredential(email, null, emailLink, null, false);
    }
}
