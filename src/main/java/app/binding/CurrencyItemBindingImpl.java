/*
 * Binds a list row to four inputs: an Item, a Currency, a Boolean flag and a click listener. It
 * records which inputs changed as bits in dirtyFlags, and executeBindings then updates only the
 * views that depend on those bits. Each setter stores its value, sets its bit under the object
 * lock and requests a rebind, while invalidateAll sets bit 32 so every view is refreshed. The
 * constructor maps the inflated layout into an array, wires the views and calls invalidateAll, so
 * the first pass binds everything. No input is observed for field changes.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.wallet.Item;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.user.Currency;
import app.api.payload.ViewBindings;
import app.resources.DrawableResolver;

public class CurrencyItemBindingImpl extends CurrencyItemBinding  {

    // Included layouts
    private static final IncludedLayouts includes = null;
    // Views with IDs
    private static final SparseIntArray viewsWithIds;
    static {
        // The view with id date takes slot 5 of the bindings array, and slots 0 to 4 hold the
        // tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.date, 5);
    }
    // Views
    private final RelativeLayout rootLayout;
    // Dirty
    private long dirtyFlags = -1L;

    public CurrencyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: five tagged views plus the date view. mapBindings
        // places each view in the slot its tag or id names.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CurrencyItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The date view from slot 5 is passed first. The TextView slots 3, 4 and 2 must stay in
        // the order the super constructor expects, because swapping them compiles but binds the
        // wrong field.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]
        );
        // Clearing the tags removes the binding markers that mapBindings read to find these views.
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        this.symbolText.setTag(null);
        this.nameText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Executes the pending data bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Dirty bits are read and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flag = mFlag;
        View.OnClickListener clickListener = mClickListener;
        boolean loading = false;
        int loadingImage = 0;
        // safeUnbox turns a null flag into false, so the image stays visible until the flag is set
        // to true.
        loading = ViewDataBinding.safeUnbox(flag);
        Item item = mItem;
        String name = null;
        Drawable image = null;
        double price = 0.0;
        boolean imageicon = false;
        Currency currency = mCurrency;
        // Mask 33 covers the flag bit 1 and the all bit 32.
        if ((dirtyFlags & 33L) != 0) {
            if ((dirtyFlags & 33L) != 0) {
                if (loading) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // The image is hidden while the flag is set
            if (loading) {
                loadingImage = View.GONE;
            } else {
                loadingImage = View.VISIBLE;
            }
        }
        // Mask 44 covers item 4, currency 8 and all 32, because the price depends on both item and
        // currency. The icon and name, under mask 36, depend on the item alone.
        if ((dirtyFlags & 44L) != 0) {
            if ((dirtyFlags & 36L) != 0) {
                // A null item leaves imageicon false and name null, so the contact icon is shown
                // and the name is cleared.
                if (item != null) {
                    imageicon = item.isWallet();
                    name = item.getTitle();
                }
                if ((dirtyFlags & 36L) != 0) {
                    if (imageicon) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                // When item.isWallet() is true the wallet drawable is used, otherwise the contact
                // drawable; both are resolved from the image view's context.
                if (imageicon) {
                    image = DrawableResolver.getDrawable(imageView.getContext(), R.drawable.ic_toothpick_wallet_icon);
                } else {
                    image = DrawableResolver.getDrawable(imageView.getContext(), R.drawable.ic_contact_icon);
                }
            }
            // The price is read from the item even when only the currency changed, because
            // bindPriceValue needs both. A null item gives 0.0.
            if (item != null) {
                price = item.getPrice();
            }
        }

        if ((dirtyFlags & 33L) != 0) {
            this.imageView.setVisibility(loadingImage);
        }
        if ((dirtyFlags & 36L) != 0) {
            ViewBindings.bindDrawable(this.imageView, image);
            // symbolText is bound through bindOrderStatus with the whole item rather than a
            // string.
            ViewBindings.bindOrderStatus(this.symbolText, item);
            TextBindingAdapter.setText(this.nameText, name);
        }
        // Mask 34 reattaches the listener when it changes or on a full refresh; setOnClickListener
        // with null removes any listener.
        if ((dirtyFlags & 34L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 44L) != 0) {
            ViewBindings.bindPriceValue(this.codeText, price, currency);
        }
    }

    /**
     * Returns whether any binding is marked dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to the matching typed setter. A value of the wrong type throws
     * ClassCastException, and an unknown id returns false without changing anything.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (72 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (108 == variableId) {
            setItem((Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 32 alone selects every view group in executeBindings,
            // since each mask includes it.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Handles a change of an observed field; this layout observes none.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int colIdx) {
        // Always false, because no input is registered as an observable and the local field count
        // is 0.
        return false;
    }

    /**
     * Sets the currency and requests a rebind.
     */
    @Override
    public void setCurrency(Currency currency) {
        // The value is stored before the bit is set, so the pass the bit triggers reads the new
        // currency. Bit 8 reaches only the price text.
        this.mCurrency = currency;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Sets the flag and requests a rebind.
     */
    @Override
    public void setFlag(Boolean flag) {
        // Bit 1 reaches only the image visibility.
        this.mFlag = flag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Sets the click listener and requests a rebind.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 2 reaches only the root click listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Sets the item and requests a rebind.
     */
    @Override
    public void setItem(Item item) {
        // Bit 4 reaches the icon, name, status text and price.
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

}
