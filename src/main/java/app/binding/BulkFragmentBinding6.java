/*
 * Binds a BulkFragmentViewModel, its product, that product's supplier and a click listener to a
 * screen with back and action buttons, an image, two texts and a progress bar. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the mask, then recomputes and applies only the groups whose bits are set. Each product
 * read re-registers the product in slot 1 and its supplier in slot 0, and setViewModel registers
 * the model in slot 2. Their change events come back through onFieldChange to the matching
 * onChange method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;

public class BulkFragmentBinding6 extends BulkFragmentBinding5 {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Puts the et_quantity view into slot 7 by id, and the constructor hands it to the parent.
		sViewsWithIds.put(me.codeline.toothpick.R.id.et_quantity, 7);
	}

	/**
	 * Created lazily and kept across rebinds, so both buttons share one wrapper instance.
	 */
	private OnClickDelegate clickDelegate;
	/**
	 * Bit meanings: 0x1 supplier, 0x2 product, 0x4 view model, 0x8 click listener, 0x10 the
	 * model's property 97, 0x20 full rebind.
	 */
	private long mDirtyFlags = -1;
	private final LinearLayout rootLayout;

	public BulkFragmentBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	/**
	 * fieldId 0 sets 0x4, which every view-model group tests. Property 129 sets 0x2, the same bit
	 * as a product change, so only product-derived views refresh. Property 97 sets 0x10, which
	 * only the refreshing group (0x34) tests.
	 */
	private boolean onChangeViewModel(BulkFragmentViewModel BulkFragmentViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 129) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 97) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only fieldId 0 marks the product dirty. Any other property id returns false and triggers no
	 * rebind.
	 */
	private boolean onChangeProduct(Product Product, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only fieldId 0 is handled. It sets 0x1, which passes the 0x27 test alone, so only the
	 * supplier name is re-read.
	 */
	private boolean onChangeSupplier(Supplier Supplier, int fieldId) {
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
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelIsRefreshing3VISIBLEViewGONE = 0;
		boolean viewModelIsRefreshing2 = false;
		boolean viewModelNotRefreshing = false;
		java.lang.String supplierName = null;
		java.lang.String getName3 = null;
		boolean getIsBundle3 = false;
		OnClickDelegate clickListenerAndroidViewViewOnClickListener = null;
		java.lang.String getThumbnail3 = null;
		ProductImage images3 = null;
		Product productViewModel5 = null;
		ArrayList<ProductImage> getImages2 = null;
		android.view.View.OnClickListener clickListener = mClickListener;
		BulkFragmentViewModel viewModel = mViewModel;
		Supplier productViewModelSupplier4 = null;

		// 0x37 is the union of every read group. A change to the listener bit 0x8 alone skips all
		// model reads.
		if ((dirtyFlags & 0x37L) != 0) {
			if ((dirtyFlags & 0x34L) != 0) {
				// read viewModel.isRefreshing()
				viewModelIsRefreshing2 = viewModel != null ? viewModel.isRefreshing() : false;
				if ((dirtyFlags & 0x34L) != 0)  {
					if (viewModelIsRefreshing2) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}


				// read viewModel.isRefreshing() ? View.VISIBLE : View.GONE
				viewModelIsRefreshing3VISIBLEViewGONE = viewModelIsRefreshing2 ? android.view.View.VISIBLE : android.view.View.GONE;
				// read !viewModel.isRefreshing()
				viewModelNotRefreshing = !viewModelIsRefreshing2;
			}
			// The product is re-read even when only the supplier bit is set, because the supplier
			// is reached through the product.
			if ((dirtyFlags & 0x27L) != 0) {

				// read viewModel.getProduct()
				productViewModel5 = viewModel != null ? viewModel.getProduct() : null;
				// Replaces whatever object slot 1 observed with the current product, so events
				// from a previous product stop arriving.
				updateRegistration(1, productViewModel5);
				// read viewModel.getProduct().getSupplier()
				productViewModelSupplier4 = productViewModel5 != null ? productViewModel5.getSupplier() : null;
				updateRegistration(0, productViewModelSupplier4);


				// read viewModel.getProduct().getSupplier().getName()
				supplierName = productViewModelSupplier4 != null ? productViewModelSupplier4.getName() : null;
				// 0x26 leaves out the supplier bit. For example, a supplier change sets 0x1: it
				// passes 0x27 but fails 0x26, so only countText is rewritten.
				if ((dirtyFlags & 0x26L) != 0) {
					// With a null product, the name and image list stay null and isBundle stays
					// false.
					if (productViewModel5 != null) {
						// read product.getName()
						getName3 = productViewModel5.getName();
						// read product.getImages()
						getImages2 = productViewModel5.getImages();
						// read product.isBundle()
						getIsBundle3 = productViewModel5.isBundle();
					}


					// read (images == null) ? null : images.get(0)
					images3 = (getImages2 == null) ? null : getImages2.get(0);
					// read (image == null) ? null : image.getWebpOrThumbnail()
					getThumbnail3 = (images3 == null) ? null : images3.getWebpOrThumbnail();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x28L) != 0) {
			// With a null listener the local stays null, and both buttons get a null listener
			// below.
			if (clickListener  != null) {

				// read clickDelegate == null ? (clickDelegate = new  OnClickDelegate()) : clickDelegate
				clickListenerAndroidViewViewOnClickListener = (clickDelegate == null) ? (clickDelegate = new OnClickDelegate()) : clickDelegate;

				// read clickDelegate.setDelegate(clickListener)
				clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setDelegate(clickListener);
			}
		}
		// batch finished
		if ((dirtyFlags & 0x28L) != 0) {

			// Both buttons share the one delegate, which forwards to the current mClickListener.
			this.backButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
			this.actionButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x26L) != 0) {

			// Passes the first image's thumbnail and the bundle flag. The false and 0 arguments
			// are fixed.
			app.api.payload.ViewBindings.bindImage(this.imageView, getThumbnail3, false, getIsBundle3, 0);
			adapters.TextBindingAdapter.setText(this.messageText, getName3);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			// For example, if isRefreshing is true the progress bar is VISIBLE and the action
			// button is disabled. If it is false, the bar is GONE and the button is enabled.
			this.progress.setVisibility(viewModelIsRefreshing3VISIBLEViewGONE);
			this.actionButton.setEnabled(viewModelNotRefreshing);
		}
		if ((dirtyFlags & 0x27L) != 0) {

			// The supplier's name is written into countText. It is null when the model, product or
			// supplier is null.
			adapters.TextBindingAdapter.setText(this.countText, supplierName);
		}
	}
	// Listener Stub Implementations
	public static class OnClickDelegate implements android.view.View.OnClickListener {
		private android.view.View.OnClickListener delegate;

		/**
		 * Returns null for a null delegate, so callers install no listener instead of a wrapper
		 * with nothing to forward to.
		 */
		public OnClickDelegate setDelegate(android.view.View.OnClickListener delegate) {
			this.delegate = delegate;
			return this.delegate == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) { this.delegate.onClick(view);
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

	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Accepts id 96 for the click listener and 187 for the view model. Any other id returns
		// false.
		if (96 == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else if (187 == variableId) {
			setViewModel((BulkFragmentViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x20 is part of every mask tested in executeBindings (0x37, 0x34, 0x27, 0x26,
				// 0x28), so the next pass refreshes every view.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	// localFieldId matches the slot given to updateRegistration: 0 supplier, 1 product, 2 view
	// model.
	if (localFieldId == 0) {
			return onChangeSupplier((Supplier) object, fieldId);
		}

	if (localFieldId == 1) {
			return onChangeProduct((Product) object, fieldId);
		}

	if (localFieldId == 2) {
			return onChangeViewModel((BulkFragmentViewModel) object, fieldId);
		}
		return false;

	}

	@Override
	public void setClickListener(android.view.View.OnClickListener clickListener) {
		this.mClickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}

	@Override
	public void setViewModel(BulkFragmentViewModel viewModel) {
		// Re-registers slot 2 before storing the field, so change events now come from the new
		// model.
		updateRegistration(2, viewModel);
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(187);
		super.requestRebind();
	}

	private BulkFragmentBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of observable slots that updateRegistration uses here.
		super(bindingComponent, root, 3
			, (android.widget.ImageButton) bindings[1]
			, (android.widget.EditText) bindings[7]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ProgressBar) bindings[6]
			, (android.widget.TextView) bindings[3]
			, (android.widget.Button) bindings[5]
			, (android.widget.TextView) bindings[4]
			);
		this.backButton.setTag(null);
		this.imageView.setTag(null);
		this.progress.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.messageText.setTag(null);
		this.actionButton.setTag(null);
		this.countText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
