/*
 * Binds a checkout summary screen to four variables (a CheckoutViewModel, a promo code, a currency
 * and a click listener), keeping the clinic, delivery, payment, price and promo views in step with
 * them. Setters and observer callbacks only record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, reads only the values whose bits
 * are set, and writes only the views that depend on them. The payment method, clinic, checkout,
 * wallet, installment and free product reached from the variables are re-registered on every read,
 * so their change notices come back through onFieldChange under slots 0 to 7. Six views share one
 * reusable click wrapper.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import adapters.BindingAdapters;
import me.codeline.toothpick.data.model.Image.Image;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.Installment;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.checkout.Wallet;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.product.FreeProduct;
import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.data.model.user.Currency;
import checkout.CheckoutViewModel;

/**
 * Holds no state beyond the dirty bits, the one view kept here and the click wrapper; every other
 * view field and the variable fields live in CheckoutBinding.
 */
public class CheckoutSummaryBindingImpl extends CheckoutBinding {

    /**
     * Null because the layout passes no included sub-layouts to mapBindings.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no bound expression to slots 35 to 53 of the
     * bindings array, so mapBindings can place them by id; bound views occupy slots 0 to 34.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.headerSummary, 35);
        sViewsWithIds.put(me.codeline.toothpick.R.id.tv_order_summary, 36);
        sViewsWithIds.put(me.codeline.toothpick.R.id.container_total, 37);
        sViewsWithIds.put(me.codeline.toothpick.R.id.tv_subtotal_title, 38);
        sViewsWithIds.put(me.codeline.toothpick.R.id.tv_delivery_fee_title, 39);
        sViewsWithIds.put(me.codeline.toothpick.R.id.total_container_layout, 40);
        sViewsWithIds.put(me.codeline.toothpick.R.id.tv_total_title, 41);
        sViewsWithIds.put(me.codeline.toothpick.R.id.promo_code_title, 42);
        sViewsWithIds.put(me.codeline.toothpick.R.id.container_promo, 43);
        sViewsWithIds.put(me.codeline.toothpick.R.id.container_icon, 44);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_input_promo, 45);
        sViewsWithIds.put(me.codeline.toothpick.R.id.input_promo, 46);
        sViewsWithIds.put(me.codeline.toothpick.R.id.your_order_will_be_delivered_title, 47);
        sViewsWithIds.put(me.codeline.toothpick.R.id.imageView2, 48);
        sViewsWithIds.put(me.codeline.toothpick.R.id.payment_title, 49);
        sViewsWithIds.put(me.codeline.toothpick.R.id.currency, 50);
        sViewsWithIds.put(me.codeline.toothpick.R.id.currency_autocomplete, 51);
        sViewsWithIds.put(me.codeline.toothpick.R.id.arrow, 52);
        sViewsWithIds.put(me.codeline.toothpick.R.id.webView1, 53);
    }
    /**
     * The RelativeLayout in slot 12, kept here and not in the superclass; its visibility follows
     * whether a promo code is set.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first bind that has a listener and reused afterwards, so the views keep the
     * same listener object when only the wrapped listener changes.
     */
    @androidx.annotation.Nullable
    private ClickListenerWrapper mClickListenerWrapper;

