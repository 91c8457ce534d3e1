/*
 * Binds a cart screen's views to three variables (a CartViewModel, a click listener and a
 * Currency), updating only the views whose inputs changed. Setters and view-model property
 * callbacks OR bits into dirtyFlags and request a rebind. executeBindings then takes the mask and
 * clears it under the lock, reads the view model, derives visibility, spacing and price values,
 * and pushes them to the views whose bits are set. Bit 0x100 marks a full invalidation and is part
 * of every view's mask, so the first pass after construction binds everything. Both buttons share
 * one reusable delegate that forwards clicks to the current listener.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ButtonBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.cart.CartViewModel;

public class CartBinding2 extends CartBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids of views that have no binding expressions to their slots, 10 to 14, in the
     * array built by mapBindings; the constructor casts those same indexes.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Slot 0 of the bindings array, the layout's top view.
     */
    private final CoordinatorLayout root;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 10);
        viewsWithIds.put(R.id.toolbar, 11);
        viewsWithIds.put(R.id.frame_layout, 12);
        viewsWithIds.put(R.id.swipe_refresh_layout, 13);
        viewsWithIds.put(R.id.checkout_loader, 14);
    }
    /**
     * Slot 6, kept here rather than in the base class; executeBindings writes the formatted total
     * into it.
     */
    private final TextView totalText;
    /**
     * Created the first time a non-null click listener is bound, then reused, so rebinding swaps
     * only the listener it forwards to.
     */
    private CartClickDelegate clickDelegate;
    // bit set of variables and derived expressions that still need to be bound
    private long dirtyFlags = -1L;

    public CartBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 is the number of view slots, matching indexes 0 to 14 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private CartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0 is used, by setViewModel's
        // updateRegistration.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[10]
                , (Button) bindings[9]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (Button) bindings[4]
                , (FrameLayout) bindings[12]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[13]
                , (Toolbar) bindings[11]
                , (TextView) bindings[8]
        );
        // Views located through their layout tags get those tags reset to null once mapping is
        // done.
        this.checkoutButton.setTag(null);
        this.summary.setTag(null);
        this.itemsLayout.setTag(null);
        this.totalLayout.setTag(null);
        this.clearButton.setTag(null);
        this.progress.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.totalText = (TextView) bindings[6];
        this.totalText.setTag(null);
        this.list.setTag(null);
        this.emptyText.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from it.
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. 0x100 is in every mask tested in executeBindings (for
            // example 0x102 and 0x191), so any other pending bits would add nothing. This also
            // replaces the initial -1 mask.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits set only by view-model change callbacks.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id. Each id here is the same one its setter passes to
     * notifyPropertyChanged. Returns false for an id this layout does not declare. A value of the
     * wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (96 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(Currency currency) {
        // Bit 0x4 is only in masks 0x14d and 0x145, so a currency change re-formats only totalText
        // and emptyText.
        this.mCurrency = currency;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setClick(android.view.View.OnClickListener clickListener) {
        // Bit 0x2 is only in mask 0x102, so a new listener only rebinds the two buttons.
        this.mClick = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CartViewModel viewModel) {
        // Observes the model in local slot 0, so its property notifications come back through
        // onFieldChange with localFieldId 0. Registering a different model replaces the previous
        // registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new model recomputes every derived value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CartViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into a dirty bit. Id 0 means the whole object changed and sets 0x1, the
     * same bit as setViewModel. Each other id sets one bit that reaches only the masks of the
     * views using it. For example, id 27 sets 0x10, which is in 0x111, 0x119 and 0x191, so only
     * the list, itemsLayout and summary visibilities are recomputed.
     */
    private boolean onChangeViewModel(CartViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == 65) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty mask, computes each value only when a mask that needs it is
     * set, then writes each view under the same mask. Values left at their defaults (0 or 0.0) are
     * therefore never pushed to a view whose mask is clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the mask out under the lock means a setter called during this pass sets
            // bits for the next pass rather than losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.mClick;
        CartViewModel viewModel = this.mViewModel;
        Currency currency = this.mCurrency;
        app.binding.CartBinding2.CartClickDelegate buttonClickListener;
        // 0x102 is the click bit or a full invalidation. With a null listener the buttons get
        // null, not the delegate.
        if ((dirtyFlags & 0x102L) != 0L && clickListener != null) {
            CartClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new app.binding.CartBinding2.CartClickDelegate();
                this.clickDelegate = delegate;
            }
            // setValue returns the delegate itself for a non-null listener, so the same object
            // stays attached across rebinds.
            buttonClickListener = delegate.setValue(clickListener);
        } else {
            buttonClickListener = null;
        }
        // 8 is View.GONE.
        int goneVisibility = 8;
        double viewModelCartTotal = 0.0;
        int viewModelItemCount;
        boolean viewModelHasItems;
        boolean viewModelNotLoading;
        boolean viewModelHasCartTotal;
        float listSpacing;
        int listViewVisibility;
        int progressVisibility;
        float viewModelSubtotal;
        // 0x1fd covers every bit except the click bit 0x2, so a listener-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x1fdL) != 0L) {
            if ((dirtyFlags & 0x199L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount = viewModel.getItemCount();
                } else {
                    viewModelItemCount = 0;
                }
                // Any count of zero or below counts as an empty cart.
                viewModelHasItems = viewModelItemCount > 0;
                if ((dirtyFlags & 0x111L) != 0L) {
                    // The bits ORed from here on (0x200 and up) record which branch each condition
                    // took. 0x1000, 0x4000 and 0x40000 are tested further down to decide whether
                    // extra values must be read.
                    dirtyFlags |= viewModelHasItems ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x119L) != 0L) {
                    if (viewModelHasItems) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x191L) != 0L) {
                    if (viewModelHasItems) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The list is GONE only when its mask is set and the cart is empty. For example,
                // an item count of 0 gives 8, and an item count of 3 gives 0 (VISIBLE).
                if ((dirtyFlags & 0x111L) != 0L && !viewModelHasItems) {
                    listViewVisibility = 8;
                } else {
                    listViewVisibility = 0;
                }
            } else {
                viewModelItemCount = 0;
                viewModelHasItems = false;
                listViewVisibility = 0;
            }
            if ((dirtyFlags & 0x131L) != 0L) {
                boolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                } else {
                    viewModelLoading = false;
                }
                if ((dirtyFlags & 0x121L) != 0L) {
                    dirtyFlags |= viewModelLoading ? 0x100000L : 0x80000L;
                }
                // The progress bar is hidden once loading is false.
                if ((dirtyFlags & 0x121L) != 0L && !viewModelLoading) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
                viewModelNotLoading = !viewModelLoading;
                if ((dirtyFlags & 0x131L) != 0L) {
                    // 0x4000 lets the empty-cart check below run only when not loading.
                    if (viewModelNotLoading) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                viewModelNotLoading = false;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x14dL) != 0L) {
                if (viewModel != null) {
                    // read viewModel.subtotal
                    viewModelSubtotal = viewModel.getSubtotal();
                    // read viewModel.cartTotal
                    viewModelCartTotal = viewModel.getCartTotal();
                } else {
                    // With a null model, viewModelCartTotal keeps its initial 0.0. Since 0.0
                    // differs from -1.0, the spacing below then uses the xlarge dimension.
                    viewModelSubtotal = 0.0F;
                }
                long cartTotalDirty = dirtyFlags & 0x109L;
                if (cartTotalDirty != 0L) {
                    // A cart total of exactly -1.0 counts as having no total. It selects the large
                    // spacing and, further down, hides itemsLayout.
                    viewModelHasCartTotal = viewModelCartTotal != -1.0;
                    if (cartTotalDirty != 0L) {
                        if (viewModelHasCartTotal) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    // read viewModel.cartTotal != -1 ? @dimen/xlarge : @dimen/large
                    listSpacing = list.getResources()
                            .getDimension(viewModelHasCartTotal ? R.dimen.xlarge : R.dimen.large);
                } else {
                    listSpacing = 0.0F;
                    viewModelHasCartTotal = false;
                }
            } else {
                viewModelSubtotal = 0.0F;
                listSpacing = 0.0F;
                viewModelHasCartTotal = false;
            }
        } else {
            viewModelSubtotal = 0.0F;
            listSpacing = 0.0F;
            viewModelItemCount = 0;
            viewModelHasItems = false;
            viewModelHasCartTotal = false;
            viewModelNotLoading = false;
            listViewVisibility = 0;
            progressVisibility = 0;
        }
        boolean viewModelEmpty;
        // True only when not loading and the item count is exactly 0. The count is read again from
        // the model when one is set.
        if ((dirtyFlags & 0x4000L) != 0L && (viewModel != null ? viewModel.getItemCount() : viewModelItemCount) == 0) {
            viewModelEmpty = true;
        } else {
            viewModelEmpty = false;
        }
        // Set when the cart has items. It reads the total again so itemsLayout can use it even
        // when the 0x14d block did not run. For example, if only bit 0x10 changed, which is not in
        // 0x14d, the total is still fetched here.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                viewModelCartTotal = viewModel.getCartTotal();
            }
            viewModelHasCartTotal = viewModelCartTotal != -1.0;
            if ((dirtyFlags & 0x109L) != 0L) {
                if (viewModelHasCartTotal) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        boolean viewModelNoFreeDelivery;
        // The free-delivery flag is read only when the cart has items (0x40000).
        if ((dirtyFlags & 0x40000L) != 0L) {
            // read viewModel.freeDelivery
            viewModelNoFreeDelivery = !(viewModel != null ? viewModel.isFreeDelivery() : false);
        } else {
            viewModelNoFreeDelivery = false;
        }
        long itemsLayoutDirty = dirtyFlags & 0x119L;
        int itemsLayoutVisibility;
        if (itemsLayoutDirty != 0L) {
            // itemsLayout is VISIBLE only with items and a total other than -1.0. For example, 3
            // items with a total of -1.0 gives GONE, and 0 items gives GONE whatever the total.
            if (!viewModelHasItems) {
                viewModelHasCartTotal = false;
            }
            if (itemsLayoutDirty != 0L) {
                dirtyFlags |= viewModelHasCartTotal ? 0x1000000L : 0x800000L;
            }
            if (!viewModelHasCartTotal) {
                itemsLayoutVisibility = 8;
            } else {
                itemsLayoutVisibility = 0;
            }
        } else {
            itemsLayoutVisibility = 0;
        }
        long totalLayoutDirty = dirtyFlags & 0x131L;
        int totalLayoutVisibility;
        if (totalLayoutDirty != 0L) {
            // totalLayout is VISIBLE only when not loading and the cart has no items, and GONE
            // otherwise.
            if (!viewModelNotLoading) {
                viewModelEmpty = false;
            }
            if (totalLayoutDirty != 0L) {
                dirtyFlags |= viewModelEmpty ? 0x4000000L : 0x2000000L;
            }
            if (!viewModelEmpty) {
                totalLayoutVisibility = 8;
            } else {
                totalLayoutVisibility = 0;
            }
        } else {
            totalLayoutVisibility = 0;
        }
        long summaryDirty = dirtyFlags & 0x191L;
        int summaryVisibility;
        if (summaryDirty != 0L) {
            // summary is VISIBLE only when the cart has items and free delivery is off.
            if (!viewModelHasItems) {
                viewModelNoFreeDelivery = false;
            }
            if (summaryDirty != 0L) {
                dirtyFlags |= viewModelNoFreeDelivery ? 0x400000L : 0x200000L;
            }
            summaryVisibility = viewModelNoFreeDelivery ? 0 : goneVisibility;
        } else {
            summaryVisibility = 0;
        }
        // Each write below is guarded by the same mask that computed its value, so a view is only
        // touched when one of its inputs changed.
        if ((dirtyFlags & 0x102L) != 0L) {
            this.checkoutButton.setOnClickListener(buttonClickListener);
            this.clearButton.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x191L) != 0L) {
            this.summary.setVisibility(summaryVisibility);
        }
        if ((dirtyFlags & 0x119L) != 0L) {
            this.itemsLayout.setVisibility(itemsLayoutVisibility);
        }
        if ((dirtyFlags & 0x131L) != 0L) {
            this.totalLayout.setVisibility(totalLayoutVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x14dL) != 0L) {
            // Total, subtotal and currency go to CartViewModel.bindTotal, which decides how
            // totalText is rendered.
            CartViewModel.bindTotal(this.totalText, viewModelCartTotal, viewModelSubtotal, currency);
        }
        if ((dirtyFlags & 0x109L) != 0L) {
            ButtonBindingAdapter.setSpacing(this.list, listSpacing);
        }
        if ((dirtyFlags & 0x111L) != 0L) {
            this.list.setVisibility(listViewVisibility);
        }
        if ((dirtyFlags & 0x145L) != 0L) {
            TextView subtotalView = this.emptyText;
            // emptyText shows the subtotal in the given currency through the shared price binder,
            // using text_subtitle_size as the text size.
            ViewBindings.bindProductPrice(subtotalView, viewModelSubtotal,
                    subtotalView.getResources().getDimension(R.dimen.text_subtitle_size),
                    currency, false, false, null, null);
        }
    }

    /**
     * Forwards clicks to whichever listener was last passed to setValue. One instance per binding
     * serves both buttons.
     */
    public static class CartClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public app.binding.CartBinding2.CartClickDelegate setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // A delegate is only attached when setValue received a non-null listener, because a
            // null listener makes setValue return null and the buttons get null instead.
            this.value.onClick(arg0);
        }
    }
}
