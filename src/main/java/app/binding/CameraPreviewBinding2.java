/*
 * Wires a single click listener onto the four tappable views of a camera preview screen: the
 * image, the checkbox and the front and back images. setClickListener stores the listener and
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings then wraps the listener in a reused
 * OnClickListenerImpl and sets it on all four views, or sets null on them when no listener is
 * given. The PreviewView is found by id and receives no bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class CameraPreviewBinding2 extends CameraPreviewBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	/**
	 * This single wrapper is created once and reused on later passes. Swapping its delegate also
	 * changes what views that already hold it will call.
	 */
	private OnClickListenerImpl mClickListener2;
	private long mDirtyFlags = 0xffffffffffffffffL;
	public CameraPreviewBinding2(DataBindingComponent bindingComponent, View root) {
		// Six slots. sViewsWithIds fills slot 5 with the preview; the constructor reads the other
		// five.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private CameraPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (CheckBox) bindings[3]
			, (FrameLayout) bindings[0]
			, (ImageView) bindings[4]
			, (ImageView) bindings[2]
			, (PreviewView) bindings[5]
			);
		this.imageView.setTag(null);
		this.checkBox.setTag(null);
		this.container.setTag(null);
		this.imageFront.setTag(null);
		this.imageBack.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings includes it.
				mDirtyFlags = 0x2L;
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
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickListener(View.OnClickListener ClickListener) {
		this.mClickListener = ClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
		android.view.View.OnClickListener clickListenerTest = null;

		// 0x3 covers a listener change or a full refresh. With a null listener, clickListenerTest
		// stays null and the block below clears every view's listener.
		if ((dirtyFlags & 0x3L) != 0) {
			if (clickListener != null) {
				clickListenerTest = (((mClickListener2 == null) ? (mClickListener2 = new OnClickListenerImpl()) : mClickListener2).setListener(clickListener));
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.imageView.setOnClickListener(clickListenerTest);
			this.checkBox.setOnClickListener(clickListenerTest);
			this.imageFront.setOnClickListener(clickListenerTest);
			this.imageBack.setOnClickListener(clickListenerTest);
		}
	}
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private android.view.View.OnClickListener value;
		public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
			this.value = value;
			// Returns null for a null delegate, so callers hand views either null or a wrapper
			// that has a delegate.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// Passes the click straight to the current delegate.
			this.value.onClick(arg0);
		}
	}
	static {
		sIncludes = null;
		// previewView is the only view found by resource id; it fills slot 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.previewView, 5);
	}
}