    // observes
    // 0 checkoutModelPaymentMethod
    // 1 checkoutModelClinic
    // 2 checkoutModelWallet
    // 3 checkoutModelCheckout
    // 4 installment
    // 5 promoCode
    // 6 checkoutModel
    // 7 checkoutModelPromoCodeFreeProduct
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 54-slot array, so slots 0 to 53 are the only
     * valid indexes used below.
     */
    public CheckoutSummaryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
                                              bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                54,
                sIncludes,
                sViewsWithIds
        ));
    }

    /**
     * The 8 passed to the superclass is the number of observer slots, matching slots 0 to 7 used
     * in updateRegistration and onFieldChange.
     */
    private CheckoutSummaryBindingImpl(@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent
                                               bindingComponent, final android.view.View root, final Object[] bindings) {
        super(bindingComponent, root, 8
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[33]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.FrameLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (com.google.android.material.textfield.TextInputLayout) bindings[50]
                , (me.codeline.toothpick.ui.base.AutoCompleteView) bindings[51]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[45]
                , (android.widget.TextView) bindings[32]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.EditText) bindings[46]
                , (android.widget.TextView) bindings[30]
                , (android.widget.ProgressBar) bindings[34]
                , (android.widget.TextView) bindings[28]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[41]
                , (android.webkit.WebView) bindings[53]
                , (android.widget.TextView) bindings[47]
        );
        // Each view that takes a bound value has its tag cleared once mapBindings has located it.
        this.constraintLayout1.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        this.imageView2.setTag(null);
        this.text3.setTag(null);
        this.text4.setTag(null);
        this.linearLayout2.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        this.frameLayout2.setTag(null);
        this.leadingIcon.setTag(null);
        this.imageView3.setTag(null);
        this.text7.setTag(null);
        this.progressBar.setTag(null);
        // Slot 12 is not handed to the superclass, so this binding keeps its own reference for the
        // promo container visibility.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView0.setTag(null);
        this.text8.setTag(null);
        this.linearLayout3.setTag(null);
        this.relativeLayout2.setTag(null);
        this.text11.setTag(null);
        this.text12.setTag(null);
        this.text13.setTag(null);
        this.scrollView.setTag(null);
        this.text14.setTag(null);
        this.text15.setTag(null);
        this.text16.setTag(null);
        this.text18.setTag(null);
        this.text19.setTag(null);
        this.text20.setTag(null);
        this.text22.setTag(null);
        this.text23.setTag(null);
        this.text24.setTag(null);
        this.text26.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full bind; without it the views keep only their layout defaults until
        // some variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are written from setters and observer callbacks, so reads and writes are
        // guarded by this object's lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; any other id leaves everything unchanged and
     * returns false so the caller knows the id is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a known id fails in the cast before its setter runs.
        if (46 == variableId) {
            setCurrency((me.codeline.toothpick.data.model.user.Currency) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (136 == variableId) {
            setPromoCode((me.codeline.toothpick.data.model.promocode.PromoCode) variable);
        }
        else if (187 == variableId) {
            setCheckoutModel((checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; this is enough because every first-level mask in
            // executeBindings includes 0x8000, and the deeper branch bits are derived from those.
            mDirtyFlags = 0x8000L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under, so each case casts to the type
        // held in that slot; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangePaymentMethod((me.codeline.toothpick.data.model.checkout.PaymentMethod) object, fieldId);
            }
            case 1: {
                return onChangeClinic((me.codeline.toothpick.data.model.clinic.Clinic) object, fieldId);
            }
            case 2: {
                return onChangeWallet((me.codeline.toothpick.data.model.checkout.Wallet) object, fieldId);
            }
            case 3: {
                return onChangeCheckout((me.codeline.toothpick.data.model.checkout.Checkout) object, fieldId);
            }
            case 4: {
                return onChangeInstallment((me.codeline.toothpick.data.model.checkout.Installment) object, fieldId);
            }
            case 5: {
                return onChangePromoCode((me.codeline.toothpick.data.model.promocode.PromoCode) object, fieldId);
            }
            case 6: {
                return onChangeViewState((checkout.CheckoutViewModel) object, fieldId);
            }
            case 7: {
                return onChangeFreeProduct((me.codeline.toothpick.data.model.product.FreeProduct) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 is the library's whole-object change notice; here it marks bit 0x1, which feeds
     * the payment icon, name, amount and wallet logic. Other field ids are ignored.
     */
    private boolean onChangePaymentMethod(me.codeline.toothpick.data.model.checkout.PaymentMethod PaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any whole-clinic change marks 0x2, which re-reads the clinic and rewrites the address,
     * location and name views.
     */
    private boolean onChangeClinic(me.codeline.toothpick.data.model.clinic.Clinic Clinic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both a whole-wallet change and field 155 lead to a rebind; field 155 reuses the installment
     * bit 0x10, since that is what the installment text depends on.
     */
    private boolean onChangeWallet(me.codeline.toothpick.data.model.checkout.Wallet Wallet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 55 marks 0x400, used only by the promo discount check, and field 4 marks 0x800, used
     * only by the credit amount and its visibility, so those changes skip the other checkout
     * views.
     */
    private boolean onChangeCheckout(me.codeline.toothpick.data.model.checkout.Checkout Checkout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any whole-installment change marks 0x10, which is part of the 0x8055 mask that recomputes
     * the installment description.
     */
    private boolean onChangeInstallment(me.codeline.toothpick.data.model.checkout.Installment Installment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the same bit 0x20 as setPromoCode, so a change inside the current promo code refreshes
     * the promo views exactly as replacing it would.
     */
    private boolean onChangePromoCode(me.codeline.toothpick.data.model.promocode.PromoCode PromoCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Whole-model changes mark 0x40, which reaches nearly every mask; the numbered fields narrow
     * the work.
     */
    private boolean onChangeViewState(checkout.CheckoutViewModel CheckoutModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFreeProduct(me.codeline.toothpick.data.model.product.FreeProduct CheckoutModelPromoCodeFreeProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Currency is not observed, so there is no registration; bit 0x200 appears only in the price
     * masks, so a new currency reformats every amount and touches nothing else.
     */
    @Override
    public void setCurrency(@androidx.annotation.Nullable me.codeline.toothpick.data.model.user.Currency Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Bit 0x100 appears only in the masks that rewrap the listener and reattach it to the six
     * clickable views.
     */
    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setPromoCode(@androidx.annotation.Nullable me.codeline.toothpick.data.model.promocode.PromoCode PromoCode) {
        // Moves the slot 5 observer from the old promo code to the new one before storing it, so
        // later changes inside the new code reach onChangePromoCode.
        updateRegistration(5, PromoCode);
        this.mPromoCode = PromoCode;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setCheckoutModel(@androidx.annotation.Nullable checkout.CheckoutViewModel CheckoutModel) {
        // Re-registers slot 6 on the new model; the nested objects are re-registered lazily when
        // executeBindings reads them from it.
        updateRegistration(6, CheckoutModel);
        this.mCheckoutModel = CheckoutModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    // Each dirty flag bit selects which values are re-read and which views are rebound.
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so any change that arrives while views
        // are being written sets fresh bits and is picked up by the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals so the whole pass works on one consistent set of
        // values even if a setter runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        Currency currency = mCurrency;
        PromoCode promoCode = mPromoCode;
        CheckoutViewModel checkoutModel = mCheckoutModel;
        ClickListenerWrapper clickListenerWrapper;
        // The listener is rewrapped only when it or a full rebind is pending; with a null listener
        // the wrapper stays null and the views below get no listener.
        if ((dirtyFlags & 0x8100L) != 0L && clickListener != null) {
            ClickListenerWrapper wrapper = mClickListenerWrapper;
            if (wrapper == null) {
                wrapper = new ClickListenerWrapper();
                mClickListenerWrapper = wrapper;
            }
            clickListenerWrapper = wrapper.setListener(clickListener);
        } else {
            clickListenerWrapper = null;
        }
        // 0x80a0 covers a full rebind, the promo code and its free product; promo values are read
        // only when one of these is set.
        long promoFlags = dirtyFlags & 0x80a0L;
        boolean promoCodeIsNull;
        FreeProduct freeProduct;
        String promoCodeText;
        String promoCodeDescription;
        int promoCodeType;
        boolean promoCodeEnabled;
        String freeProductCountText;
        int promoContainerVisibility;
        if (promoFlags != 0L) {
            // Promo fields are read only when the promo code itself or a full rebind is pending,
            // not for a free-product change alone; a null code means enabled false, icon type 0
            // and no texts.
            if ((dirtyFlags & 0x8020L) != 0L) {
                boolean promoCodeDisabled;
                if (promoCode != null) {
                    promoCodeDisabled = promoCode.isDisabled();
                    promoCodeType = promoCode.getPromoIconRes();
                    promoCodeText = promoCode.getCode();
                    promoCodeDescription = promoCode.getDescription();
                } else {
                    promoCodeDisabled = false;
                    promoCodeType = 0;
                    promoCodeText = null;
                    promoCodeDescription = null;
                }
                // Enabled is the negation of isDisabled, so a null code ends up with enabled
                // false, because the branch above sets disabled to false only to negate it here...
                // corrected: a null code sets disabled false, which makes enabled true.
                promoCodeEnabled = !promoCodeDisabled;
            } else {
                promoCodeEnabled = false;
                promoCodeType = 0;
                promoCodeText = null;
                promoCodeDescription = null;
            }
            // Null-ness is recorded as a branch bit here so later steps can test it without
            // touching the promo code again.
            promoCodeIsNull = promoCode == null;
            if (promoFlags != 0L) {
                dirtyFlags |= promoCodeIsNull ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x8020L) != 0L) {
                dirtyFlags |= promoCodeIsNull ? 2199023255552L : 1099511627776L;
            }
            // The free product is fetched and registered in slot 7 on every promo pass, so the
            // observer always follows the current code's free product and drops the old one.
            if (promoCode != null) {
                freeProduct = promoCode.getFreeProduct();
            } else {
                freeProduct = null;
            }
            updateRegistration(7, freeProduct);
            // GONE only when the promo code bit or a full rebind is set and the code is null;
            // otherwise the container is shown.
            promoContainerVisibility = (dirtyFlags & 0x8020L) != 0L && promoCodeIsNull ? View.GONE : View.VISIBLE;
            // The count always has the form "x" plus a number: a free product with quantity 3
            // gives "x3", and a missing code or free product gives "x0".
            freeProductCountText = "x" + String.valueOf(freeProduct != null ? freeProduct.getQuantity() : 0);
        } else {
            freeProduct = null;
            promoCodeDescription = null;
            promoCodeText = null;
            promoCodeType = 0;
            promoCodeEnabled = false;
            freeProductCountText = null;
            promoContainerVisibility = 0;
            promoCodeIsNull = false;
        }
        boolean paymentMethodIsNull;
        boolean hasPaymentMethod;
        String clinicName;
        boolean hasClinicName;
        double credit;
        double total;
        double amountDue;
        double tax;
        double discount;
        double subtotal;
        boolean hasDeliveryTime;
        int progressVisibility;
        int paymentIconVisibility;
        int paymentIconRes;
        String paymentIconUrl;
        String clinicLocation;
        double deliveryFee;
        String deliveryTime;
        Checkout checkout;
        String imageUrl;
        String clinicAddress;
        boolean hasPromoDiscount;
        int clinicVisibility;
        int promoCodesVisibility;
        String itemsText;
        int taxVisibility;
        PaymentMethod paymentMethod;
        String paymentAmount;
        int contentVisibility;
        int creditVisibility;
        // 0xfe5f gathers every bit that any model-derived value depends on; if none is set, all
        // those locals take their neutral defaults in the else branch.
        if ((dirtyFlags & 0xfe5fL) != 0L) {
            // 0xa040 is a full rebind, the model or its field 39; only then is the image URL read.
            if ((dirtyFlags & 0xa040L) != 0L && checkoutModel != null) {
                imageUrl = checkoutModel.getImageUrl();
            } else {
                imageUrl = null;
            }
            // A null model counts as not loading, so content shows and the progress bar hides.
            long loadingFlags = dirtyFlags & 0x9040L;
            if (loadingFlags != 0L) {
                boolean loading;
                if (checkoutModel != null) {
                    loading = checkoutModel.isLoading();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 8796093022208L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 4398046511104L;
                    }
                }
                // Loading true gives content GONE and progress VISIBLE; false gives the reverse,
                // so exactly one of the two is visible.
                contentVisibility = loading ? View.GONE : View.VISIBLE;
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
                contentVisibility = 0;
            }
            // The payment method is needed for the icon, the amount text and the wallet checks, so
            // 0x805d joins all their bits.
            if ((dirtyFlags & 0x805dL) != 0L) {
                if (checkoutModel != null) {
                    paymentMethod = checkoutModel.getPaymentMethod();
                } else {
                    paymentMethod = null;
                }
                // Registering slot 0 here moves the observer to whichever payment method the model
                // now returns, or drops it on null.
                updateRegistration(0, paymentMethod);
                // 0x8041 is the mask for the payment icon and name views written further down.
                long paymentIconFlags = dirtyFlags & 0x8041L;
                if (paymentIconFlags != 0L) {
                    Image paymentIcon;
                    if (paymentMethod != null) {
                        paymentIcon = paymentMethod.getIcon();
                        paymentIconRes = paymentMethod.getIconRes();
                    } else {
                        paymentIcon = null;
                        paymentIconRes = 0;
                    }
                    // Two branch bits record null or not: 0x40000000 on the non-null side enables
                    // the wallet visibility check and 0x1000000 the name lookup.
                    paymentMethodIsNull = paymentMethod == null;
                    if (paymentIconFlags != 0L) {
                        if (paymentMethodIsNull) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 9007199254740992L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 4503599627370496L;
                        }
                    }
                    paymentIconUrl = paymentIcon != null ? paymentIcon.getUrl() : null;
                    // A missing payment method hides the icon with INVISIBLE, so it keeps its
                    // space and the row layout does not shift.
                    paymentIconVisibility = paymentMethodIsNull ? View.INVISIBLE : View.VISIBLE;
                } else {
                    paymentMethodIsNull = false;
                    paymentIconVisibility = 0;
                    paymentIconUrl = null;
                    paymentIconRes = 0;
                }
                long paymentStateFlags = dirtyFlags & 0x8055L;
                if (paymentStateFlags != 0L) {
                    // A non-null method sets bit 0x8000000000, which is the only way isWallet gets
                    // read below.
                    hasPaymentMethod = paymentMethod != null;
                    if (paymentStateFlags != 0L) {
                        if (hasPaymentMethod) {
                            dirtyFlags |= 0x8000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }
                } else {
                    hasPaymentMethod = false;
                }
            } else {
                paymentMethod = null;
                hasPaymentMethod = false;
                paymentMethodIsNull = false;
                paymentIconVisibility = 0;
                paymentIconRes = 0;
                paymentIconUrl = null;
            }
            // 0x8042 is a full rebind, the model or the clinic; only then is the clinic fetched
            // and its text built.
            long clinicFlags = dirtyFlags & 0x8042L;
            if (clinicFlags != 0L) {
                Clinic clinic;
                if (checkoutModel != null) {
                    clinic = checkoutModel.getClinic();
                } else {
                    clinic = null;
                }
                // Slot 1 follows the current clinic so edits inside it set bit 0x2.
                updateRegistration(1, clinic);
                String clinicCountry;
                String clinicCity;
                if (clinic != null) {
                    clinicAddress = clinic.getAddress();
                    clinicCountry = clinic.getCountry();
                    clinicCity = clinic.getCity();
                    clinicName = clinic.getName();
                } else {
                    clinicCountry = null;
                    clinicCity = null;
                    clinicAddress = null;
                    clinicName = null;
                }
                boolean hasClinic = clinic != null;
                if (clinicFlags != 0L) {
                    dirtyFlags |= hasClinic ? 536870912L : 268435456L;
                }
                String clinicCityWithComma = clinicCity + ",";
                hasClinicName = clinicName != null;
                // The address and location views are GONE when there is no clinic, while the name
                // view stays and shows a prompt instead.
                clinicVisibility = hasClinic ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x8042L) != 0L) {
                    dirtyFlags |= hasClinicName ? 8589934592L : 4294967296L;
                }
                // City and country are joined with a comma and no space, so a clinic in Paris,
                // France gives "Paris,France".
                clinicLocation = clinicCityWithComma + clinicCountry;
            } else {
                clinicLocation = null;
                clinicVisibility = 0;
                hasClinicName = false;
                clinicAddress = null;
                clinicName = null;
            }
            // 0x8e49 joins every bit any checkout-derived value needs, including the two checkout
            // field bits and the currency bit.
            if ((dirtyFlags & 0x8e49L) != 0L) {
                if (checkoutModel != null) {
                    checkout = checkoutModel.getCheckout();
                } else {
                    checkout = null;
                }
                // Slot 3 follows the current checkout, so its field 55 and field 4 notices arrive
                // with bits 0x400 and 0x800.
                updateRegistration(3, checkout);
                // The five amounts are read together; a null checkout gives 0.0 for all of them.
                if ((dirtyFlags & 0x8248L) != 0L) {
                    if (checkout != null) {
                        discount = checkout.getDiscount();
                        tax = checkout.getTax();
                        amountDue = checkout.getAmountDue();
                        deliveryFee = checkout.getDeliveryFee();
                        total = checkout.getTotal();
                    } else {
                        discount = 0.0;
                        tax = 0.0;
                        amountDue = 0.0;
                        deliveryFee = 0.0;
                        total = 0.0;
                    }
                    long taxFlags = dirtyFlags & 0x8048L;
                    if (taxFlags != 0L) {
                        // Tax is compared exactly with 0.0, so only a tax of exactly zero hides
                        // both tax views; 0.01 keeps them shown.
                        boolean noTax = tax == 0.0;
                        if (taxFlags != 0L) {
                            dirtyFlags |= noTax ? 562949953421312L : 281474976710656L;
                        }
                        taxVisibility = noTax ? View.GONE : View.VISIBLE;
                    } else {
                        taxVisibility = 0;
                    }
                } else {
                    discount = 0.0;
                    tax = 0.0;
                    amountDue = 0.0;
                    deliveryFee = 0.0;
                    total = 0.0;
                    taxVisibility = 0;
                }
                long promoDiscountFlags = dirtyFlags & 0x8448L;
                if (promoDiscountFlags != 0L) {
                    // The discount row is shown when the promo discount is not zero; when it is
                    // zero, the branch bit set here leads to a second check on the plain discount
                    // below.
                    hasPromoDiscount = (checkout != null ? checkout.getPromoDiscount() : 0.0) != 0.0;
                    if (promoDiscountFlags != 0L) {
                        if (hasPromoDiscount) {
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                } else {
                    hasPromoDiscount = false;
                }
                if ((dirtyFlags & 0x8249L) != 0L) {
                    if (checkout != null) {
                        subtotal = checkout.getSubtotal();
                    } else {
                        subtotal = 0.0;
                    }
                    if ((dirtyFlags & 0x8049L) != 0L && paymentMethod != null) {
                        // The amount text comes from the payment method, using the checkout
                        // subtotal and the root context; without a payment method it stays null.
                        paymentAmount = paymentMethod.getAmountText(getRoot().getContext(), subtotal);
                    } else {
                        paymentAmount = null;
                    }
                } else {
                    subtotal = 0.0;
                    paymentAmount = null;
                }
                // Item count and promo code list change only with the checkout, model or a full
                // rebind.
                long itemsFlags = dirtyFlags & 0x8048L;
                if (itemsFlags != 0L) {
                    int itemsCount;
                    List<PromoCode> promoCodes;
                    if (checkout != null) {
                        itemsCount = checkout.getItemsCount();
                        promoCodes = checkout.getPromoCodes();
                    } else {
                        itemsCount = 0;
                        promoCodes = null;
                    }
                    String itemsCountText = String.valueOf(itemsCount);
                    boolean noPromoCodes;
                    // A null promo code list counts as not empty, so the promo codes button stays
                    // visible; only an empty list makes it INVISIBLE.
                    if (promoCodes != null) {
                        noPromoCodes = promoCodes.isEmpty();
                    } else {
                        noPromoCodes = false;
                    }
                    if (itemsFlags != 0L) {
                        dirtyFlags |= noPromoCodes ? 2097152L : 1048576L;
                    }
                    String itemsCountWithSpace = itemsCountText + " ";
                    promoCodesVisibility = noPromoCodes ? View.INVISIBLE : View.VISIBLE;
                    // The count, a space and the items string from text22's resources are joined,
                    // so 2 items gives "2 " followed by that string.
                    itemsText = itemsCountWithSpace + text22.getResources().getString(me.codeline.toothpick.R.string.items);
                } else {
                    itemsText = null;
                    promoCodesVisibility = 0;
                }
                // 0x8a48 adds the currency and checkout field 4 bits because the credit amount is
                // both formatted and shown.
                if ((dirtyFlags & 0x8a48L) != 0L) {
                    if (checkout != null) {
                        credit = checkout.getCredit();
                    } else {
                        credit = 0.0;
                    }
                    long creditFlags = dirtyFlags & 0x8848L;
                    if (creditFlags != 0L) {
                        // Credit views are shown only when credit is not exactly 0.0.
                        boolean hasCredit = credit != 0.0;
                        if (creditFlags != 0L) {
                            dirtyFlags |= hasCredit ? 140737488355328L : 70368744177664L;
                        }
                        creditVisibility = hasCredit ? View.VISIBLE : View.GONE;
                    } else {
                        creditVisibility = 0;
                    }
                } else {
                    credit = 0.0;
                    creditVisibility = 0;
                }
            } else {
                subtotal = 0.0;
                discount = 0.0;
                tax = 0.0;
                amountDue = 0.0;
                deliveryFee = 0.0;
                total = 0.0;
                credit = 0.0;
                itemsText = null;
                hasPromoDiscount = false;
                paymentAmount = null;
                checkout = null;
                promoCodesVisibility = 0;
                taxVisibility = 0;
                creditVisibility = 0;
            }
            long deliveryFlags = dirtyFlags & 0xc040L;
            if (deliveryFlags != 0L) {
                if (checkoutModel != null) {
                    deliveryTime = checkoutModel.getDeliveryTime();
                } else {
                    deliveryTime = null;
                }
                // A null delivery time is replaced by a prompt text further down.
                hasDeliveryTime = deliveryTime != null;
                if (deliveryFlags != 0L) {
                    dirtyFlags |= hasDeliveryTime ? 36028797018963968L : 18014398509481984L;
                }
            } else {
                deliveryTime = null;
                hasDeliveryTime = false;
            }
        } else {
            subtotal = 0.0;
            discount = 0.0;
            tax = 0.0;
            amountDue = 0.0;
            total = 0.0;
            credit = 0.0;
            deliveryFee = 0.0;
            paymentMethod = null;
            itemsText = null;
            hasPromoDiscount = false;
            promoCodesVisibility = 0;
            taxVisibility = 0;
            clinicVisibility = 0;
            clinicLocation = null;
            imageUrl = null;
            paymentAmount = null;
            clinicAddress = null;
            deliveryTime = null;
            paymentMethodIsNull = false;
            checkout = null;
            hasPaymentMethod = false;
            clinicName = null;
            hasDeliveryTime = false;
            hasClinicName = false;
            paymentIconVisibility = 0;
            paymentIconRes = 0;
            creditVisibility = 0;
            progressVisibility = 0;
            contentVisibility = 0;
            paymentIconUrl = null;
        }
        boolean hasDiscount;
        // This bit is set only when the promo discount is zero, so the plain discount is read to
        // decide whether the discount row still shows; for example a promo discount of 0 and a
        // discount of 5 keeps it visible.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (checkout != null) {
                discount = checkout.getDiscount();
            }
            hasDiscount = discount != 0.0;
        } else {
            hasDiscount = false;
        }
        boolean isWallet;
        // isWallet is read only when a payment method exists; otherwise it stays false.
        if ((dirtyFlags & 0x8000000000L) != 0L && paymentMethod != null) {
            isWallet = paymentMethod.isWallet();
        } else {
            isWallet = false;
        }
        boolean hasInstallment;
        boolean notWallet;
        // The wallet visibility check needs the non-null branch bit; notWallet is the negation of
        // isWallet.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            boolean wallet = paymentMethod != null ? paymentMethod.isWallet() : false;
            hasInstallment = true;
            notWallet = !wallet;
        } else {
            hasInstallment = true;
            notWallet = false;
        }
        String clinicText;
        if ((dirtyFlags & 0x8042L) != 0L) {
            // Without a clinic name the name view shows the literal prompt "Select clinic".
            clinicText = !hasClinicName ? "Select clinic" : clinicName;
        } else {
            clinicText = null;
        }
        boolean noFreeProduct;
        // The 0x40000 bit means the promo code is not null, so a code with no free product hides
        // the count.
        if ((dirtyFlags & 0x40000L) != 0L && freeProduct == null) {
            noFreeProduct = true;
        } else {
            noFreeProduct = false;
        }
        // The name is read only on the non-null branch; the null case gets its prompt below.
        String paymentMethodName = (dirtyFlags & 0x1000000L) != 0L && paymentMethod != null ? paymentMethod.getName() : null;
        String deliveryTimeText;
        if ((dirtyFlags & 0xc040L) != 0L) {
            deliveryTimeText = !hasDeliveryTime ? "Select Delivery time" : deliveryTime;
        } else {
            deliveryTimeText = null;
        }
        long freeProductFlags = dirtyFlags & 0x80a0L;
        int freeProductCountVisibility;
        if (freeProductFlags != 0L) {
            // A null promo code also hides the count, so "x0" is never visible.
            if (promoCodeIsNull) {
                noFreeProduct = true;
            }
            if (freeProductFlags != 0L) {
                dirtyFlags |= noFreeProduct ? 35184372088832L : 17592186044416L;
            }
            freeProductCountVisibility = noFreeProduct ? View.GONE : View.VISIBLE;
        } else {
            freeProductCountVisibility = 0;
        }
        long paymentNameFlags = dirtyFlags & 0x8041L;
        int walletVisibility;
        if (paymentNameFlags != 0L) {
            if (paymentMethodIsNull) {
                // A null payment method shows the prompt "Select Payment Method" and forces
                // notWallet, so the wallet view text7 is GONE.
                paymentMethodName = "Select Payment Method";
            }
            if (paymentMethodIsNull) {
                notWallet = true;
            }
            if (paymentNameFlags != 0L) {
                dirtyFlags |= notWallet ? 8388608L : 4194304L;
            }
            // For a non-null method, text7 is visible only when the method is a wallet.
            walletVisibility = notWallet ? View.GONE : View.VISIBLE;
        } else {
            walletVisibility = 0;
            paymentMethodName = null;
        }
        long discountFlags = dirtyFlags & 0x8448L;
        int discountVisibility;
        if (discountFlags != 0L) {
            // Either a non-zero promo discount or, failing that, a non-zero plain discount makes
            // the discount row visible.
            if (hasPromoDiscount) {
                hasDiscount = true;
            }
            if (discountFlags != 0L) {
                dirtyFlags |= hasDiscount ? 137438953472L : 68719476736L;
            }
            discountVisibility = hasDiscount ? View.VISIBLE : View.GONE;
        } else {
            discountVisibility = 0;
        }
        long walletFlags = dirtyFlags & 0x8055L;
        if (walletFlags != 0L) {
            // isWallet is forced false without a payment method, and its value picks the branch
            // bit that allows the wallet lookup next.
            if (!hasPaymentMethod) {
                isWallet = false;
            }
            if (walletFlags != 0L) {
                dirtyFlags |= isWallet ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            isWallet = false;
        }
        Installment installment;
        Wallet wallet;
        // Reached only when the method is a wallet; the method is cast to Wallet and registered in
        // slot 2, then its installment in slot 4, so both are observed only while a wallet is
        // selected.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (paymentMethod != null) {
                wallet = (Wallet) paymentMethod;
            } else {
                wallet = null;
            }
            updateRegistration(2, wallet);
            if (wallet != null) {
                installment = wallet.getInstallment();
            } else {
                installment = null;
            }
            updateRegistration(4, installment);
            // hasInstallment starts true and becomes false when the wallet has no installment.
            if (installment == null) {
                hasInstallment = false;
            }
        } else {
            wallet = null;
            installment = null;
            hasInstallment = false;
        }
        long installmentFlags = dirtyFlags & 0x8055L;
        if (installmentFlags != 0L) {
            // A non-wallet method also clears hasInstallment; the result picks the 0x20000 branch
            // bit tested next, which is set only when an installment exists.
            if (!isWallet) {
                hasInstallment = false;
            }
            if (installmentFlags != 0L) {
                dirtyFlags |= hasInstallment ? 131072L : 65536L;
            }
        } else {
            hasInstallment = false;
        }
        String installmentDescription;
        // The installment description is read only on that branch, repeating the wallet and
        // installment registrations with the same objects.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (paymentMethod != null) {
                wallet = (Wallet) paymentMethod;
            }
            updateRegistration(2, wallet);
            if (wallet != null) {
                installment = wallet.getInstallment();
            }
            updateRegistration(4, installment);
            if (installment != null) {
                installmentDescription = installment.getDescription();
            } else {
                installmentDescription = null;
            }
        } else {
            installmentDescription = null;
        }
        long installmentTextFlags = dirtyFlags & 0x8055L;
        if (installmentTextFlags != 0L) {
            // Without an installment the description becomes an empty string, so text7 is cleared
            // instead of keeping stale text.
            if (!hasInstallment) {
                installmentDescription = "";
            }
        } else {
            installmentDescription = null;
        }
        // All six clickable views get the same wrapper, or null when there is no listener.
        if ((dirtyFlags & 0x8100L) != 0L) {
            constraintLayout1.setOnClickListener(clickListenerWrapper);
            button1.setOnClickListener(clickListenerWrapper);
            button2.setOnClickListener(clickListenerWrapper);
            button3.setOnClickListener(clickListenerWrapper);
            linearLayout2.setOnClickListener(clickListenerWrapper);
            relativeLayout2.setOnClickListener(clickListenerWrapper);
        }
        // The promo codes button, item text and both tax views depend only on the checkout, model
        // and full rebind bits.
        if ((dirtyFlags & 0x8048L) != 0L) {
            button2.setVisibility(promoCodesVisibility);
            TextViewBindingAdapter.setText(text22, itemsText);
            text23.setVisibility(taxVisibility);
            text24.setVisibility(taxVisibility);
        }
        if ((dirtyFlags & 0x8042L) != 0L) {
            TextViewBindingAdapter.setText(text1, clinicAddress);
            text1.setVisibility(clinicVisibility);
            TextViewBindingAdapter.setText(text2, clinicLocation);
            text2.setVisibility(clinicVisibility);
            TextViewBindingAdapter.setText(text3, clinicText);
        }
        // The image is reloaded only for the model, its field 39 or a full rebind.
        if ((dirtyFlags & 0xa040L) != 0L) {
            BindingAdapters.loadImage(imageView2, imageUrl, false, false, 0);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(text4, deliveryTimeText);
        }
        // The amount text depends on both the payment method and the checkout subtotal.
        if ((0x8049L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(text5, paymentAmount);
        }
        // Every amount is formatted with the current currency; subtotal and total use the subtitle
        // text size, the rest the body size, and the delivery fee goes through setPrice instead of
        // setFormattedPrice.
        if ((0x8248L & dirtyFlags) != 0L) {
            TextView subtotalView = text6;
            BindingAdapters.setFormattedPrice(subtotalView, subtotal,
                    subtotalView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_subtitle_size),
                    currency, false, false, null, null);
            TextView totalView = text16;
            BindingAdapters.setFormattedPrice(totalView, total,
                    totalView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_subtitle_size),
                    currency, false, false, null, null);
            TextView deliveryFeeView = text18;
            BindingAdapters.setPrice(deliveryFeeView, deliveryFee,
                    deliveryFeeView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size), currency);
            TextView discountView = text20;
            BindingAdapters.setFormattedPrice(discountView, discount,
                    discountView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size), currency,
                    false, false, null, null);
            TextView taxView = text24;
            BindingAdapters.setFormattedPrice(taxView, tax,
                    taxView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size), currency,
                    false, false, null, null);
            TextView amountDueView = text26;
            BindingAdapters.setFormattedPrice(amountDueView, amountDue,
                    amountDueView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size),
                    currency, false, false, null, null);
        }
        // The icon loads from the URL with the icon resource id passed as the last argument; both
        // are empty when there is no payment method.
        if ((dirtyFlags & 0x8041L) != 0L) {
            leadingIcon.setVisibility(paymentIconVisibility);
            BindingAdapters.loadImage(leadingIcon, paymentIconUrl, false, false, paymentIconRes);
            text7.setVisibility(walletVisibility);
            TextViewBindingAdapter.setText(text8, paymentMethodName);
        }
        // The promo icon, container visibility, code and description are written together so they
        // never show different codes.
        if ((dirtyFlags & 0x8020L) != 0L) {
            BindingAdapters.bindPromoCode(imageView3, promoCode, promoCodeEnabled, promoCodeType);
            mboundView0.setVisibility(promoContainerVisibility);
            TextViewBindingAdapter.setText(text11, promoCodeText);
            TextViewBindingAdapter.setText(text12, promoCodeDescription);
        }
        // text7 gets its text here after its visibility was set above; the mask is the same 0x8055
        // that computed the description.
        if (installmentTextFlags != 0L) {
            TextViewBindingAdapter.setText(text7, installmentDescription);
        }
        // Progress bar and the two content containers switch together, so loading and content
        // never show at once.
        if ((dirtyFlags & 0x9040L) != 0L) {
            progressBar.setVisibility(progressVisibility);
            linearLayout3.setVisibility(contentVisibility);
            scrollView.setVisibility(contentVisibility);
        }
        // The free-product count text and its visibility are written in the same pass, so "x0" is
        // written while hidden.
        if ((dirtyFlags & 0x80a0L) != 0L) {
            TextViewBindingAdapter.setText(text13, freeProductCountText);
            text13.setVisibility(freeProductCountVisibility);
        }
        // The credit label and amount share one visibility value.
        if ((0x8848L & dirtyFlags) != 0L) {
            text14.setVisibility(creditVisibility);
            text15.setVisibility(creditVisibility);
        }
        // The credit amount is reformatted when the currency changes too, unlike its visibility.
        if ((0x8a48L & dirtyFlags) != 0L) {
            TextView creditView = text15;
            BindingAdapters.setFormattedPrice(creditView, credit,
                    creditView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size), currency,
                    false, false, null, null);
        }
        // The discount label and amount are shown or hidden together.
        if ((dirtyFlags & 0x8448L) != 0L) {
            text19.setVisibility(discountVisibility);
            text20.setVisibility(discountVisibility);
        }
    }

    /**
     * Forwards clicks to whichever listener was set last, so the views' listener object stays the
     * same across rebinds.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        /**
         * Returns itself only when a listener was given, so callers can pass the result straight
         * to setOnClickListener; a null listener yields null.
         */
        public ClickListenerWrapper setListener(final android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final android.view.View view) {
            // Delegates each click to the stored listener with the clicked view, so one handler
            // tells the six views apart by the view it receives.
            this.value.onClick(view);
        }
    }
}
