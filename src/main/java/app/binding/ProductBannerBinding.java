/*
 * Binds an AnimationModel to a banner made of a colored frame, a Lottie animation, left and right
 * images and two text views. Either the animation or the left image is visible. The right image
 * follows its own flag, and the model's color is turned into a drawable for the frame background.
 * Replacing the model or a whole-model change sets bit 0x1, and invalidateAll sets 0x4. When
 * either bit is pending, executeBindings reads all six model values together and updates every
 * bound view in one block.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import onboarding.AnimationModel;
import me.codeline.toothpick.R;

public class ProductBannerBinding extends LottieGuidelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 to 10 hold the linear layout and three guidelines located by id. Slots 0 to 6 are
     * the views reached through the layout's tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the model changed and 0x4 a full invalidation. It starts all-set until the
     * constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;
    private final FrameLayout mFrameLayout;
    private final ImageView mImageLeft;
    private final ImageView mImageRight;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.guideline5, 9);
        sViewsWithIds.put(R.id.guideline6, 10);
    }
    public ProductBannerBinding(DataBindingComponent component, View root) {
        // 11 sizes the bindings array for slots 0 through 10.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Only fieldId 0 marks the model dirty; other field ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(AnimationModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so changes made during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnimationModel viewModel = this.mAnimationModel;
        int viewModelColor = 0;
        java.lang.String viewModelDescription = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAnimationVisibleAndroidInt0 = 0;
        java.lang.String viewModelTitle = null;
        int viewModelImageRes = 0;
        boolean viewModelAnimationVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRightVisibleAndroidInt1 = 0;
        boolean viewModelRightVisible = false;
        boolean viewModelAnimationVisibleNot = false;

        // Every value is read under the same 0x5 mask, so a change to any single property rereads
        // all six. With a null model the defaults stay: color 0, image resource 0, null texts and
        // both flags false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                viewModelColor = viewModel.getColor();
                viewModelDescription = viewModel.getDescription();
                viewModelAnimationVisible = viewModel.isAnimationVisible();
                viewModelRightVisible = viewModel.isRightVisible();
                viewModelTitle = viewModel.getTitle();
                viewModelImageRes = viewModel.getImageRes();
            }
        if((dirtyFlags & 0x5L) != 0) {
            if(viewModelAnimationVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(viewModelRightVisible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        viewModelAnimationVisibleNot = !viewModelAnimationVisible;
        // 0 and 8 are View.VISIBLE and View.GONE as taken by setVisibility. Example:
        // isAnimationVisible true and isRightVisible false give 0 for the animation and 8 for the
        // right image.
        androidxDatabindingViewDataBindingSafeUnboxViewModelAnimationVisibleAndroidInt0 = (viewModelAnimationVisible) ? (0) : (8);
        androidxDatabindingViewDataBindingSafeUnboxViewModelRightVisibleAndroidInt1 = (viewModelRightVisible) ? (0) : (8);
        }
        // the left image is shown only while the animation is hidden
        int viewModelAnimationVisibleAndroidInt8 = 0;
        // With a null model the negated flag is true, so the left image becomes VISIBLE while the
        // animation and right image are GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if(viewModelAnimationVisibleNot) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            viewModelAnimationVisibleAndroidInt8 = (viewModelAnimationVisibleNot) ? (0) : (8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.animation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAnimationVisibleAndroidInt0);
            // The frame background is replaced on every pass that reaches this block, with a
            // drawable built from color 0 when no model is bound.
            adapters.ButtonBindingAdapter.setBackground(this.mFrameLayout, adapters.ColorAdapters.convertColorToDrawable(viewModelColor));
            // The resource is bound to the left image whatever that image's visibility is.
            app.api.payload.ViewBindings.bindResource(this.mImageLeft, viewModelImageRes);
            this.mImageLeft.setVisibility(viewModelAnimationVisibleAndroidInt8);
            this.mImageRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRightVisibleAndroidInt1);
            adapters.TextBindingAdapter.setText(this.titleText, viewModelTitle);
            adapters.TextBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 187 sets the animation model; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setAnimationModel((AnimationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it; 0x4 is part of the 0x5 mask, so every view is
            // rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AnimationModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setAnimationModel(AnimationModel animationModel) {
        // Moves slot 0's change listener to the new model; a null model drops it.
        updateRegistration(0, animationModel);
        this.mAnimationModel = animationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    private ProductBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observable slots and matches the single
        // registration slot 0.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[2]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.animation.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFrameLayout = (FrameLayout) bindings[1];
        this.mFrameLayout.setTag(null);
        this.mImageLeft = (ImageView) bindings[3];
        this.mImageLeft.setTag(null);
        this.mImageRight = (ImageView) bindings[4];
        this.mImageRight.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
