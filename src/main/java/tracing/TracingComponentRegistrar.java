/*
 * Returns the registrar's components in their original order. Each component whose g() value is
 * non-null is replaced by what r returns for a lambda that creates the instance through
 * runWithTrace. Components with a null g() are added unchanged.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import o8.d_2;
import o8.e_2;
import o8.j_2;

public class TracingComponentRegistrar implements j_2 {

    // Creates the component's instance inside a trace section named after the component.
    private static Object runWithTrace(
            String name, d_2<?> component, e_2 container) {
        try {
            Trace.begin(name);
            return component.f().a(container);
        } finally {
            // Sits in finally, so it runs even when creation throws and each begin stays paired
            // with an end.
            Trace.end();
        }
    }

    @Override
    public List<d_2<?>> a(
            com.google.firebase.components.ComponentRegistrar registrar) {
        List<d_2<?>> wrapped = new ArrayList<>();
        for (d_2<?> component : registrar.getComponents()) {
            String name = component.g();
            if (name != null) {
                // The loop variable is reassigned below, so the lambda needs this separate,
                // effectively final copy to capture.
                d_2 original = component;
                component =
                        original.r(
                                (container) -> runWithTrace(name, original, container));
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
