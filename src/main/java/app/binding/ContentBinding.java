/*
 * Base binding that keeps five views of a content layout as public final fields, filled by a
 * subclass through the constructor. It declares no variables and no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final View overlayView;
    public final ConstraintLayout rootLayout;

    public final View clickTarget;
    public final View spacerView;

    /**
     * constant is passed on as ViewDataBinding's count of observable local fields.
     */
    protected ContentBinding(Object object, View root, int constant, FrameLayout frameLayout, View overlay, ConstraintLayout rootLayout, View clickTarget, View spacer) {
        super(object, root, constant);
        this.frameContainer = frameLayout;
        this.overlayView = overlay;
        this.rootLayout = rootLayout;
        this.clickTarget = clickTarget;
        this.spacerView = spacer;
    }

}
