/*
 * Returns a brand-new j_2 on every call, reading nothing from the container and caching nothing;
 * INSTANCE is its only instance.
 */
package app.components;

import com.google.mlkit.common.sdkinternal.j_2;
import o8.e_2;
import o8.h_2;

public final class StaticComponentFactory implements h_2 {
    @Override
    public final Object a(
            e_2 container
    ) {
        return new j_2();
    }

    public static final StaticComponentFactory INSTANCE = new StaticComponentFactory();

    private StaticComponentFactory() {
    }
}
