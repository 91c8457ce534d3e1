/*
 * Supplies a z9.a_2 built from the i_2 that container.a returns; the private constructor leaves
 * INSTANCE as the single instance.
 */
package app.components;

import com.google.mlkit.common.sdkinternal.i_2;
import o8.e_2;
import o8.h_2;

public final class SessionComponentFactory implements h_2 {
    @Override
    public final Object a(
            e_2 container
    ) {
        return new z9.a_2(
                container.a(i_2.class)
        );
    }

    public static final SessionComponentFactory INSTANCE = new SessionComponentFactory();

    private SessionComponentFactory() {
    }
}
