/*
 * Shows a ProductCalendar's title, description and status in a constrained row and puts a click
 * listener on the status text. setCalendar sets bit 0x1, setClickListener sets 0x2 and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the mask, rewrites the three texts
 * under 0x5 and the listener under 0x6. Nothing is registered for change events, so updates arrive
 * only through the two setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.codeline.toothpick.data.model.home.ProductCalendar;

public class ProductCalendarItemBinding2 extends ProductCalendarItemBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Puts the icon view into slot 4 by id, and the constructor passes it to the parent as its
		// ImageView.
		sViewsWithIds.put(io.sentry.android.R.id.icon, 4);
	}

	private long mDirtyFlags = -1;
	private final ConstraintLayout rootLayout;

	public ProductCalendarItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 5 is the size of the bindings array, slots 0 to 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ProductCalendar calendar = mCalendar;
		android.view.View.OnClickListener clickListener = mClickListener;
		java.lang.String calendarTitle = null;
		java.lang.String calendarDescription = null;
		java.lang.String calendarStatus = null;

		// A null calendar yields null for all three strings, which clears the texts.
		if ((dirtyFlags & 0x5L) != 0) {
				// read calendar.getStatus()
				calendarStatus = ((calendar != null) ? (calendar.getStatus()) : null);
				// read calendar.getDescription()
				calendarDescription = ((calendar != null) ? (calendar.getDescription()) : null);
				// read calendar.getTitle()
				calendarTitle = ((calendar != null) ? (calendar.getTitle()) : null);
		}
		// batch finished
		if ((dirtyFlags & 0x6L) != 0) {

			// The listener is set directly with no delegate, so a null listener clears the click
			// handler.
			this.statusText.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// The description is written into titleText, the title into dateText and the status
			// into statusText.
			adapters.TextBindingAdapter.setText(this.titleText, calendarDescription);
			adapters.TextBindingAdapter.setText(this.dateText, calendarTitle);
			adapters.TextBindingAdapter.setText(this.statusText, calendarStatus);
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
		// Accepts id 96 for the listener and 103 for the calendar. Other ids return false.
		if (96 == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else if (103 == variableId) {
			setCalendar((ProductCalendar) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registers 0 observable slots, so this method is never given a field to
		// handle.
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
	public void setCalendar(ProductCalendar calendar) {
		this.mCalendar = calendar;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(103);
		super.requestRebind();
	}

	private ProductCalendarItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The id-mapped image view in slot 4 gets no setTag call below. Only the views bound by
		// expressions have their tags cleared.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[3]
			);
		this.titleText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.dateText.setTag(null);
		this.statusText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
