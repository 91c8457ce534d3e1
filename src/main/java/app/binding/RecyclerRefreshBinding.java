/*
 * Switches a list screen between a progress bar, a recycler and an empty-state container, driven
 * by a ProductViewModel2 observed in slot 0. onChangeViewState turns model events into dirty bits,
 * and executeBindings derives visibilities from isLoading and, only after loading has finished,
 * from getItemCount. The binding reads mModel but does not set it, and setVariable refuses every
 * id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.viewmodel.detail.ProductViewModel2;

public class RecyclerRefreshBinding extends SwipeListBinding3 {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Puts the swipe-refresh layout into slot 4 by id, and the constructor passes it to the
		// parent.
		sViewsWithIds.put(me.codeline.toothpick.R.id.swipe_refresh_layout, 4);
	}

	/**
	 * Bit meanings: 0x1 whole model, 0x4 property 97, 0x8 property 144, 0x10 full rebind. Bits
	 * from 0x20 upward exist only in the local copy inside executeBindings.
	 */
	private long mDirtyFlags = -1;
	private final CoordinatorLayout rootLayout;

	public RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	/**
	 * Property 97 sets 0x4, which both groups test. Property 144 sets 0x8, which only the 0x1d
	 * container group tests. For example, an event for 144 re-reads isLoading and the item count
	 * but leaves the progress bar and recycler alone.
	 */
	private boolean onChangeViewState(ProductViewModel2 ProductViewModel2, int fieldId) {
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
		} else if (fieldId == 144) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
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
		int viewStateRowCount2VISGONEViewVISIBLE = 0;
		int viewStateLoading3VISIBLEViewGONE = 0;
		boolean viewStateLoading3 = false;
		boolean hasLoaded = false;
		boolean hasNoItems2 = false;
		boolean hasLoaded_hasNoItems2 = false;
		ProductViewModel2 viewPagerViewState = mModel;
		int viewStateLoading3VISIBLEViewGONE2 = 0;

		// 0x1d is the union of both groups, and isLoading feeds both of them.
		if ((dirtyFlags & 0x1dL) != 0) {
			// read viewPagerViewState.isLoading()
			viewStateLoading3 = viewPagerViewState != null ? viewPagerViewState.isLoading() : false;
			if ((dirtyFlags & 0x15L) != 0)  {
				if (viewStateLoading3) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			if ((dirtyFlags & 0x15L) != 0)  {
				if (viewStateLoading3) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			// 0x15 controls the progress bar and the recycler. They always take opposite
			// visibilities: while loading, the progress bar is VISIBLE and the recycler GONE, and
			// the reverse once loading ends.
			if ((dirtyFlags & 0x15L) != 0) {

				// read viewPagerViewState.isLoading() ? View.VISIBLE : View.GONE
				viewStateLoading3VISIBLEViewGONE2 = viewStateLoading3 ? android.view.View.VISIBLE : android.view.View.GONE;

				// read viewPagerViewState.isLoading() ? View.GONE : View.VISIBLE
				viewStateLoading3VISIBLEViewGONE = viewStateLoading3 ? android.view.View.GONE : android.view.View.VISIBLE;
			}
			// read viewPagerViewState.isLoading() ? false : true
			hasLoaded = !viewStateLoading3;
			// Records the branch in the local mask. 0x1000 means loading has finished and gates
			// the item-count read below.
			if ((dirtyFlags & 0x1dL) != 0)  {
				if (hasLoaded) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
			}
		}
		// the item count is only read once loading has finished
		if ((dirtyFlags & 0x1000L) != 0) {
			// read viewPagerViewState.getItemCount() == 0
			hasNoItems2 = (viewPagerViewState != null ? viewPagerViewState.getItemCount() : 0) == 0;
		}
		// The container is visible only when loading has finished and the count is 0. For example,
		// isLoading false with 0 items gives VISIBLE. isLoading true gives GONE without ever
		// calling getItemCount.
		if ((dirtyFlags & 0x1dL) != 0) {
			// read viewPagerViewState.isLoading() ? false : viewPagerViewState.getItemCount() == 0
			hasLoaded_hasNoItems2 = hasLoaded ? hasNoItems2 : false;
			if ((dirtyFlags & 0x1dL) != 0)  {
				if (hasLoaded_hasNoItems2) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}


			// read (!viewPagerViewState.isLoading() && viewPagerViewState.getItemCount() == 0) ? View.VISIBLE : View.GONE
			viewStateRowCount2VISGONEViewVISIBLE = (hasLoaded_hasNoItems2) ? android.view.View.VISIBLE : android.view.View.GONE ;
		}
		// batch finished
		if ((dirtyFlags & 0x1dL) != 0) {

			this.container.setVisibility(viewStateRowCount2VISGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x15L) != 0) {

			this.progress.setVisibility(viewStateLoading3VISIBLEViewGONE2);
			this.recycler.setVisibility(viewStateLoading3VISIBLEViewGONE);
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
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 is in both 0x1d and 0x15, so the next pass recomputes all three
				// visibilities.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is registered, so any other slot returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewState((ProductViewModel2) object, fieldId);
		}
		return false;
	}



	private RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 observable slot, the one handled by onChangeViewState.
		super(bindingComponent, root, 1
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.ProgressBar) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
			);
		this.container.setTag(null);
		this.progress.setTag(null);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recycler.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
