/*
 * Fetches the container's Set for y9.c_2.a_2 through d and hands that whole set to a new y9.c_2;
 * INSTANCE is the only instance.
 */
package app.components;

import java.util.Set;

import o8.e_2;
import o8.h_2;

public final class SetComponentFactory implements h_2 {
    @Override
    public final Object a(
            e_2 container
    ) {
        Set dependencies =
                container.d(y9.c_2.a_2.class);
        return new y9.c_2(dependencies);
    }

    public static final SetComponentFactory INSTANCE = new SetComponentFactory();

    private SetComponentFactory() {
    }
}
