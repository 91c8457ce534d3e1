/*
 * Drives the bid cart screen from a BidCartViewModel and a click listener. Setters and observable
 * callbacks OR bits into dirtyFlags, and executeBindings later takes those bits and turns the
 * refresh state, product count and total amount into view visibilities, the title text and button
 * listeners. Bits 1, 2, 4, 8 and 16 mark the view model, the listener, product count, refreshing
 * and total amount. Bit 32 means rebind everything and is part of masks 34, 37, 41, 45, 49 and
 * 0x3D. Higher bits are set only on the local copy inside executeBindings, to record which branch
 * was taken.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.viewmodel.bidCart.BidCartViewModel;

public class BidCartBinding2 extends BidCartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have no binding expression to their slot in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One wrapper is reused across rebinds. It is created lazily, and only once a non-null
     * listener has to be bound.
     */
    private BidCartClickHandler clickHandler;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 32
     * before any binding runs. It is read and written only under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public BidCartBinding2(DataBindingComponent component, View root) {
        // mapBindings walks the layout under root into 12 slots, indexed as the private
        // constructor expects. Slots 9 to 11 come from sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Maps the view model's property ids to dirty bits: 0 for the whole object, 4 for product
     * count, 8 for refreshing and 16 for total amount.
     */
    private boolean onChangeViewModel(BidCartViewModel viewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }

        if(fieldId == 27) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }

            return true;
        }

        if(fieldId == 97) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }

            return true;
        }

        if(fieldId == 28) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }

            return true;
        }

        // Any other property id is ignored and leads to no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;

        // Taking and clearing the bits under the lock means bits set while this pass runs survive
        // for the next pass instead of being wiped.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each variable is read once, so the whole pass uses one listener and one view model.
        View.OnClickListener clickListener = this.mClickListener;
        BidCartViewModel viewModel = this.mViewModel;

        BidCartClickHandler clickHandler = null;
        long l = 0L;
        String amountText=null;
        boolean isRefreshing = false;
        // The visibility ints use 0 for View.VISIBLE and 8 for View.GONE.
        int progressBarVisible = 0;
        int footerVisible = 0;
        int contentLayoutVisible = 0;
        int checkoutVisible=0;

        boolean isEmpty=false;
        int amount = 0;
        boolean notEmpty=false;
        int recyclerViewVisible=0;

        // Mask 34 is listener or rebind-all. With a null listener the handler stays null, and both
        // buttons later get a null listener, which clears any earlier one.
        if((flags & 34L) != 0L && clickListener != null) {
            if(this.clickHandler == null) {
                this.clickHandler = new BidCartClickHandler();
            }
            clickHandler = this.clickHandler.bind(clickListener);
        }

        // Mask 0x3D holds every view model bit plus rebind-all, so a change of only the total
        // amount still enters here but skips the refreshing branch.
        if((0x3DL & flags) != 0L) {
            if((flags & 45L) != 0L) {
                if(viewModel != null) {
                    isRefreshing = viewModel.isRefreshing();
                }

                l = 41L & flags;
                if(l != 0L) {
                    if(isRefreshing)
                        flags |= 0x8000L;
                    else
                        flags |= 16384L;
                }
                // Mask 41 is view model, refreshing or rebind-all. The progress bar is VISIBLE
                // while refreshing and GONE otherwise.
                if((flags & 41L) != 0L)
                    progressBarVisible = isRefreshing ? 0 : 8;

                // This value is provisional: it is true whenever not refreshing, and the 0x2800
                // block below narrows it to an empty cart.
                isEmpty = !isRefreshing;
                // Bits 0x800 and 0x2000 are set only when not refreshing, and they gate the
                // product-count read below. While refreshing, 1024 and 4096 are set instead and
                // isEmpty stays false.
                if((flags & 45L) != 0L) {
                    if(isEmpty) {
                        flags |= 2048L;
                        flags |= 8192L;
                    } else {
                        flags |= 1024L;
                        flags |= 4096L;
                    }
                }
            }

            // The count is put directly before the string resource text with nothing in between,
            // so any separator has to be part of the resource.
            if((flags & 49L) != 0L) {
                if(viewModel != null)
                    amount = viewModel.getTotalAmount();
                String valStr = String.valueOf(amount);
                amountText = this.titleView.getResources().getString(me.codeline.toothpick.R.string.item);
                amountText = valStr + amountText;
            }

            // Mask 37 is view model, product count or rebind-all. From here on amount holds the
            // product count, not the total. The recycler is VISIBLE only for a count above 0,
            // whatever the refresh state.
            if((flags & 37L) != 0L) {
                if(viewModel != null)
                    amount = viewModel.getProductCount();
                notEmpty = amount > 0;

                l = 37L & flags;
                if(l != 0L) {
                    if(notEmpty)
                        flags |= 0x80L;
                    else
                        flags |= 0x40L;
                }

                recyclerViewVisible = notEmpty ? 0 : 8;
            }
        }

        // This block runs only when the refreshing branch found isRefreshing false. The count is
        // read again because a change of only the refreshing bit skips the 37 block. For example,
        // not refreshing with count 0 gives isEmpty true, and count 3 gives isEmpty false and
        // notEmpty true.
        if((0x2800L & flags) != 0L) {
            if(viewModel != null)
                amount = viewModel.getProductCount();

            l = 0x2000L & flags;
            if(l != 0L) {
                notEmpty = amount > 0;
            }
            if((flags & 37L) != 0L) {
                if(notEmpty)
                    flags |= 0x80L;
                else
                    flags |= 0x40L;
            }

            isEmpty = (flags & 0x800L) != 0L && amount == 0;
        }

        if((flags & 45L) != 0L) {
            // The footer stays hidden while refreshing
            if(isRefreshing)
                notEmpty = false;
            // The content and checkout layouts share one rule: VISIBLE only when not refreshing
            // and the count is 0. For example, refreshing with count 3 gives the progress bar and
            // recycler VISIBLE, and the footer, content and checkout GONE.
            contentLayoutVisible = isEmpty ? 0 : 8;
            footerVisible = notEmpty ? 0 : 8;

            l = 45L & flags;
            if(l != 0L) {
                if(isEmpty)
                    flags |= 131072L;
                else
                    flags |= 65536L;
            }

            if((flags & 45L) != 0L) {
                if(notEmpty)
                    flags |= 512L;
                else
                    flags |= 256L;
            }

            checkoutVisible = isEmpty ? 0 : 8;
        }

        // Views are set only when a relevant bit is set, so parts of the screen that have not
        // changed are not rewritten.
        if((45L & flags) != 0L) {
            contentLayout.setVisibility(contentLayoutVisible);
            this.footerLayout.setVisibility(footerVisible);
            this.checkoutLayout.setVisibility(checkoutVisible);
        }

        // Both buttons share one handler, so the listener has to tell them apart by the view
        // passed to onClick.
        if((34L & flags) != 0L) {
            this.retryButton.setOnClickListener(clickHandler);
            this.checkoutButton.setOnClickListener(clickHandler);
        }

        if((41L & flags) != 0L) {
            this.progressBar.setVisibility(progressBarVisible);
        }

        if((flags & 37L) != 0L)
            this.recyclerView.setVisibility(recyclerViewVisible);

        if((49L & flags) != 0L)
            TextBindingAdapter.setText(this.titleView, amountText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((BidCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // It assigns instead of OR-ing, because bit 32 on its own already selects every block
            // that sets a view.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        // Field 0 is the view model registered in setViewModel, and no other field is observed.
        // The index is the property id passed on to onChangeViewModel.
        switch(fieldId) {
            case 0: {
                return this.onChangeViewModel(((BidCartViewModel)object), index);
            }
        }

        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored before its bit is set, so the next executeBindings reads the new
        // value.
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BidCartViewModel viewModel) {
        // Registering under field 0 links the view model's property notifications to
        // onFieldChange. A later call replaces the earlier registration.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(187);
        // requestRebind schedules executeBindings instead of running it right away.
        super.requestRebind();
    }

    // Views that have ids but no binding expressions
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 11 hold the app bar, the toolbar and the swipe refresh layout, which the
        // private constructor reads by these indices.
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 10);
        sViewsWithIds.put(me.codeline.toothpick.R.id.swipe_refresh_layout, 11);
    }

    private BidCartBinding2(DataBindingComponent component, View root, Object[] objects) {
        // The indices must match mapBindings' slot numbers. The 1 tells ViewDataBinding there is
        // one observable field, the view model.
        super(component, root, 1, (AppBarLayout)objects[9], (LinearLayout)objects[3], (Button)objects[4], (FrameLayout)objects[0], (ProgressBar)objects[2], (RecyclerView)objects[1], (LinearLayout)objects[5], (RelativeLayout)objects[6], (Button)objects[8], (SwipeRefreshLayout)objects[11], (Toolbar)objects[10], (TextView)objects[7]);

        // These calls clear the tags that mapBindings read to locate each bound view.
        this.contentLayout.setTag(null);
        this.retryButton.setTag(null);
        this.loadingFrame.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.checkoutLayout.setTag(null);
        this.checkoutButton.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // Sets bit 32 so that the first pass binds everything.
        this.invalidateAll();
    }

    /**
     * Forwards clicks to the bound listener. bind returns null for a null listener, so the caller
     * ends up setting no listener at all.
     */
    public static class BidCartClickHandler implements View.OnClickListener {

        private View.OnClickListener listener;

        public BidCartClickHandler bind(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
