/*
 * A CoordinatorLayout behavior that moves its child up while a Snackbar is shown and slides it
 * back when the Snackbar leaves. The parent calls layoutDependsOn to find Snackbar views,
 * onDependentViewChanged on each move, and onDependentViewRemoved at the end.
 */
package me.codeline.library.core.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

@Keep
public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    public MoveUpwardBehavior() {
    }

    public MoveUpwardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Offset = snackbar translation minus its height, capped at 0. For example, a 120px
        // snackbar fully shown (translation 0) gives -120, lifting the child 120px; while it is
        // still off-screen at translation 120 the result is 0.
        float translationY = Math.min(0, ViewCompat.getTranslationY(dependency) - dependency.getHeight());
        child.setTranslationY(translationY);
        // Returning true tells CoordinatorLayout the child's position changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        ViewCompat.animate(child).translationY(0f).start();
    }
}
