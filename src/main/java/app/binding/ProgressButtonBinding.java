/*
 * Binds an image view that shows the photo of the checkout's ad and forwards clicks to a supplied
 * listener. The view model is observed in slot 1 and its checkout in slot 0. Changes reported by
 * either one mark bits that make executeBindings look up checkout, then ad, then photo URL again
 * and reload the image. The listener is wrapped in a reused OnClickListenerImpl and set only when
 * the listener bit or the full-refresh bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import com.firebase.ui.auth.R;

import me.codeline.toothpick.data.model.checkout.Ad;
import me.codeline.toothpick.data.model.checkout.Checkout;
import checkout.CheckoutViewModel;

public class ProgressButtonBinding extends ImageLoadingBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	private final RelativeLayout mRoot;
	private OnClickListenerImpl mClickListener2;
	private long mDirtyFlags = 0xffffffffffffffffL;
	public ProgressButtonBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots: 0 is the root, 1 is the image, and 2 is the progress bar found by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ProgressButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 observable slots, matching the two cases in onFieldChange.
		super(bindingComponent, root, 2
			, (ImageView) bindings[1]
			, (ProgressBar) bindings[2]
			);
		this.imageView.setTag(null);
		this.mRoot = (RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// 0x8 is the full-refresh bit, and both masks in executeBindings include it.
				mDirtyFlags = 0x8L;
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

	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (96 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else if (187 == variableId) {
			setViewModel((CheckoutViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickListener(View.OnClickListener ClickListener) {
		this.mClickListener = ClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}
	@Override
	public void setViewModel(CheckoutViewModel ViewModel) {
		// Registering the model in slot 1 lets its change notifications reach onChangeViewModel.
		updateRegistration(1, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(187);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeCheckout((Checkout) object, fieldId);
			case 1 :
				return onChangeViewModel((CheckoutViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * A change to the observed checkout sets 0x1, which the 0xb mask turns into a new image
	 * lookup.
	 */
	private boolean onChangeCheckout(Checkout Checkout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(CheckoutViewModel ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 34) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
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
		android.view.View.OnClickListener clickListener = mClickListener;
		java.lang.String checkoutAdPhotoUrl = null;
		android.view.View.OnClickListener clickListenerTest = null;
		Checkout checkout = null;
		CheckoutViewModel viewModel = mViewModel;
		Ad checkoutAd = null;

		// 0xc is the listener bit plus full refresh; a null listener leaves clickListenerTest
		// null, which clears the image's listener.
		if ((dirtyFlags & 0xcL) != 0) {
			if (clickListener != null) {
				clickListenerTest = (((mClickListener2 == null) ? (mClickListener2 = new OnClickListenerImpl()) : mClickListener2).setListener(clickListener));
			}
		}
		// 0xb is full refresh, a view model change or a checkout change. For example, a checkout
		// change gives flags 0x1, which matches and reloads the image, while the listener is left
		// alone.
		if ((dirtyFlags & 0xbL) != 0) {
			if (viewModel != null) {
				checkout = viewModel.getCheckout();
			}
			// The current checkout is registered again on every pass, so slot 0 always observes
			// the checkout now in use.
			updateRegistration(0, checkout);
			if (checkout != null) {
				checkoutAd = checkout.getAd();
			}
			// Any null along model, checkout and ad leaves the URL null, and that null is passed
			// on to bindImage.
			if (checkoutAd != null) {
				checkoutAdPhotoUrl = checkoutAd.getPhotoUrl();
			}
		}
		if ((dirtyFlags & 0xcL) != 0) {
			this.imageView.setOnClickListener(clickListenerTest);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			ViewBindings.bindImage(this.imageView, checkoutAdPhotoUrl, false, false, 0);
		}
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
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// progress_bar fills slot 2.
		sViewsWithIds.put(R.id.progress_bar, 2);
	}
}
