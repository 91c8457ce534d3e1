/*
 * Fills a card with a CardAction's title, subtitle, button text and icon resource, and wires one
 * click listener to both its button and its close button. It reads mItem and mClickListener but
 * exposes no setter for them, and setVariable rejects every id. onChangeItem sets bit 0x1 when the
 * item observed in slot 0 reports a change, and invalidateAll sets 0x4. executeBindings snapshots
 * and clears the mask, then updates the texts and icon under 0x5 and the listeners under 0x6.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cards.CardAction;

public class CardActionsBinding extends ButtonRowBinding3 {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	private OnClickDelegate clickDelegate;
	private long mDirtyFlags = -1;
	private final FrameLayout rootLayout;
	/**
	 * The image view in slot 1 receives the item's icon resource id.
	 */
	private final ImageView iconView;

	public CardActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 6 is the size of the bindings array, slots 0 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	/**
	 * Only fieldId 0 is handled. Other property ids return false and cause no rebind.
	 */
	private boolean onChangeItem(CardAction Item, int fieldId) {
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
		int itemIcon = 0;
		java.lang.String itemSubtitle = null;
		OnClickDelegate clickListenerAndroidViewViewOnClickListener = null;
		java.lang.String itemTitle = null;
		java.lang.String itemButtonText = null;
		CardAction item = mItem;
		android.view.View.OnClickListener clickListener = mClickListener;

		// A null item gives null for all three strings and 0 for the icon.
		if ((dirtyFlags & 0x5L) != 0) {

				// read item.getSubtitle()
				itemSubtitle = ((item != null) ? (item.getSubtitle()) : null);
				// read item.getButtonText()
				itemButtonText = ((item != null) ? (item.getButtonText()) : null);
				// read item.getTitle()
				itemTitle = ((item != null) ? (item.getTitle()) : null);
				// read item.getIcon()
				itemIcon = ((item != null) ? (item.getIcon()) : 0);
		}
		// 0x6 is bit 0x2 together with the full-rebind bit 0x4, so a change to only the item bit
		// 0x1 leaves the listeners untouched.
		if ((dirtyFlags & 0x6L) != 0) {
			if (clickListener  != null) {

				// read clickDelegate == null ? (clickDelegate = new  OnClickDelegate()) : clickDelegate
				clickListenerAndroidViewViewOnClickListener = (clickDelegate == null) ? (clickDelegate = new OnClickDelegate()) : clickDelegate;

				// read clickDelegate.setDelegate(clickListener)
				clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setDelegate(clickListener);
			}
		}
		// batch finished
		if ((dirtyFlags & 0x6L) != 0) {

			this.button.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
			this.closeButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			adapters.TextBindingAdapter.setText(this.button, itemButtonText);
			adapters.TextBindingAdapter.setText(this.titleText, itemTitle);
			// The icon is an int resource id, and it is 0 when the item is null.
			app.api.payload.ViewBindings.bindResource(this.iconView, itemIcon);
			adapters.TextBindingAdapter.setText(this.subtitleText, itemSubtitle);
		}
	}
	// Listener Stub Implementations
	public static class OnClickDelegate implements android.view.View.OnClickListener {
		private android.view.View.OnClickListener delegate;

		/**
		 * A null delegate makes this return null, so the buttons end up with no listener instead
		 * of a wrapper.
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
		// Every variable id is refused.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 passes both the 0x5 and 0x6 tests, so the next pass rewrites the texts, the
				// icon and the listeners.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeItem((CardAction) object, fieldId);
		}
		return false;

	}



	private CardActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 observable slot, the one used by onChangeItem.
		super(bindingComponent, root, 1
			, (android.widget.Button) bindings[4]
			, (android.widget.ImageButton) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			);
		this.button.setTag(null);
		this.closeButton.setTag(null);
		this.titleText.setTag(null);
		this.rootLayout = (android.widget.FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.iconView = (android.widget.ImageView) bindings[1];
		this.iconView.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
