/*
 * Binds one price row made of an image, a suffix text and a price text inside a ConstraintLayout
 * root. Each setter stores its value in an inherited field, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The price text is drawn by ViewBindings.bindPriceByMode
 * from six values, so changing any one of them redraws it. No observable objects are tracked.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.user.Currency;
import adapters.TextBindingAdapter;

public class AmountItemBinding extends PriceInfoBinding {

	/**
	 * Both lookups stay null because this layout has no included layouts and no views mapped by
	 * id.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	private final TextView mboundView2;
	private final TextView mboundView3;
	public AmountItemBinding(DataBindingComponent bindingComponent, View root) {
		// Maps the inflated tree into four slots, read by the private constructor as 0 root
		// layout, 1 image, and 2 and 3 the two texts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private AmountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageFilterView) bindings[1]
			, (ConstraintLayout) bindings[0]
			);
		this.imageView.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// The full-refresh bit replaces the all-ones start value, so the first pass binds every
		// view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// 0x400 is part of every mask tested in executeBindings, so all three views are
				// rebound.
				mDirtyFlags = 0x400L;
		}
		requestRebind();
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
	 * Sends a variable id to its typed setter. An unknown id returns false and stores nothing. A
	 * value of the wrong type fails at the cast with ClassCastException.
	 */
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (46 == variableId) {
			setCurrency((Currency) variable);
		}
		else if (49 == variableId) {
			setTitle((java.lang.String) variable);
		}
		else if (64 == variableId) {
			setSubtitle((java.lang.String) variable);
		}
		else if (73 == variableId) {
			setIcon((Drawable) variable);
		}
		else if (179 == variableId) {
			setSuffix((java.lang.String) variable);
		}
		else if (90 == variableId) {
			setHint((java.lang.String) variable);
		}
		else if (181 == variableId) {
			setQuantity((java.lang.Integer) variable);
		}
		else if (126 == variableId) {
			setRating((java.lang.Float) variable);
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
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}
	@Override
	public void setTitle(java.lang.String Title) {
		// The title goes into mHint, which executeBindings reads back as title. setHint keeps the
		// hint apart in mLabel.
		this.mHint = Title;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}
	@Override
	public void setSubtitle(java.lang.String Subtitle) {
		this.mSubtitle = Subtitle;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}
	@Override
	public void setIcon(Drawable Icon) {
		this.mIcon = Icon;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(73);
		super.requestRebind();
	}
	@Override
	public void setSuffix(java.lang.String Suffix) {
		this.mSuffix = Suffix;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(179);
		super.requestRebind();
	}
	@Override
	public void setHint(java.lang.String Hint) {
		this.mLabel = Hint;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(90);
		super.requestRebind();
	}
	@Override
	public void setQuantity(java.lang.Integer Quantity) {
		this.mQuantity = Quantity;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(181);
		super.requestRebind();
	}
	@Override
	public void setRating(java.lang.Float Rating) {
		this.mRating = Rating;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(126);
		super.requestRebind();
	}

	/**
	 * Always returns false, since no observable is registered that could mark anything dirty.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing the bits in one locked step means a setter that runs during this
		// pass sets a fresh bit for the next pass and is not lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Drawable icon = mIcon;
		java.lang.String subtitle = mSubtitle;
		java.lang.String title = mHint;
		java.lang.String hint = mLabel;
		java.lang.String suffix = mSuffix;
		java.lang.Integer quantity = mQuantity;
		Currency currency = mCurrency;
		java.lang.Float rating = mRating;
		int unboxQuantity = 0;
		float unboxRating = 0f;

		// 0x6ce is the full-refresh bit plus the rating, currency, quantity, hint, title and
		// subtitle bits (0x400+0x200+0x80+0x40+0x8+0x4+0x2). safeUnbox turns a null quantity or
		// rating into 0.
		if ((dirtyFlags & 0x6ceL) != 0) {
			unboxQuantity = ViewDataBinding.safeUnbox(quantity);
			unboxRating = ViewDataBinding.safeUnbox(rating);
		}
		// Tests the icon bit 0x1 or a full refresh. For example, after only setSuffix the flags
		// are 0x10, so the image and price are left alone and only the suffix text is rebound.
		if ((dirtyFlags & 0x401L) != 0) {
			ViewBindings.bindDrawable(this.imageView, icon);
		}
		if ((dirtyFlags & 0x410L) != 0) {
			TextBindingAdapter.setText(this.mboundView2, suffix);
		}
		if ((dirtyFlags & 0x6ceL) != 0) {
			ViewBindings.bindPriceByMode(this.mboundView3, unboxRating, currency, hint, unboxQuantity, title, subtitle);
		}
	}
	private long mDirtyFlags = 0xffffffffffffffffL;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
}
