/*
 * Binding for a layout whose root is a FrameLayout, keeping only that root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding {
     private final FrameLayout rootView;

     private FrameBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    /**
     * A null view throws NullPointerException. A view that is not a FrameLayout fails the cast
     * with ClassCastException.
     */
    public static FrameBinding bind(View view) {
          if (view == null) {
            throw new NullPointerException("rootView");
        }
         return new FrameBinding((FrameLayout) view);
    }
}
