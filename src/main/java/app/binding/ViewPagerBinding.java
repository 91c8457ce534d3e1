/*
 * Binds a banner with an image, an action button, a pager and a page indicator; only the click
 * listener is bound. One reused ClickForwarder attaches it to both the action button and the
 * banner image. setClickListener, or setVariable with id 96, stores the listener and sets bit 0x1
 * in mDirtyFlags under this object's lock, while invalidateAll sets 0x2. executeBindings snapshots
 * and clears the flags, then rewrites both listeners when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPagerBinding extends PagerBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager and the indicator have no binding tags, so this id table places them in slots
        // 3 and 4.
        sViewsWithIds.put(me.codeline.toothpick.R.id.viewpager, 3);
        sViewsWithIds.put(me.codeline.toothpick.R.id.dots_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    @Nullable
    private ViewPagerBinding.ClickForwarder mClickForwarder;

    public ViewPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 2 come from tags and slots 3 and 4 from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order. The 0 means no observable fields,
        // which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.rd.PageIndicatorView) bindings[4]
            , (com.romainpiel.shimmer.ShimmerButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (me.codeline.library.pager.widget.CLPager) bindings[3]
            );
        this.actionButton.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so both listeners are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 96 is accepted; any other id returns false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setter and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        ViewPagerBinding.ClickForwarder clickListenerOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // The forwarder is created once and reused. With a null listener,
                    // clickListenerOnClick stays null, and both views' listeners are cleared.
                    clickListenerOnClick = (((mClickForwarder == null) ? (mClickForwarder = new ClickForwarder()) : mClickForwarder).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Both views share one forwarder, so the listener must tell the button from the
                // image by the view passed to onClick.
                this.actionButton.setOnClickListener(clickListenerOnClick);
                this.bannerImage.setOnClickListener(clickListenerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        /**
         * Returns null for a null listener, so no forwarder is installed without a delegate.
         */
        public ClickForwarder setListener(android.view.View.OnClickListener listener){
            this.delegate = listener;
            return this.delegate == null ? null : this;
        }

        /**
         * Forwards with no null check; it is installed only when setListener returned this.
         */
        @Override
        public void onClick(android.view.View arg0) { this.delegate.onClick(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
