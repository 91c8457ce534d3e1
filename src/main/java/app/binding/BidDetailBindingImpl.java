/*
 * Binds a bids screen to a BidViewModel and three loose variables (currency, a loading flag, a
 * click listener), pushing derived text, visibility, padding, drawables and listeners into views,
 * most of which are inherited from BaseBidsBinding. Each setter and each observed view-model
 * property change ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, recomputes only the values whose masks match, and applies them
 * under the same masks. Bit 0x800 is part of every mask, so invalidateAll refreshes everything.
 * One reused ClickForwarder routes clicks from the buy and sell buttons to the current listener.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.bids.BidViewModel;

public class BidDetailBindingImpl extends BaseBidsBinding  {

    /**
     * Maps layout ids to slots 13 to 18 of the bindings array that mapBindings fills, so views
     * with no bound expressions can still be picked out by index; no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 15);
        sViewsWithIds.put(R.id.total_container, 16);
        sViewsWithIds.put(R.id.buttons_container, 17);
        sViewsWithIds.put(R.id.checkout_loader, 18);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These views are held only by this class: slot 4 shows the product text, slot 8 the delivery
     * drawable and slot 9 the total.
     */
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView8;
    private final android.widget.TextView mboundView9;
    // listeners
    private app.binding.BidDetailBindingImpl.ClickForwarder mClickForwarder;

    /**
     * Collects 19 views (slots 0 to 18) from root; every slot index used below and in
     * sViewsWithIds must stay below this count.
     */
    public BidDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only the view model, as local field 0, is observed
     * for property changes.
     */
    private BidDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears the tag of each bound view before setRootTag links the root to this binding.
        this.buyButton.setTag(null);
        this.sellButton.setTag(null);
        this.listContainer.setTag(null);
        this.cardView.setTag(null);
        this.footerContainer.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.bidsList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings sees every view field assigned and computes all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x800 rather than ORing, which still recomputes every
                // output because each mask in executeBindings contains 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, that is until executeBindings clears them, reading
        // under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id, for example 46 to setCurrency, and returns false for any
     * other id without changing state. A value of the wrong type throws ClassCastException, and
     * null for id 88 fails when unboxed to boolean.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (88 == variableId) {
            setLoading((boolean) variable);
        }
        else if (96 == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((BidViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(Currency currency) {
        // Each setter stores its field, ORs its own bit, notifies with the same id setVariable
        // uses, then requests a rebind; bit 0x8 only triggers the total (mask 0x889).
        this.currency = currency;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 0x2 drives only the delivery drawable and the list highlight (mask 0x802).
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener clickListener) {
        // Bit 0x4 only reinstalls the buy and sell click listeners (mask 0x804).
        this.listener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BidViewModel viewModel) {
        // Registers the new model as local field 0 before storing it, so its property changes
        // arrive via onFieldChange; bit 0x1 is in every view-model mask.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((me.codeline.toothpick.data.viewmodel.bids.BidViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's property ids to the dirty bits listed in the flag mapping and returns
     * true so a rebind follows. fieldId 0 sets 0x1, the same bit as replacing the model, which
     * recomputes every view-model value; unknown ids return false.
     */
    private boolean onModelFieldChanged(me.codeline.toothpick.data.viewmodel.bids.BidViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean loading = this.loading;
        View.OnClickListener clickListener = this.listener;
        BidViewModel viewModel = this.viewModel;
        Currency currency = this.currency;
        // A loading flag of true selects ic_free_delivery_blue and false selects
        // ic_local_shipping_gold; the null fallback is never applied because the drawable is only
        // bound under the same mask.
        long freeDeliveryFlags = dirtyFlags & 0x802L;
        Drawable freeDelivery;
        if (freeDeliveryFlags != 0L) {
            if (freeDeliveryFlags != 0L) {
                // The high bits ORed here and in later steps record which branch was taken; of
                // these, 0x2000000 and 0x80000000 are read again further down.
                dirtyFlags |= loading ? 8388608L : 4194304L;
            }
            // read loading ? R.drawable.ic_free_delivery_blue : R.drawable.ic_local_shipping_gold
            freeDelivery = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(),
                    loading ? R.drawable.ic_free_delivery_blue
                    : R.drawable.ic_local_shipping_gold);
        } else {
            freeDelivery = null;
        }
        ClickForwarder clickForwarder;
        // Creates the forwarder once and re-points it at the current listener; with a null
        // listener clickForwarder stays null, so both buttons get a null listener.
        if ((dirtyFlags & 0x804L) != 0L && clickListener != null) {
            ClickForwarder forwarder = mClickForwarder;
            if (forwarder == null) {
                forwarder = new ClickForwarder();
                mClickForwarder = forwarder;
            }
            clickForwarder = forwarder.setListener(clickListener);
        } else {
            clickForwarder = null;
        }
        // highest keeps 0.0 unless the model is read; 8 equals View.GONE, and 0 below is
        // View.VISIBLE.
        double highest = 0.0;
        int gone = 8;
        int productsSize;
        int hasProducts;
        boolean notLoading;
        boolean actionEnabled;
        String amountText;
        String itemCountText;
        int buyButtonVisibility;
        int showCardVisibility;
        int loadingVisibility;
        int contentVisibility;
        Bid bid;
        String stringProducts;
        double savedTotal;
        // 0xff9 is the union of every bit read in this block, currency's 0x8 included; if none is
        // set, the defaults below are never applied, because each apply mask also fails.
        if ((dirtyFlags & 0xff9L) != 0L) {
            long productsFlags = dirtyFlags & 0x821L;
            if (productsFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.productCount
                    productsSize = viewModel.getProductCount();
                } else {
                    productsSize = 0;
                }
                // A null model counts as zero products; for example 3 products gives hasProducts 1
                // and sets 0x80000000, which later enables the highest check.
                if (productsSize > 0) {
                    hasProducts = 1;
                } else {
                    hasProducts = 0;
                }
                if (productsFlags != 0L) {
                    if (hasProducts != 0) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                productsSize = 0;
                hasProducts = 0;
            }
            long showCardFlags = dirtyFlags & 0x841L;
            if (showCardFlags != 0L) {
                boolean viewModelShowCard;
                if (viewModel != null) {
                    // read viewModel.showCard
                    viewModelShowCard = viewModel.isShowCard();
                } else {
                    viewModelShowCard = false;
                }
                if (showCardFlags != 0L) {
                    dirtyFlags |= viewModelShowCard ? 536870912L : 268435456L;
                }
                // showCard false hides the card (8); true shows it (0).
                if (!viewModelShowCard) {
                    showCardVisibility = 8;
                } else {
                    showCardVisibility = 0;
                }
            } else {
                showCardVisibility = 0;
            }
            if ((dirtyFlags & 0x831L) != 0L) {
                boolean viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                } else {
                    viewModelLoading = false;
                }
                if ((dirtyFlags & 0x811L) != 0L) {
                    long visibilityFlags;
                    long contentFlag;
                    if (viewModelLoading) {
                        visibilityFlags = dirtyFlags | 0x80000L;
                        contentFlag = 2097152L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x40000L;
                        contentFlag = 1048576L;
                    }
                    dirtyFlags = visibilityFlags | contentFlag;
                }
                // While the model is loading, the progress bar is shown and bidsList hidden; for
                // example isLoading true gives loadingVisibility 0 and contentVisibility 8.
                if ((dirtyFlags & 0x811L) != 0L) {
                    if (viewModelLoading) {
                        loadingVisibility = 0;
                    } else {
                        loadingVisibility = 8;
                    }
                    if (viewModelLoading) {
                        contentVisibility = 8;
                    } else {
                        contentVisibility = 0;
                    }
                } else {
                    loadingVisibility = 0;
                    contentVisibility = 0;
                }
                // read !viewModel.loading
                notLoading = !viewModelLoading;
                // Bit 0x2000000 marks "not loading" and is the gate the empty state checks later.
                if ((dirtyFlags & 0x831L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                notLoading = false;
                loadingVisibility = 0;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                double amount;
                if (viewModel != null) {
                    // read viewModel.amount and viewModel.stringProducts
                    amount = viewModel.getAmount();
                    stringProducts = viewModel.getStringProducts(getRoot().getContext());
                } else {
                    amount = 0.0;
                    stringProducts = null;
                }
                // Appends " % " to the raw double, for example 12.5 becomes "12.5 % ", and a null
                // model gives "0.0 % ".
                amountText = String.valueOf(amount) + " % ";
            } else {
                amountText = null;
                stringProducts = null;
            }
            // Stays false when the model is null or none of 0xa01's bits is set.
            actionEnabled = (dirtyFlags & 0xa01L) != 0L && viewModel != null ? viewModel.isActionEnabled() : false;
            if ((dirtyFlags & 0x889L) != 0L && viewModel != null) {
                // read viewModel.highest and viewModel.savings
                highest = viewModel.getHighest();
                savedTotal = viewModel.getSavings();
            } else {
                savedTotal = 0.0;
            }
            if ((dirtyFlags & 0x901L) != 0L) {
                // Joins the count and the R.string.item text with no separator, for example 3
                // gives "3" followed by that string; a null model yields 0.
                itemCountText = String.valueOf(viewModel != null ? viewModel.getItemCount() : 0)
                        + emptyText.getResources().getString(R.string.item);
            } else {
                itemCountText = null;
            }
            long bidFlags = dirtyFlags & 0xc01L;
            if (bidFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.bid
                    bid = viewModel.getBid();
                } else {
                    bid = null;
                }
                boolean bidIsSeller;
                if (bid != null) {
                    bidIsSeller = bid.isSeller();
                } else {
                    bidIsSeller = false;
                }
                if (bidFlags != 0L) {
                    dirtyFlags |= bidIsSeller ? 32768L : 16384L;
                }
                // The buy button shows only for a seller bid; a null bid counts as not seller, so
                // the button is hidden.
                buyButtonVisibility = bidIsSeller ? 0 : 8;
            } else {
                bid = null;
                buyButtonVisibility = 0;
            }
        } else {
            // Defaults used when no view-model bit is set; none reaches a view, since every apply
            // mask that would use them also fails.
            savedTotal = 0.0;
            bid = null;
            actionEnabled = false;
            stringProducts = null;
            amountText = null;
            productsSize = 0;
            hasProducts = 0;
            notLoading = false;
            itemCountText = null;
            buyButtonVisibility = 0;
            showCardVisibility = 0;
            loadingVisibility = 0;
            contentVisibility = 0;
        }
        // the empty state is shown only when nothing is loading and there are no products
        int showEmpty;
        // Sets showEmpty only when the not-loading bit is set and the product count is zero; the
        // count is re-read from the model rather than taken from productsSize.
        if ((dirtyFlags & 0x2000000L) != 0L && (viewModel != null ? viewModel.getProductCount() : productsSize) == 0) {
            showEmpty = 1;
        } else {
            showEmpty = 0;
        }
        // -1 marks a missing highest value
        int hasHighest;
        // Checked only when products exist (bit 0x80000000); highest is re-read, and -1.0 gives 0,
        // for example 250.0 gives 1.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (viewModel != null) {
                highest = viewModel.getHighest();
            }
            if (highest != -1.0) {
                hasHighest = 1;
            } else {
                hasHighest = 0;
            }
        } else {
            hasHighest = 0;
        }
        long emptyFlags = dirtyFlags & 0x831L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            // Loading always suppresses the empty state: while loading with zero products,
            // footerContainer is hidden.
            if (!notLoading) {
                showEmpty = 0;
            }
            if (emptyFlags != 0L) {
                dirtyFlags |= showEmpty != 0 ? 8192L : 4096L;
            }
            if (showEmpty == 0) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        long listFlags = dirtyFlags & 0x821L;
        float dimension;
        int listContainerVisibility;
        if (listFlags != 0L) {
            // Without products, hasHighest is forced to 0. The list container is then shown and
            // the list padded by bottom_bar_size only when products exist and highest is not -1.0;
            // otherwise the container is hidden and action_size is used.
            if (hasProducts == 0) {
                hasHighest = 0;
            }
            if (listFlags != 0L) {
                long visibilityFlags;
                long dimensionFlag;
                if (hasHighest != 0) {
                    visibilityFlags = dirtyFlags | 0x20000L;
                    dimensionFlag = 134217728L;
                } else {
                    visibilityFlags = dirtyFlags | 0x10000L;
                    dimensionFlag = 67108864L;
                }
                dirtyFlags = visibilityFlags | dimensionFlag;
            }
            listContainerVisibility = hasHighest != 0 ? 0 : gone;
            dimension = bidsList.getResources()
                    .getDimension(hasHighest != 0 ? R.dimen.bottom_bar_size
                    : R.dimen.action_size);
        } else {
            dimension = 0.0F;
            listContainerVisibility = 0;
        }
        // Each view update below uses the same mask under which its value was computed, so
        // defaults from skipped branches (such as visibility 0) never reach a view.
        if ((dirtyFlags & 0x804L) != 0L) {
            this.buyButton.setOnClickListener(clickForwarder);
            this.sellButton.setOnClickListener(clickForwarder);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.buyButton.setVisibility(buyButtonVisibility);
            // The bid, possibly null, is handed to bindBidButton to style the sell button.
            ViewBindings.bindBidButton(this.sellButton, bid);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            this.sellButton.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            this.listContainer.setVisibility(listContainerVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.bidsList, dimension);
        }
        if ((0x802L & dirtyFlags) != 0L) {
            // Both helpers take the loose loading flag, not the model's loading state.
            ViewBindings.bindHighlight(this.listContainer, loading);
            ViewBindings.bindDrawable(this.mboundView8, freeDelivery);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            this.cardView.setVisibility(showCardVisibility);
        }
        if ((dirtyFlags & 0x831L) != 0L) {
            this.footerContainer.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
            this.bidsList.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringProducts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, amountText);
        }
        if ((dirtyFlags & 0x889L) != 0L) {
            // Receives highest, savings and currency together; the mask includes currency's bit
            // 0x8, so a new currency re-renders the total.
            BidViewModel.bindTotal(this.mboundView9, highest, savedTotal, currency);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            // emptyText shows the item count text computed under the same mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, itemCountText);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        /**
         * Holds the current target, so the buttons keep one stable listener object while the
         * target changes.
         */
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null target, so callers install no listener instead of a forwarder
         * with nothing to call.
         */
        public ClickForwarder setListener(android.view.View.OnClickListener l) {
            this.listener = l;
            return (l == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to whatever listener was set last.
            this.listener.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): loading
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): currency
        flag 4 (0x10L): viewModel loading state
        flag 5 (0x20L): viewModel product count
        flag 6 (0x40L): viewModel showCard
        flag 7 (0x80L): viewModel highest and savings
        flag 8 (0x100L): viewModel item count
        flag 9 (0x200L): viewModel action enabled
        flag 10 (0x400L): viewModel bid
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
