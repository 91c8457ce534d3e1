/*
 * Binds a product item row to four variables: a SessionViewModel item, a Boolean selected flag, a
 * click listener and a ProductViewModel config. Setters and change callbacks OR bits into
 * dirtyFlags (0x1 item, 0x2 product, 0x4 config, 0x8 listener, 0x10 selected, 0x20 a config
 * property, 0x40 full invalidation) and request a rebind. executeBindings then sets the root's
 * listener and visibility, the name and price visibility, and the price text. The config's product
 * is registered in its own slot during executeBindings, so its changes arrive without resetting
 * the config.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.session.SessionViewModel;
import app.viewmodel.detail.ProductViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;

public class ProductItemBinding3 extends ConstraintItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view in slot 3 has no expressions, so it is found by id rather than by tag.
        viewsWithIds.put(R.id.imageView_buy_more, 3);
    }
    /**
     * Created the first time a non-null listener is bound and reused afterwards.
     */
    private ProductClickDelegate clickDelegate;
    // bit set of variables and derived expressions that still need to be bound
    private long dirtyFlags = -1L;

    public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of view slots, indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for item, 1 for the config's product, 2 for config.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.root.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-invalidation bit, present in every mask that executeBindings tests.
            dirtyFlags = 0x40L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((SessionViewModel) variable);
        }
        else if (87 == variableId) {
            // A null Boolean is accepted here; executeBindings unboxes it as false.
            setSelected((Boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setConfig((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(SessionViewModel item) {
        // Observes the item in slot 0, so its whole-object changes come back as onChangeItem.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setConfig(ProductViewModel config) {
        // Observes config in slot 2; its notifications arrive in onChangeConfig.
        updateRegistration(2, config);
        this.mConfig = config;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((SessionViewModel) object, fieldId);
            case 1:
                return onChangeItemProduct((Product) object, fieldId);
            case 2:
                return onChangeConfig((ProductViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(SessionViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemProduct(Product ItemProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 marks the whole config changed (0x4). Id 97 sets 0x20, which is in masks 0x64 and 0x67,
     * so only selectable-based visibilities are redone. Id 129 sets 0x2, the same bit as a product
     * change.
     */
    private boolean onChangeConfig(ProductViewModel Config, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the mask, then derives the price text from the selected flag, and the
     * name, price and root visibility from config.selectable, product stock and item readiness.
     * Each view is written only under its own mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SessionViewModel item = this.mItem;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        Boolean selected = this.mSelected;
        ProductViewModel config = this.mConfig;
        ProductClickDelegate rootClickListener;
        // 0x48 is the listener bit or a full invalidation; a null listener leaves the root with no
        // listener.
        if ((dirtyFlags & 0x48L) != 0L && clickListener != null) {
            ProductClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new ProductClickDelegate();
                this.clickDelegate = delegate;
            }
            rootClickListener = delegate.setValue(clickListener);
        } else {
            rootClickListener = null;
        }
        long selectedDirty = dirtyFlags & 0x50L;
        String priceText;
        if (selectedDirty != 0L) {
            // safeUnbox turns a null selected flag into false, which gives the join_toothpick_plus
            // text.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= isSelected ? 0x4000L : 0x2000L;
            }
            Resources resources;
            int textId;
            if (isSelected) {
                resources = priceView.getResources();
                textId = R.string.get_bulk_quote;
            } else {
                resources = priceView.getResources();
                textId = R.string.join_toothpick_plus;
            }
            priceText = resources.getString(textId);
        } else {
            priceText = null;
        }
        int goneVisibility = 8;
        boolean selectable;
        int nameViewVisibility;
        // 0x67 combines the item, product, config, config-property and full-invalidation bits,
        // which are every input to the selectable and root-visibility values.
        if ((dirtyFlags & 0x67L) != 0L) {
            if (config != null) {
                // read config.selectable
                selectable = config.isSelectable();
            } else {
                selectable = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                dirtyFlags |= selectable ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x67L) != 0L) {
                if (selectable) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // A selectable config hides the name and price (GONE); otherwise they are VISIBLE.
                nameViewVisibility = selectable ? 8 : 0;
            } else {
                nameViewVisibility = 0;
            }
        } else {
            nameViewVisibility = 0;
            selectable = false;
        }
        // 0x800 is set above only when the config is not selectable, so the product is read only
        // for non-selectable rows.
        long productDirty = dirtyFlags & 0x800L;
        boolean outOfStock;
        if (productDirty != 0L) {
            Product product;
            if (config != null) {
                // read config.product
                product = config.getProduct();
            } else {
                product = null;
            }
            // Registering slot 1 on each pass follows the config's current product; a null product
            // drops the observation.
            updateRegistration(1, product);
            // A missing product counts as out of stock.
            outOfStock = !(product != null ? product.isInStock() : false);
            if (productDirty != 0L) {
                if (outOfStock) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            outOfStock = false;
        }
        boolean notReady;
        // 0x10000 is set only when out of stock, so item.ready is read only in that case.
        if ((dirtyFlags & 0x10000L) != 0L) {
            // read item.ready
            notReady = !(item != null ? item.isReady() : false);
        } else {
            notReady = false;
        }
        long unavailableDirty = dirtyFlags & 0x800L;
        int unavailableVisibility;
        if (unavailableDirty != 0L) {
            // the item is hidden only when the product is out of stock and the session is not ready
            if (!outOfStock) {
                notReady = false;
            }
            if (unavailableDirty != 0L) {
                dirtyFlags |= notReady ? 0x400L : 0x200L;
            }
            if (notReady) {
                unavailableVisibility = 8;
            } else {
                unavailableVisibility = 0;
            }
        } else {
            unavailableVisibility = 0;
        }
        long rootDirty = dirtyFlags & 0x67L;
        // A selectable row's root is GONE. Otherwise the root uses the stock-and-ready result: out
        // of stock with the item not ready gives 8, and in stock gives 0.
        int rootVisibility = rootDirty != 0L ? !selectable ? unavailableVisibility : goneVisibility : 0;
        if ((dirtyFlags & 0x48L) != 0L) {
            this.root.setOnClickListener(rootClickListener);
        }
        if (rootDirty != 0L) {
            this.root.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.nameView.setVisibility(nameViewVisibility);
            // The price view always takes the name view's visibility.
            this.priceView.setVisibility(nameViewVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            TextBindingAdapter.setText(this.priceView, priceText);
        }
    }

    /**
     * Forwards root clicks to the listener last passed to setValue. setValue returns null for a
     * null listener, so the root never holds a delegate with nothing to forward to.
     */
    public static class ProductClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public app.binding.ProductItemBinding3.ProductClickDelegate setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
