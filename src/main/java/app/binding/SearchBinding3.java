/*
 * Binds a ProductFilterViewModel and a click listener to a search screen with an app bar, a result
 * list, a loading indicator, a container and filter buttons. setModel registers the model in slot
 * 0, and its events come through onFieldChange into onChangeViewModel, which maps each known
 * property to its own dirty bit. executeBindings snapshots and clears the mask, then reads only
 * the model values whose group bit is set and writes each to its view. The click listener is
 * wrapped in one reused delegate shared by four views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewmodel2.ProductFilterViewModel;

public class SearchBinding3 extends SearchScreenBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Six views with no expressions get fixed slots 8 to 13 by id, and the constructor passes
		// them to the parent.
		sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 8);
		sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 9);
		sViewsWithIds.put(io.sentry.android.R.id.title, 10);
		sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view, 11);
		sViewsWithIds.put(me.codeline.toothpick.R.id.search_card, 12);
		sViewsWithIds.put(me.codeline.toothpick.R.id.search_edittext, 13);
	}

	private OnClickDelegate clickDelegate;
	/**
	 * Bit meanings: 0x1 whole model, 0x2 click listener, 0x4 property 97, 0x8 property 166, 0x10
	 * property 150, 0x20 full rebind.
	 */
	private long mDirtyFlags = -1;
	private final RelativeLayout rootLayout;
	/**
	 * Holds the text view in slot 3 that shows the model's search text, separate from the view at
	 * slot 10 given to the parent.
	 */
	private final TextView titleText;

	public SearchBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 14 is the size of the bindings array, slots 0 to 13.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	/**
	 * Each property id marks only the group that depends on it. For example, an event for 166 sets
	 * 0x8, which passes 0x3d and 0x29 only, so just isRefreshing3 is read and only the container
	 * visibility changes.
	 */
	private boolean onChangeViewModel(ProductFilterViewModel ProductFilterViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 97) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 166) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 150) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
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
		int viewModelRefresh3VISGONEViewVISIBLE = 0;
		boolean viewModelHasAppliedItems = false;
		OnClickDelegate clickListenerAndroidViewViewOnClickListener = null;
		int viewModelLoading2VISGONEViewVISIBLE = 0;
		java.lang.String viewModelSearchText = null;
		ProductFilterViewModel viewModel = mModel;
		boolean viewModelRefresh3 = false;
		android.view.View.OnClickListener clickListener = mClickListener;
		boolean viewModelLoading2 = false;

		// 0x3d is the union of all model groups. A change to the listener bit 0x2 alone skips
		// every model read.
		if ((dirtyFlags & 0x3dL) != 0) {
			// 0x25 covers the whole model, property 97 and the full rebind. When loading, the
			// progress bar is VISIBLE; otherwise it is GONE.
			if ((dirtyFlags & 0x25L) != 0) {
				// read viewModel.isLoading()
				viewModelLoading2 = viewModel != null ? viewModel.isLoading() : false;
				if ((dirtyFlags & 0x25L) != 0)  {
					if (viewModelLoading2) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}


				// read viewModel.isLoading()
				viewModelLoading2VISGONEViewVISIBLE = viewModelLoading2 ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			// 0x29 covers the whole model, property 166 and the full rebind. When isRefreshing3 is
			// true the container is VISIBLE; otherwise it is GONE.
			if ((dirtyFlags & 0x29L) != 0) {
				// read viewModel.isRefreshing3()
				viewModelRefresh3 = viewModel != null ? viewModel.isRefreshing3() : false;
				if ((dirtyFlags & 0x29L) != 0)  {
					if (viewModelRefresh3) {
						dirtyFlags |= 0x80L;
					} else {
						dirtyFlags |= 0x40L;
					}
				}


				// read viewModel.isRefreshing3()
				viewModelRefresh3VISGONEViewVISIBLE = viewModelRefresh3 ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			// 0x21 is set only on a whole-model change or a full rebind. A null model gives false,
			// which disables secondaryButton.
			if ((dirtyFlags & 0x21L) != 0) {

				// read viewModel.hasAppliedItems()
				viewModelHasAppliedItems = viewModel != null ? viewModel.hasAppliedItems() : false;
			}
			// 0x31 adds property 150 to the whole-model and full-rebind bits. A null model gives
			// null text.
			if ((dirtyFlags & 0x31L) != 0) {

				// read viewModel.getSearchText()
				viewModelSearchText = viewModel != null ? viewModel.getSearchText() : null;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x22L) != 0) {
			// With a null listener the local stays null, and all four views get a null listener.
			if (clickListener  != null) {

				// read clickDelegate == null ? (clickDelegate = new  OnClickDelegate()) : clickDelegate
				clickListenerAndroidViewViewOnClickListener = (clickDelegate == null) ? (clickDelegate = new OnClickDelegate()) : clickDelegate;

				// read clickDelegate.setDelegate(clickListener)
				clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setDelegate(clickListener);
			}
		}
		// batch finished
		if ((dirtyFlags & 0x22L) != 0) {

			// All four views share one delegate that forwards to the current mClickListener.
			this.primaryButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
			this.secondaryButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
			this.closeButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
			this.image.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x21L) != 0) {

			this.secondaryButton.setEnabled(viewModelHasAppliedItems);
		}
		if ((dirtyFlags & 0x29L) != 0) {

			this.container.setVisibility(viewModelRefresh3VISGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x25L) != 0) {

			this.progress.setVisibility(viewModelLoading2VISGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			// The search text is written into this class's own titleText, the slot-3 view.
			adapters.TextBindingAdapter.setText(this.titleText, viewModelSearchText);
		}
	}
	// Listener Stub Implementations
	public static class OnClickDelegate implements android.view.View.OnClickListener {
		private android.view.View.OnClickListener delegate;

		/**
		 * A null delegate makes this return null, so the views get no listener instead of a
		 * wrapper.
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
		// Accepts id 96 for the listener and 187 for the model. Other ids return false.
		if (96 == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else if (187 == variableId) {
			setModel((ProductFilterViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x20 is part of every mask tested in executeBindings, so the next pass refreshes
				// all views.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((ProductFilterViewModel) object, fieldId);
		}
		return false;
	}

	@Override
	public void setClickListener(android.view.View.OnClickListener clickListener) {
		this.mClickListener = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}

	@Override
	public void setModel(ProductFilterViewModel model) {
		// Re-registers slot 0 before storing the field, so events from a previous model stop
		// arriving.
		updateRegistration(0, model);
		this.mModel = model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(187);
		super.requestRebind();
	}

	private SearchBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 observable slot, the model. The casts must follow the parent constructor's parameter
		// order, mixing expression-bound slots with the id-mapped slots 8 to 13.
		super(bindingComponent, root, 1
			, (com.google.android.material.appbar.AppBarLayout) bindings[8]
			, (android.widget.Button) bindings[5]
			, (android.widget.Button) bindings[4]
			, (android.widget.ImageButton) bindings[7]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.ProgressBar) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[11]
			, (android.widget.ImageView) bindings[6]
			, (androidx.cardview.widget.CardView) bindings[12]
			, (android.widget.EditText) bindings[13]
			, (android.widget.TextView) bindings[10]
			, (androidx.appcompat.widget.Toolbar) bindings[9]
			);
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.closeButton.setTag(null);
		this.container.setTag(null);
		this.progress.setTag(null);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (android.widget.TextView) bindings[3];
		this.titleText.setTag(null);
		// Slot 6 is the image view, one of the four that receive the click listener.
		this.image.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
