/*
 * Keeps a product card's views in step with a session view model, a card view model and a click
 * listener, all bound through data binding. Each setter and each observed property change ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those
 * flags under the lock, and refreshes only the views whose mask overlaps the snapshot. The card's
 * status code picks which blocks are shown, its loading flag shows the progress views and disables
 * infoView and secondaryButton, and the session supplies the title text. The session sits in
 * observation slot 0 and the card in slot 1, which is how onFieldChange tells their changes apart.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapter;
import adapters.TextBindingAdapter;
import app.location2.CardViewModel;
import app.api.payload.ViewBindings;
import app.session.SessionViewModel;

public class ProductCardBinding3 extends ActionPanelBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views located only by resource id, with their index in the bindings array; indices 13
        // and 14 sit after the tagged views, so the array needs 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.loading_text, 13);
        sViewsWithIds.put(me.codeline.toothpick.R.id.delete_card, 14);
    }
    // views
    private final LinearLayout mRoot;
    /**
     * Shown together with the progress views while the card is loading, and gone otherwise.
     */
    private final LinearLayout mFooterRoot;
    /**
     * Shows the session's country name, and is visible only for card status 207 or 209.
     */
    private final TextView mTitleView;
    // listener class
    private ProductCardBinding3.OnClickListenerImpl mClickListenerImpl;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the 15 views under root into an array and hands it to the private constructor, which
     * assigns them to fields.
     */
    public ProductCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * True while any dirty bit is set, including the 0x400 left by the constructor until the first
     * executeBindings clears it.
     */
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
     * Routes a variable by id to its typed setter; the cast throws ClassCastException for an
     * object of another type, and an unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setState((SessionViewModel) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setItem((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; every mask in executeBindings
            // contains 0x400, so the next pass recomputes and writes every view.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in setState (0) and setItem (1); a
        // change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChange((SessionViewModel) object, fieldId);
            case 1 :
                return onChange((CardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit as setState, so it refreshes everything tied to the session;
     * field 45 sets 0x8, which only the country name mask 0x409 contains.
     */
    private boolean onChange(SessionViewModel SessionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised card field gets its own bit so that only its views rebind: for example field
     * 76 sets 0x10, which lies inside 0x412 but outside every other card mask, so only the status
     * image is re-read. Field id 0 sets 0x2, which every card mask contains.
     */
    private boolean onChange(CardViewModel CardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(SessionViewModel state) {
        // Moves the observation in slot 0 to the new session, so property changes on the old one
        // stop reaching onFieldChange.
        updateRegistration(0, state);
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 7 changed; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored but not observed; bit 0x4 appears only in mask 0x404, so a new
        // listener rewrites just the three click handlers.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setItem(CardViewModel item) {
        // Slot 1 follows the card, so its property changes arrive at onFieldChange with
        // localFieldId 1.
        updateRegistration(1, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SessionViewModel state = this.mState;
        View.OnClickListener clickListener = this.mClickListener;
        CardViewModel item = this.mItem;
        // Each local is written to a view only under the same mask that computed it, so these
        // defaults reach the views only when the card or session is null.
        Drawable buttonDrawable = null;
        java.lang.String countryName = null;
        ProductCardBinding3.OnClickListenerImpl clickListenerImpl = null;
        boolean progressBarIsLoadingShowHide = false;
        int progressBarIsLoadingVisibleGone = 0;
        int primaryButtonTextId = 0;
        int statusImageResId = 0;
        int statusTextId = 0;
        int infoTextId = 0;
        int status = 0;
        boolean statusIs207 = false;
        int viewBindingsIsSelectable0GoneVisible = 0;
        int viewBindingsIsSelectable1GoneVisible = 0;
        int viewBindingsIsSelectable2GoneVisible = 0;
        int viewBindingsIsSelectable3GoneVisible = 0;

        // Reached on bits 0x1, 0x8 or 0x400, so setting the session or a change to its field 45
        // re-reads the country name.
        if ((dirtyFlags & 0x409l) != 0 && state != null) {
            countryName = state.getCountryName();
        }
        // The wrapper is created once and reused; with no listener, clickListenerImpl stays null
        // and the three views receive a null listener.
        if ((dirtyFlags & 0x404l) != 0 && clickListener != null) {
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new ProductCardBinding3.OnClickListenerImpl();
            }
            clickListenerImpl = mClickListenerImpl.setListener(clickListener);
        }
        // 0x7f2 covers the card bit, every card field bit and 0x400, so none of the card getters
        // run when only the session or the listener changed.
        if ((dirtyFlags & 0x7f2l) != 0) {
            if ((dirtyFlags & 0x482l) != 0) {
                boolean isLoading = false;
                if (item != null) {
                    isLoading = item.isLoading();
                }
                if (isLoading) {
                    // Bits from 0x800 upward lie outside every mask tested in this method, so
                    // setting them does not change which views get written; only 0x2000 is tested
                    // again, by the status 209 check.
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: loading shows the progress views, while
                // progressBarIsLoadingShowHide, its inverse, disables infoView and
                // secondaryButton.
                progressBarIsLoadingVisibleGone = (isLoading ? 0 : 8);
                progressBarIsLoadingShowHide = !isLoading;
            }
            if ((dirtyFlags & 0x402l) != 0 && item != null) {
                // The drawable getter needs a Context, taken from the root view.
                buttonDrawable = item.getButtonDrawable(getRoot().getContext());
            }
            if ((dirtyFlags & 0x602l) != 0 && item != null) {
                primaryButtonTextId = item.getPrimaryButtonTextId();
            }
            if ((dirtyFlags & 0x412l) != 0 && item != null) {
                statusImageResId = item.getStatusImageResId();
            }
            if ((dirtyFlags & 0x442l) != 0 && item != null) {
                statusTextId = item.getStatusTextId();
            }
            // Status 206, 207 and 208 each select a block. Any other value, including the 0 left
            // by a null card, hides every status block and leaves only infoView visible; status
            // 209 is handled below.
            if ((dirtyFlags & 0x502l) != 0) {
                if (item != null) {
                    status = item.getStatus();
                }
                statusIs207 = (status == 207);
                boolean statusIs208 = (status == 208);
                boolean statusIs206 = (status == 206);

                if (statusIs207) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    if (statusIs208) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    if (statusIs206) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Example: status 208 shows footerContainer and hides infoView, while status 206
                // shows subtitleView and secondaryButton alongside infoView.
                viewBindingsIsSelectable3GoneVisible = (statusIs208 ? 0 : 8);
                viewBindingsIsSelectable0GoneVisible = (statusIs208 ? 8 : 0);
                viewBindingsIsSelectable1GoneVisible = (statusIs206 ? 0 : 8);
            }
            if ((dirtyFlags & 0x422l) != 0 && item != null) {
                infoTextId = item.getInfoTextId();
            }
        }
        // 0x2000 is set only when the status branch ran and the status is not 207. Status 209
        // therefore gives statusIs207 false and sets 0x2000, so showStatus becomes true and
        // container and mTitleView turn visible.
        boolean statusIs209 = ((dirtyFlags & 0x2000L) != 0) && (status == 209);
        if ((dirtyFlags & 0x502L) != 0) {
            // the status layout and title show for status 207 or 209
            boolean showStatus = statusIs207 ? true : statusIs209;
            if (showStatus) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            viewBindingsIsSelectable2GoneVisible = (showStatus ? 0 : 8);
        }

        if ((dirtyFlags & 0x502l) != 0) {
            // container and mTitleView share one value, as do subtitleView and secondaryButton, so
            // each pair always shows or hides together.
            this.container.setVisibility(((viewBindingsIsSelectable2GoneVisible)));
            this.subtitleView.setVisibility(((viewBindingsIsSelectable1GoneVisible)));
            this.infoView.setVisibility(((viewBindingsIsSelectable0GoneVisible)));
            this.secondaryButton.setVisibility(((viewBindingsIsSelectable1GoneVisible)));
            this.mTitleView.setVisibility(((viewBindingsIsSelectable2GoneVisible)));
            this.footerContainer.setVisibility(((viewBindingsIsSelectable3GoneVisible)));
        }
        if ((dirtyFlags & 0x482l) != 0) {
            this.progressBar.setVisibility(((progressBarIsLoadingVisibleGone)));
            this.infoView.setEnabled(progressBarIsLoadingShowHide);
            this.secondaryButton.setEnabled(progressBarIsLoadingShowHide);
            this.mFooterRoot.setVisibility(((progressBarIsLoadingVisibleGone)));
            this.loadingBar.setVisibility(((progressBarIsLoadingVisibleGone)));
        }
        if ((dirtyFlags & 0x402l) != 0) {
            ButtonBindingAdapter.setBackground(this.infoView, buttonDrawable);
        }
        if ((dirtyFlags & 0x404l) != 0) {
            this.infoView.setOnClickListener(clickListenerImpl);
            this.secondaryButton.setOnClickListener(clickListenerImpl);
            this.footerContainer.setOnClickListener(clickListenerImpl);
        }
        // infoView takes its background, text and click listener under three separate masks, so a
        // change to field 22 (bit 0x200) rewrites only its text.
        if ((dirtyFlags & 0x602l) != 0) {
            this.infoView.setText(primaryButtonTextId);
        }
        if ((dirtyFlags & 0x412l) != 0) {
            // Receives the raw resource id, which stays 0 when the card is null.
            ViewBindings.bindResource(this.iconView, statusImageResId);
        }
        if ((dirtyFlags & 0x409l) != 0) {
            // The country name is null when the session is null.
            TextBindingAdapter.setText(this.mTitleView, countryName);
        }
        if ((dirtyFlags & 0x422l) != 0) {
            this.detailView.setText(infoTextId);
        }
        if ((dirtyFlags & 0x442l) != 0) {
            this.titleView.setText(statusTextId);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener listener;

        public ProductCardBinding3.OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null listener lets the caller clear a view's listener instead
            // of attaching a wrapper with nothing to forward to.
            return (value == null) ? null : this;
        }

        /**
         * Forwards each click to the listener set most recently, so swapping listeners needs no
         * new wrapper.
         */
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    private ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observation slots, used by the session and the card; each view is
        // cast from a fixed index filled by mapBindings, so the layout must hold a view of the
        // matching type at each index.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.LinearLayout) bindings[12] );
        // Clears the tags that mapBindings used to locate each bound view.
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        this.iconView.setTag(null);
        this.secondaryButton.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFooterRoot = (android.widget.LinearLayout) bindings[4];
        this.mFooterRoot.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[7];
        this.mTitleView.setTag(null);
        this.detailView.setTag(null);
        this.titleView.setTag(null);
        this.loadingBar.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

}
