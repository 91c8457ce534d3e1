/*
 * Shows a frame that takes a click listener and overlays an image only while its ColorItem is
 * selected. The item is observed: setViewModel registers it, and both whole-object changes and
 * changes to its field 33 mark dirty bits through onFieldChange. executeBindings rereads
 * isSelected when the item, that field or the invalidate bit is dirty. It rewires the frame's
 * click wrapper only when the listener or the invalidate bit is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.ColorItem;

public class FrameImageBinding extends FramePanelBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    private final ImageView imageView;
    /**
     * Bits: item 1, clickListener 2, field 33 changed 4, invalidate-all 8. Mask 13 (1|4|8) drives
     * visibility and mask 0xA (2|8) drives the click listener. Bits 16 and 32 are set only on the
     * local copy.
     */
    private long dirtyFlags;
    private ClickListenerImpl clickListenerImpl;

    public FrameImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean selected = false;
        boolean visible = true;

        ColorItem viewModel = this.viewModel;
        View.OnClickListener clickListener = this.clickListener;

        // A null item counts as unselected, so the image is hidden.
        if ((dirtyFlags & 13L) != 0) {
            if (viewModel != null) {
                selected = viewModel.isSelected();
            }
            if ((dirtyFlags & 13L) != 0) {
                if (selected) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // Example: isSelected true gives visible true and the image becomes VISIBLE. False
            // gives GONE, which removes the image from layout rather than leaving a blank space.
            if (selected) {
                visible = true;
            } else {
                visible = false;
            }
        }

        ClickListenerImpl clickListenerImpl = null;
        // The wrapper is created once and reused. Without a listener the local stays null and the
        // frame's listener is cleared.
        if ((0xAL & dirtyFlags) != 0) {
            if (clickListener != null) {
                if (this.clickListenerImpl == null) {
                    ClickListenerImpl tmp = new FrameImageBinding.ClickListenerImpl();
                    this.clickListenerImpl = tmp;
                }
                clickListenerImpl = this.clickListenerImpl.setListener(clickListener);
            }
        }

        if ((0xAL & dirtyFlags) != 0) {
            this.frameLayout.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 13L) != 0) {
            this.imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        else if (103 == variableId) {
            setViewModel((ColorItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemChanged((ColorItem) object, fieldId);
    }

    private boolean onItemChanged(ColorItem item, int fieldId) {
        // Field id 0 is a notification for the whole item and 33 a single property. Each sets its
        // own bit, but both feed the same visibility mask; any other id returns false and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ColorItem viewModel) {
        // Moves the observer from any previous item to this one before storing it, so the old
        // item's notifications stop marking this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    private FrameImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root frame, handed to the base class, and slot 1 is the image kept here.
        // One local field slot is reserved for the observed item.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards clicks to its delegate. setListener returns null for a null listener, so no empty
     * wrapper gets installed.
     */
    public static class ClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener delegate;

        public FrameImageBinding.ClickListenerImpl setListener(View.OnClickListener listener) {
            delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            delegate.onClick(v);
        }
    }
}
