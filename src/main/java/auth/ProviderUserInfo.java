package auth;

/**
 * Identity information for a user from an identity provider.
 */
public interface ProviderUserInfo {

    /**
     * Gets the provider identifier.
     */
    String getProviderId();
}
