package auth;

/**
 * 
 * Provides factory methods to create type-safe credential for Facebook.
 * 
 */
public class FacebookAuthProvider {

    /**
     * Creates an {@link AuthCredential} given an token returned by a successful Facebook login.
     *
     * @param token The token returned by a successful Facebook login.
     * @return {@link AuthCredential} containing the information necessary for authentication.
     * @throws IllegalArgumentException if <code>token</code> is <code>null</code> or empty.
     */
    public static AuthCredential getCredential(String token) {
        // The constructor throws IllegalArgumentException on a null or empty token.
        return new FacebookAuthCredential(token);
    }
}
