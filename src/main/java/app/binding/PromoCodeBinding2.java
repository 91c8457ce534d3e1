/*
 * Binds a PromoCode's name and description into two text views and makes the ConstraintLayout in
 * slot 0 clickable through a supplied listener. setPromoCode and whole-object changes set bit 0x1,
 * setClickListener sets 0x2 and invalidateAll sets 0x4. executeBindings updates the texts for mask
 * 0x5 and the container's listener for 0x6, so changing one variable leaves the other's views
 * untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.promocode.PromoCode;

public class PromoCodeBinding2 extends PromoCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Forwarding wrapper for the container's click listener, created once and re-pointed on later
     * passes.
     */
    private PromoCodeBinding2.OnClickListenerImpl clickListenerHolder;
    /**
     * Bit 0x1 means the promo code changed, 0x2 the click listener changed and 0x4 a full
     * invalidation. It starts all-set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The use button in slot 3 is located by id. Slots 0 to 2 are the container and the two
        // text views.
        sViewsWithIds.put(R.id.btn_use, 3);
    }
    public PromoCodeBinding2(DataBindingComponent component, View root) {
        // 4 sizes the bindings array for slots 0 through 3.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private PromoCodeBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.descriptionText.setTag(null);
        this.container.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the promo code dirty; other field ids return false and cause no rebind.
     */
    private boolean onChangePromoCode(PromoCode promoCode, int fieldId) {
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
        // Snapshot and clear under one lock, so a change arriving during binding sets bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoCode promoCode = this.mPromoCode;
        View.OnClickListener clickListener = this.mClickListener;
        PromoCodeBinding2.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String promoCodeDescription = null;
        java.lang.String promoCodeName = null;

        // A null promo code leaves both strings null, and both text views receive null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (promoCode != null) {
                // read promoCode.description
                promoCodeDescription = promoCode.getDescription();
                // read promoCode.name
                promoCodeName = promoCode.getName();
            }
        }
        // With no listener the variable stays null and the container's listener is removed.
        // Otherwise the holder is created on first use and pointed at the current listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickListener != null) {
                // read clickListener::onClick
                clickListenerOnClickAndroidViewViewOnClickListener = (clickListenerHolder == null) ? (clickListenerHolder = new PromoCodeBinding2.OnClickListenerImpl()) : clickListenerHolder;
            clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            adapters.TextBindingAdapter.setText(this.descriptionText, promoCodeDescription);
            adapters.TextBindingAdapter.setText(this.codeText, promoCodeName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener listener;
        public OnClickListenerImpl setListener(View.OnClickListener listener){
            this.listener = listener;
            // Null in, null out, so the caller can clear the view's listener rather than install a
            // wrapper with nothing to forward to.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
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
     * Id 96 sets the click listener and 136 the promo code; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (136 == variableId) {
            setPromoCode((PromoCode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x4. 0x4 appears in both masks, so the next pass updates the
            // texts and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePromoCode((PromoCode) object, fieldId);
        }
        return false;
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is not observed, so a new one takes effect only through this setter's 0x2
        // bit and the rebind it requests.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setPromoCode(PromoCode promoCode) {
        // Moves slot 0's change listener to the new promo code, so its whole-object changes reach
        // onChangePromoCode. A null value drops the registration.
        updateRegistration(0, promoCode);
        this.mPromoCode = promoCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
