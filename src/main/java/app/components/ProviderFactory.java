/*
 * Ignores the container and returns the result of the static a_2.a() call; INSTANCE is the only
 * instance.
 */
package app.components;

import com.google.mlkit.common.sdkinternal.a_2;
import o8.e_2;
import o8.h_2;

public final class ProviderFactory implements h_2 {
    @Override
    public final Object a(
            e_2 container
    ) {
        return a_2.a();
    }

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    private ProviderFactory() {
    }
}
