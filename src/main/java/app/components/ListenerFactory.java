/*
 * Supplies a b_2 constructed from the a_2 that container.a returns; the private constructor makes
 * INSTANCE the only object of this class.
 */
package app.components;

import com.google.mlkit.common.sdkinternal.a_2;
import com.google.mlkit.common.sdkinternal.b_2;
import o8.e_2;
import o8.h_2;

public final class ListenerFactory implements h_2 {
    @Override
    public final Object a(
            e_2 container
    ) {
        return new b_2(
                container.a(a_2.class)
        );
    }

    public static final ListenerFactory INSTANCE = new ListenerFactory();

    private ListenerFactory() {
    }
}
