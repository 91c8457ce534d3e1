/*
 * Supplies a new sdkinternal d_2 wrapping whatever container.b returns for j_2; this lookup goes
 * through b rather than a, and INSTANCE is the sole instance.
 */
package app.components;

import com.google.mlkit.common.sdkinternal.j_2;
import o8.e_2;
import o8.h_2;

public final class LazyComponentFactory implements h_2 {
    @Override
    public final Object a(
            e_2 container
    ) {
        return new com.google.mlkit.common.sdkinternal.d_2(
                container.b(j_2.class)
        );
    }

    public static final LazyComponentFactory INSTANCE = new LazyComponentFactory();

    private LazyComponentFactory() {
    }
}
