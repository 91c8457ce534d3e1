/*
 * Fills an item from an AnimationModel: title and description texts, an icon, and a Lottie
 * animation view that takes the icon's place when the model is animated. Only a whole-object
 * change notification on the model or invalidateAll marks the binding dirty. executeBindings then
 * reads every model value at once and rewrites all views together under one mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import onboarding.AnimationModel;

public class LottieItemBinding extends LottieBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five mapped slots hold bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    /**
     * 0x1 means the model changed and 0x4 means everything. Bits 0x8 to 0x40 are branch markers
     * set on the local copy during executeBindings.
     */
    private long dirtyFlags = -1L;


    public LottieItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and slot 1 the animation view handed to the superclass; slots
        // 2 to 4 are the icon and two texts kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LottieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.animation.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rejects every variable id, so no value can be set through the generic path.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x5, so the first pass writes every view.
                dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((AnimationModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChange(AnimationModel object, int fieldId) {
        // Only field 0 marks the binding dirty. Property-specific notifications return false, so a
        // single changed property is not shown until the whole model is announced as changed or
        // the binding is invalidated.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change during the pass schedules another
            // rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        boolean modelAnimated = false;
        java.lang.String modelDescription = null;
        int animationVisibility = 0;
        int iconVisibility = 0;
        int modelIcon = 0;
        AnimationModel model = this.mModel;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every value keeps its default: null texts, icon 0 and not
                // animated, so the icon view is shown and the animation hidden.
                if (model != null) {
                    modelTitle = model.getTitle();
                    modelAnimated = model.isAnimated();
                    modelDescription = model.getDescription();
                    modelIcon = model.getIcon();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if(modelAnimated) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

            // the animation replaces the icon
            boolean modelNotAnimated = !modelAnimated;
            // Example: isAnimated true makes the animation VISIBLE and the icon GONE, and false
            // gives the reverse, so exactly one of the two is visible.
            animationVisibility = ((modelAnimated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x5L) != 0) {
                if(modelNotAnimated) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            iconVisibility = ((modelNotAnimated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.animation.setVisibility(animationVisibility);
            // The icon resource is bound even when the icon view is hidden because the model is
            // animated.
            ViewBindings.bindResource(this.iconView, modelIcon);
            this.iconView.setVisibility(iconVisibility);
            TextBindingAdapter.setText(this.titleView, modelTitle);
            TextBindingAdapter.setText(this.subtitleView, modelDescription);
        }
    }
}
