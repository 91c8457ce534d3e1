/*
 * Holds the API key as immutable Play services options. Equality covers the key and the inherited
 * enabled flag, and copies are made by rebuilding from the key.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class AuthOptions extends BaseApiOptions implements Api.ApiOptions.HasOptions {
    private final String apiKey;

    AuthOptions(String apiKey) {
        this.apiKey = Preconditions.checkNotEmpty(apiKey, "A valid API key must be provided");
    }

    /**
     * clone() declares CloneNotSupportedException, so copy() routes any failure through
     * sneakyRethrow and needs no throws clause.
     */
    @Override
    public final BaseApiOptions copy() {
        try {
            return (AuthOptions) clone();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public final String getApiKey() {
        return apiKey;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Builds a fresh instance from the key alone, through ApiOptionsBuilder, which checks the
        // key again.
        return new ApiOptionsBuilder(apiKey).build();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AuthOptions)) {
            return false;
        } else {
            AuthOptions other = (AuthOptions)o;
            return Objects.equal(this.apiKey, other.apiKey) && this.enabled == other.enabled;
        }
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 ^ flag: enabled true adds 0 and false adds 1, which keeps the hash in
        // step with equals.
        return Objects.hashCode(apiKey) + (1 ^ (this.enabled ? 1 : 0));
    }

    /**
     * T is inferred as RuntimeException at the call site, so nothing checked must be declared; the
     * cast is erased, so the original throwable propagates and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
