/*
 * Validates the API key when constructed and builds a new AuthOptions from it on each build()
 * call.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;

public final class ApiOptionsBuilder {
    private String apiKey;

    public ApiOptionsBuilder(String apiKey) {
        this.apiKey = Preconditions.checkNotEmpty(apiKey);
    }

    public final AuthOptions build() {
        return new AuthOptions(apiKey);
    }
}
