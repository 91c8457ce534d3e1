/*
 * Supplies a y9.c_2.a_2 that pairs the y9.a_2 class token with what container.b returns for
 * x9.a_2; INSTANCE is its sole instance.
 */
package app.components;

import o8.e_2;
import o8.h_2;

public final class RegistrarFactory implements h_2 {
    @Override
    public final Object a(
            e_2 container
    ) {
        return new y9.c_2.a_2(
                y9.a_2.class, container.b(x9.a_2.class)
        );
    }

    public static final RegistrarFactory INSTANCE = new RegistrarFactory();

    private RegistrarFactory() {
    }
}
