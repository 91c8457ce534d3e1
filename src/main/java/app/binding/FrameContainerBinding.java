/*
 * Wraps a layout's root view as a FrameLayout holder; bind throws a NullPointerException naming
 * rootView for null, and the cast fails for any non-FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameContainerBinding {
    private final FrameLayout rootView;

    private FrameContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameContainerBinding((FrameLayout) rootView);
    }
}
