/*
 * Binds a product card that wraps an included product-detail layout. It forwards each variable to
 * the nested ProductDetailBinding3 and paints the card background with the placeholder drawable.
 * Setters record a dirty bit and request a rebind; executeBindings passes only the changed values
 * down, then runs the nested binding's pass right away. invalidateAll and hasPendingBindings also
 * reach into the nested binding, so both are rebound and reported together. Slots 0 and 2 observe
 * the product and the product state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.BR;

public class ProductItemBinding6 extends ProductViewBinding  {

    /**
     * One include entry: the view_product layout sits inside the view in slot 1, and its binding
     * lands in slot 2. The table is sized for the three slots mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
            new String[] {"view_product"},
            new int[] {2},
            new int[] {me.codeline.toothpick.R.layout.view_product});
        sViewsWithIds = null;
    }
    /**
     * LinearLayout from slot 1 that hosts the included layout. The constructor's setRootTag(root)
     * uses the View parameter instead, which shadows this field.
     */
    private final android.widget.LinearLayout root;

    /**
     * A whole-object change of the observed product state sets 0x4, the bit that re-sends it to
     * the detail binding.
     */
    private boolean onChangeProductState(BundleProductCardBinding bundleState, int swipeState) {
        if (swipeState == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }
    /**
     * A whole-object change of the observed product sets 0x1, so the product is re-sent to the
     * detail binding.
     */
    private boolean onChangeProduct(me.codeline.toothpick.data.model.product.Product bundleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeProductDetail(ProductDetailBinding3 bundleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 for the product, 2 for the product state.
     * Each cast relies on the slot holding that type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                    :return onChangeProduct((me.codeline.toothpick.data.model.product.Product) object, fieldId);
            case 1
                    :return onChangeProductDetail((ProductDetailBinding3) object, fieldId);
            case 2
                    :return onChangeProductState((BundleProductCardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied into locals once, so every forwarding call below uses the value read
        // at the start of the pass.
        android.graphics.drawable.Drawable placeholder = this.placeholder;
        me.codeline.toothpick.data.model.user.Currency currency = this.currency;
        android.os.Handler handler = this.handler;
        java.util.Map<java.lang.String,android.graphics.drawable.Drawable> imageCache = this.imageCache;
        BundleProductCardBinding productState = this.productState;
        boolean visible = this.isVisible;
        me.codeline.toothpick.data.model.product.Product product = this.product;

        // Each block tests one variable's bit together with 0x400, the full-rebind bit. For
        // example, setHandler sets 0x8, so only the 0x408 block runs and the detail binding
        // receives just the new handler.
        if ((dirtyFlags & 0x420L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, placeholder);
        }
        if ((dirtyFlags & 0x410L) != 0) {

                this.detailBinding.setLoading(visible);
        }
        if ((dirtyFlags & 0x401L) != 0) {

                this.detailBinding.setProduct(product);
        }
        if ((dirtyFlags & 0x404L) != 0) {

                this.detailBinding.setViewModel(productState);
        }
        if ((dirtyFlags & 0x440L) != 0) {

                this.detailBinding.setImageDrawables(imageCache);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                this.detailBinding.setHandler(handler);
        }
        if ((dirtyFlags & 0x600L) != 0) {

                this.detailBinding.setCurrency(currency);
        }
        // Runs the nested binding's pending work now, so values just passed to it appear in this
        // same pass.
        executeBindingsOn(detailBinding);
    }

    /**
     * Bits: 0x1 product, 0x2 detail binding, 0x4 product state, 0x8 handler, 0x10 visible, 0x20
     * placeholder, 0x40 image cache, 0x200 currency, 0x400 full rebind.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Also invalidates the nested binding, so both layouts get a full pass on the next rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400L;
        }
        detailBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in either this binding or the nested one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            if (detailBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    /**
     * Maps six variable ids to their setters; unknown ids return false. Id 84 unboxes to boolean,
     * so a null or non-Boolean value throws instead of being ignored.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setPlaceholder((android.graphics.drawable.Drawable) variable);
        }
        else if (16 == variableId) {
            setProductState((BundleProductCardBinding) variable);
        }
        else if (68 == variableId) {
            setHandler((android.os.Handler) variable);
        }
        else if (77 == variableId) {
            setImageCache((java.util.Map<java.lang.String,android.graphics.drawable.Drawable>) variable);
        }
        else if (84 == variableId) {
            setVisible((boolean) variable);
        }
        else if (103 == variableId) {
            setProduct((me.codeline.toothpick.data.model.product.Product) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ProductItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Card view in slot 0 is the layout root, and the nested binding comes from slot 2. The 3 is
     * the observed-slot count.
     */
    private ProductItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[0]
            , (ProductDetailBinding3) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[1];
        this.root.setTag(null);
        this.cardView.setTag(null);
        // Marks the included binding as contained in this one.
        setContainedBinding(this.detailBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlaceholder(android.graphics.drawable.Drawable Placeholder) {
        this.placeholder = Placeholder;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Slot 2 is registered before the field is stored, moving observation from any previous state
     * to the new one.
     */
    @Override
    public void setProductState(BundleProductCardBinding ProductState) {
        updateRegistration(2, ProductState);
        this.productState = ProductState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHandler(android.os.Handler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setImageCache(java.util.Map<java.lang.String,android.graphics.drawable.Drawable> ImageCache) {
        this.imageCache = ImageCache;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Stored as given and forwarded through setLoading in the 0x410 block.
     */
    @Override
    public void setVisible(boolean Visible) {
        this.isVisible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Slot 0 is registered before the field is stored, so only the new product triggers
     * onChangeProduct.
     */
    @Override
    public void setProduct(me.codeline.toothpick.data.model.product.Product Product) {
        updateRegistration(0, Product);
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
}
