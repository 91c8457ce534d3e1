/*
 * Binds one Article into a row layout by way of a dirty-bit mask. setItem stores the article, sets
 * bit 0x1 and requests a rebind; invalidateAll sets 0x4. executeBindings takes and clears the mask
 * under the object lock, reads the date, image, title and description, and writes them into the
 * inherited views. The private constructor casts the mapped view array into the parent's fields
 * and ends with invalidateAll, so the first pass clears the 0x5 test.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import data.dto.Article;

import me.codeline.toothpick.R;

public class ArticleItemBinding extends PriceItemBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps the read_article view to slot 5 by id, so mapBindings fills bindings[5] even though
	 * that view has no expression here.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(me.codeline.toothpick.R.id.read_article, 5);
	}

	/**
	 * Bit 0x1 means the item changed and 0x4 means a full rebind. The starting value of -1 is
	 * replaced by invalidateAll in the constructor.
	 */
	private long mDirtyFlags = -1;
	private final LinearLayout rootLayout;

	public ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 6 is the size of the bindings array, slots 0 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The mask is read and cleared in one locked step. A setter that runs during a pass either
		// lands before the snapshot or leaves its bit set for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String itemImage = null;
		Article item = mItem;
		java.lang.String itemTitle = null;
		java.lang.String itemDescription = null;
		java.lang.String itemPubDate = null;

		// 0x5 is the item bit together with the full-rebind bit. A null item yields null for all
		// four strings, so the views are cleared rather than left stale.
		if ((dirtyFlags & 0x5L) != 0) {

				// read item.getPubDate()
				itemPubDate = ((item != null) ? (item.getPubDate()) : null);
				// read item.getImage()
				itemImage = ((item != null) ? (item.getImage()) : null);
				// read item.getTitle()
				itemTitle = ((item != null) ? (item.getTitle()) : null);
				// read item.getDescription()
				itemDescription = ((item != null) ? (item.getDescription()) : null);
		}
		// batch finished
		if ((dirtyFlags & 0x5L) != 0) {

			app.api.payload.ViewBindings.bindDate(this.titleText, itemPubDate);
			// The ic_photo_empty_state drawable is passed along with the image string.
			app.api.payload.ViewBindings.loadRoundedImage(this.imageView, itemImage, app.resources.DrawableResolver.getDrawable(this.imageView.getContext(), R.drawable.ic_photo_empty_state));
			adapters.TextBindingAdapter.setText(this.detailText, itemDescription);
			adapters.TextBindingAdapter.setText(this.footerText, itemTitle);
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
		// Only id 103 is accepted. Any other id returns false and changes nothing.
		if (103 == variableId) {
			setItem((Article) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is an assignment, not an OR, so earlier bits are dropped. 0x4 alone still
				// passes the 0x5 test.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registers 0 observable slots, so no field-change event can reach this
		// binding.
		return false;
	}

	@Override
	public void setItem(Article item) {
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(103);
		super.requestRebind();
	}

	private ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must line up with the parent constructor's parameter order. Slot 5 is the
		// id-mapped read_article view.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			);
		// Clears the tag that mapBindings used to locate each bound view.
		this.titleText.setTag(null);
		this.imageView.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.detailText.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
