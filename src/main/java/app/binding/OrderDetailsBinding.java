/*
 * Binds the order detail screen. The bound views are action buttons, ten included price rows and
 * an order summary, all shown under a toolbar and a scroll view. The view model supplies an Order
 * whose amounts, creation time, provider name, cancel flag and clinic address are pushed into the
 * included bindings. Currency and the click listener are also passed down. Each setter or change
 * callback sets one bit of mDirtyFlags. executeBindings groups those bits with masks and then runs
 * every child binding at once, so the whole screen updates in one pass. Full invalidation and
 * pending checks also reach all ten children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.DrawableResolver;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.util.DateFormat;
import app.order.viewmodel.ProductDetailViewModel;

public class OrderDetailsBinding extends ProductDetailsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	/**
	 * Root of the included layouts (slot 1); its tag is cleared in the constructor.
	 */
	private final ConstraintLayout mRoot;
	/**
	 * These two included rows are held here rather than in the parent class, so this class also
	 * invalidates, checks and runs them itself.
	 */
	private final PriceInfoBinding mDiscount;
	private final PriceInfoBinding mPaymentMethod;
	/**
	 * One wrapper, reused across passes, that delegates clicks to mClickListener.
	 */
	private OnClickListenerImpl mClickListener2;
	private long mDirtyFlags = 0xffffffffffffffffL;
	public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
		// 24 slots: 0 to 4 are found in the layout, 5 to 14 are the included bindings, and 15 to
		// 23 are views found by id through sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 10 is the number of observable slots, one for each case in onFieldChange from 0 to 9.
		super(bindingComponent, root, 10
			, (PriceInfoBinding) bindings[12]
			, (AppBarLayout) bindings[16]
			, (AppCompatButton) bindings[4]
			, (AppCompatButton) bindings[3]
			, (HorizontalScrollView) bindings[19]
			, (CoordinatorLayout) bindings[15]
			, (PriceInfoBinding) bindings[11]
			, (PriceInfoBinding) bindings[13]
			, (Guideline) bindings[20]
			, (PriceInfoBinding) bindings[14]
			, (FrameLayout) bindings[0]
			, (PriceInfoBinding) bindings[6]
			, (TextView) bindings[22]
			, (RecyclerView) bindings[23]
			, (AppCompatButton) bindings[2]
			, (NestedScrollView) bindings[18]
			, (PriceInfoBinding) bindings[8]
			, (PriceInfoBinding) bindings[10]
			, (TextView) bindings[21]
			, (Toolbar) bindings[17]
			, (OrderSummaryBinding) bindings[5]
			);
		// setContainedBinding attaches each included binding to this one as its parent.
		setContainedBinding(this.priceInclude);
		this.buttonPrimary.setTag(null);
		this.buttonSecondary.setTag(null);
		setContainedBinding(this.includeTop);
		setContainedBinding(this.includeBottom);
		setContainedBinding(this.includeDetails);
		this.mRoot = (ConstraintLayout) bindings[1];
		this.mRoot.setTag(null);
		this.mPaymentMethod = (PriceInfoBinding) bindings[7];
		setContainedBinding(this.mPaymentMethod);
		this.mDiscount = (PriceInfoBinding) bindings[9];
		setContainedBinding(this.mDiscount);
		this.frameContainer.setTag(null);
		setContainedBinding(this.includeSpec);
		this.actionButton.setTag(null);
		setContainedBinding(this.includeHeader);
		setContainedBinding(this.includeFooter);
		setContainedBinding(this.includeExtras);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// 0x4000 is the full-refresh bit. Every mask tested in executeBindings includes
				// it.
				mDirtyFlags = 0x4000L;
		}
		// Children are invalidated too, so a full refresh also redraws the constant labels and
		// icons they hold.
		this.includeExtras.invalidateAll();
		this.includeSpec.invalidateAll();
		this.mPaymentMethod.invalidateAll();
		this.includeHeader.invalidateAll();
		this.mDiscount.invalidateAll();
		this.includeFooter.invalidateAll();
		this.includeTop.invalidateAll();
		this.priceInclude.invalidateAll();
		this.includeBottom.invalidateAll();
		this.includeDetails.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Stops at the first child that still has pending bindings; any one of them makes the
		// whole screen pending.
		if (includeExtras.hasPendingBindings()) {
			return true;
		}
		if (includeSpec.hasPendingBindings()) {
			return true;
		}
		if (mPaymentMethod.hasPendingBindings()) {
			return true;
		}
		if (includeHeader.hasPendingBindings()) {
			return true;
		}
		if (mDiscount.hasPendingBindings()) {
			return true;
		}
		if (includeFooter.hasPendingBindings()) {
			return true;
		}
		if (includeTop.hasPendingBindings()) {
			return true;
		}
		if (priceInclude.hasPendingBindings()) {
			return true;
		}
		if (includeBottom.hasPendingBindings()) {
			return true;
		}
		if (includeDetails.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Unknown ids return false; a value of the wrong type fails at the cast.
	 */
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (46 == variableId) {
			setCurrency((Currency) variable);
		}
		else if (96 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else if (187 == variableId) {
			setViewModel((ProductDetailViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCurrency(Currency Currency) {
		this.mCurrency = Currency;
		synchronized(this) {
			mDirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}
	/**
	 * Only stores the flag. It sets no dirty bit and requests no rebind, and executeBindings does
	 * not read mEnabled.
	 */
	@Override
	public void setEnabled(boolean Loading) {
		this.mEnabled = Loading;
	}
	@Override
	public void setClickListener(View.OnClickListener ClickListener) {
		this.mClickListener = ClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}
	@Override
	public void setViewModel(ProductDetailViewModel ViewModel) {
		// Registers the view model in slot 9, so its later change notifications come back through
		// onFieldChange case 9 and set bit 0x200.
		updateRegistration(9, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(187);
		super.requestRebind();
	}

	/**
	 * Sends each observable slot to its handler. Only field id 0 counts as a change in every
	 * handler, and an unknown slot returns false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeAdminFeesView((PriceInfoBinding) object, fieldId);
			case 1 :
				return onChangeShippingFeesView((PriceInfoBinding) object, fieldId);
			case 2 :
				return onChangeGrandTotalView((PriceInfoBinding) object, fieldId);
			case 3 :
				return onChangeLocationView((PriceInfoBinding) object, fieldId);
			case 4 :
				return onChangeClinic((Clinic) object, fieldId);
			case 5 :
				return onChangeOrderPlacedView((PriceInfoBinding) object, fieldId);
			case 6 :
				return onChangeDiscountView((PriceInfoBinding) object, fieldId);
			case 7 :
				return onChangeOrderView((OrderSummaryBinding) object, fieldId);
			case 8 :
				return onChangeServiceChargeView((PriceInfoBinding) object, fieldId);
			case 9 :
				return onChangeOrder((ProductDetailViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeAdminFeesView(PriceInfoBinding AdminFeesView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeShippingFeesView(PriceInfoBinding ShippingFeesView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGrandTotalView(PriceInfoBinding GrandTotalView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLocationView(PriceInfoBinding LocationView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 4 is re-pointed at the current order's clinic on each pass, so bit 0x10 follows
	 * whichever clinic is shown.
	 */
	private boolean onChangeClinic(Clinic Clinic, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOrderPlacedView(PriceInfoBinding OrderPlacedView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDiscountView(PriceInfoBinding DiscountView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOrderView(OrderSummaryBinding OrderView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeServiceChargeView(PriceInfoBinding ServiceChargeView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOrder(ProductDetailViewModel Order, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener clickListener = mClickListener;
		ProductDetailViewModel viewModel = mViewModel;
		Currency currency = mCurrency;
		View.OnClickListener clickListenerTest = null;

		// The wrapper is rebuilt only on a listener change or a full refresh; a null listener
		// leaves clickListenerTest null.
		if ((dirtyFlags & 0x4400L) != 0 && clickListener != null) {
			clickListenerTest = (((mClickListener2 == null) ? (mClickListener2 = new OnClickListenerImpl()) : mClickListener2).setListener(clickListener));
		}
		// The date text is computed only on a full refresh, which is also the only case that reads
		// it.
		String subtitle = ((dirtyFlags & 0x4000L) != 0) ? DateFormat.DATE_VARIANT.format() : null;
		float recyclerVIewModelAdminFees = 0f;
		float recyclerVIewModelSubTotal = 0f;
		float recyclerVIewModelServiceCharge = 0f;
		float recyclerVIewModelTotalAmount = 0f;
		float recyclerVIewModelShippingFees = 0f;
		float recyclerVIewModelDiscount = 0f;
		Order recyclerVIewModel = null;
		String clinicAddress = null;
		String recyclerVIewModelCreatedAt = null;
		String viewModelProviderName = null;
		int buttonPrimaryVisibility = 0;

		// Runs for a full refresh, a view model change or a clinic change. The order is read from
		// the view model, with a null model giving a null order.
		if ((dirtyFlags & 0x4210L) != 0) {
			if (viewModel != null) {
				recyclerVIewModel = viewModel.getOrder();
			}
			// A clinic-only change (0x10) skips this block, so the zeroed amounts are never
			// pushed, because the block that sends them needs 0x4200 too.
			if ((dirtyFlags & 0x4200L) != 0) {
				boolean recyclerVIewModelCancelable = false;
				if (recyclerVIewModel != null) {
					recyclerVIewModelCreatedAt = recyclerVIewModel.getCreatedAt();
					viewModelProviderName = recyclerVIewModel.getProviderName();
					recyclerVIewModelAdminFees = recyclerVIewModel.getAdminFees();
					recyclerVIewModelSubTotal = recyclerVIewModel.getSubTotal();
					recyclerVIewModelServiceCharge = recyclerVIewModel.getServiceCharge();
					recyclerVIewModelTotalAmount = recyclerVIewModel.getFinalAmount();
					recyclerVIewModelShippingFees = recyclerVIewModel.getShippingFees();
					recyclerVIewModelDiscount = recyclerVIewModel.getDiscount();
					recyclerVIewModelCancelable = recyclerVIewModel.isCancelable();
				}
				dirtyFlags |= recyclerVIewModelCancelable ? 0x10000L : 0x8000L;
				// A null order counts as not cancelable, so the primary button is GONE; it is
				// VISIBLE only when isCancelable returns true.
				buttonPrimaryVisibility = recyclerVIewModelCancelable ? View.VISIBLE : View.GONE;
			}
			Clinic clinic = null;
			if (recyclerVIewModel != null) {
				clinic = recyclerVIewModel.getClinic();
			}
			// The clinic is read again and registered on each pass, so a new order's clinic
			// replaces the old one in slot 4.
			updateRegistration(4, clinic);
			if (clinic != null) {
				clinicAddress = clinic.getAddressString();
			}
		}

		// Pushes the order data into the rows. Amounts stay 0f when the order is null, so every
		// amount row is given zero.
		if ((dirtyFlags & 0x4200L) != 0) {
			this.priceInclude.setRating(recyclerVIewModelAdminFees);
			this.buttonPrimary.setVisibility(buttonPrimaryVisibility);
			this.includeTop.setRating(recyclerVIewModelShippingFees);
			this.includeBottom.setRating(recyclerVIewModelTotalAmount);
			this.mPaymentMethod.setHint(viewModelProviderName);
			this.mDiscount.setRating(recyclerVIewModelDiscount);
			this.includeSpec.setTitle(recyclerVIewModelCreatedAt);
			this.includeHeader.setRating(recyclerVIewModelServiceCharge);
			this.includeFooter.setRating(recyclerVIewModelSubTotal);
			this.includeExtras.setOrder(recyclerVIewModel);
		}
		// Icons, labels and quantities never depend on a variable, so they are sent only on a full
		// refresh.
		if ((dirtyFlags & 0x4000L) != 0) {
			this.priceInclude.setQuantity(2);
			this.priceInclude.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_shipping_fees));
			this.priceInclude.setSuffix("Admin Fees");
			this.includeTop.setQuantity(2);
			this.includeTop.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_shipping_fees));
			this.includeTop.setSuffix("Shipping Fees");
			this.includeBottom.setQuantity(2);
			this.includeBottom.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_grand_total));
			this.includeBottom.setSuffix("Grand Total");
			this.includeDetails.setQuantity(1);
			this.includeDetails.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_location_order));
			this.includeDetails.setSuffix("Location");
			this.mPaymentMethod.setQuantity(1);
			this.mPaymentMethod.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_payment_method));
			this.mPaymentMethod.setSuffix("Payment Method");
			this.mDiscount.setQuantity(2);
			this.mDiscount.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_discount));
			this.mDiscount.setSuffix("Discount");
			this.includeSpec.setSubtitle(subtitle);
			this.includeSpec.setQuantity(0);
			this.includeSpec.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_order_placed));
			this.includeSpec.setSuffix("Order Placed");
			this.includeHeader.setQuantity(2);
			this.includeHeader.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_service_charge));
			this.includeHeader.setSuffix("Service Charge");
			this.includeFooter.setQuantity(2);
			this.includeFooter.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), me.codeline.toothpick.R.drawable.ic_subtotal));
			this.includeFooter.setSuffix("Subtotal");
			this.includeExtras.setShowPrice(true);
		}
		// Set on a currency change (0x1000) or a full refresh. For example, after only setCurrency
		// the flags are 0x1000, so this block runs and the order blocks above do not. The
		// payment-method, location and order-placed rows are not given a currency.
		if ((dirtyFlags & 0x5000L) != 0) {
			this.priceInclude.setCurrency(currency);
			this.includeTop.setCurrency(currency);
			this.includeBottom.setCurrency(currency);
			this.mDiscount.setCurrency(currency);
			this.includeHeader.setCurrency(currency);
			this.includeFooter.setCurrency(currency);
			this.includeExtras.setCurrency(currency);
		}
		// The three buttons share one wrapper, while includeExtras gets the raw listener, which
		// may be null.
		if ((dirtyFlags & 0x4400L) != 0) {
			this.buttonPrimary.setOnClickListener(clickListenerTest);
			this.buttonSecondary.setOnClickListener(clickListenerTest);
			this.actionButton.setOnClickListener(clickListenerTest);
			this.includeExtras.setClickListener(clickListener);
		}
		// The location row's hint is the clinic address, so a clinic change alone still reaches
		// this row.
		if ((dirtyFlags & 0x4210L) != 0) {
			this.includeDetails.setHint(clinicAddress);
		}
		// Each child's pending bindings run now, so values pushed above show in the same pass.
		executeBindingsOn(this.includeExtras);
		executeBindingsOn(this.includeSpec);
		executeBindingsOn(this.mPaymentMethod);
		executeBindingsOn(this.includeHeader);
		executeBindingsOn(this.mDiscount);
		executeBindingsOn(this.includeFooter);
		executeBindingsOn(this.includeTop);
		executeBindingsOn(this.priceInclude);
		executeBindingsOn(this.includeBottom);
		executeBindingsOn(this.includeDetails);
	}
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private android.view.View.OnClickListener value;
		public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onClick(arg0);
		}
	}
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(24);
		// Inside slot 1, slot 5 takes view_order and slots 6 to 14 each take component_order.
		sIncludes.setIncludes(1, 
			new String[] {"view_order", "component_order", "component_order", "component_order", "component_order", "component_order", "component_order", "component_order", "component_order", "component_order"},
			new int[] { 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
			new int[] { me.codeline.toothpick.R.layout.view_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order, me.codeline.toothpick.R.layout.component_order});
		// Views that have only an id fill slots 15 to 23, which the constructor passes on to the
		// parent class.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(me.codeline.toothpick.R.id.coordinator_layout, 15);
		sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 16);
		sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 17);
		sViewsWithIds.put(me.codeline.toothpick.R.id.scroll_view, 18);
		sViewsWithIds.put(me.codeline.toothpick.R.id.container_top, 19);
		sViewsWithIds.put(me.codeline.toothpick.R.id.guideline, 20);
		sViewsWithIds.put(me.codeline.toothpick.R.id.title_products, 21);
		sViewsWithIds.put(me.codeline.toothpick.R.id.products_count, 22);
		sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view_products, 23);
	}
}
