/*
 * Binds a dialog layout with two buttons, an icon and two text views to an OrderStatusViewModel
 * and a click listener. The setters and the model's change callbacks OR bits into dirtyFlags under
 * the instance lock and request a rebind. executeBindings later takes those bits, clears them and
 * updates only the views whose masks match. invalidateAll sets bit 0x80 and the constructor calls
 * it; every mask in executeBindings contains 0x80, so the first pass binds every view. The model
 * is observed as local field 0 through setDialogData, so its property changes arrive through
 * onFieldChange.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import checkout.OrderStatusViewModel;
import app.api.payload.ViewBindings;

public class ActionButtonsBinding extends ConfirmDialogBinding {

    /**
     * Both lookups are null, so mapBindings finds all six views through their binding tags rather
     * than through view ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // variables
    private ListenerWrapper listenerWrapper;
    // dirty flag
    private long dirtyFlags = -1;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // The six-slot array holds the root layout at 0, the icon at 1, the two text views at 2
        // and 3, the cancel button at 4 and the confirm button at 5, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0, the dialog data, is ever
        // registered.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.messageText.setTag(null);
        // Records this binding on the root view so the binding can be reached from the view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 96 goes to the listener and 187 to the dialog data; any other id returns false
     * to report it was not handled. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setDialogData((OrderStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, because 0x80 alone already matches every mask in
            // executeBindings.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; other slot ids return false so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeStepData((OrderStatusViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each property id sets its own bit. Field 0 sets 0x1, the same bit as replacing the whole
     * model, which every model mask contains. For example, field 76 sets 0x4, which matches only
     * mask 0x85, so only the icon is rebound. Returning true lets the base class schedule the
     * rebind.
     */
    private boolean onChangeStepData(OrderStatusViewModel CheckoutStatusDialogViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x2 appears only in mask 0x82, so a new listener reassigns the button listeners and
        // reads no model getters.
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setDialogData(OrderStatusViewModel CheckoutStatusDialogViewModel) {
        // Moves observation of slot 0 to the new model, or stops it when the model is null, so
        // later changes reach onChangeStepData.
        updateRegistration(0, CheckoutStatusDialogViewModel);
        this.dialogData = CheckoutStatusDialogViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final OrderStatusViewModel dialogData = this.dialogData;
        // These defaults mean a null model binds null backgrounds and resource id 0.
        ListenerWrapper clickListenerWrapper = null;
        Drawable dialogDataPrimaryButtonBackground = null;
        Drawable dialogDataSecondaryButtonBackground = null;
        int dialogDataPrimaryButtonText = 0;
        int dialogDataSecondaryButtonText = 0;
        int dialogDataStatusDescription = 0;
        int dialogDataStatusIcon = 0;
        int dialogDataStatusTitle = 0;

        // A single wrapper is reused across passes. With a null listener clickListenerWrapper
        // stays null, and the buttons' listeners are cleared below.
        if ((dirtyFlags & 0x82) != 0 && clickListener != null) {
            if (this.listenerWrapper == null) {
                this.listenerWrapper = new ListenerWrapper();
            }
            clickListenerWrapper = this.listenerWrapper.setListener(clickListener);
        }

        // 0xfd is every bit except the listener-only 0x2, so a listener change alone skips all
        // model getters.
        if ((dirtyFlags & 0xfd) != 0) {
            if ((dirtyFlags & 0x85) != 0 && dialogData != null) {
                dialogDataStatusIcon = dialogData.getStatusIcon();
            }
            if ((dirtyFlags & 0xc1) != 0 && dialogData != null) {
                dialogDataPrimaryButtonText = dialogData.getPrimaryButtonText();
            }
            // The backgrounds need a Context taken from the root view. No single-field bit reaches
            // them, so they change only when a new model is set or on a full invalidate.
            if ((dirtyFlags & 0x81) != 0 && dialogData != null) {
                dialogDataSecondaryButtonBackground = dialogData.getSecondaryButtonBackground(getRoot().getContext());
                dialogDataPrimaryButtonBackground = dialogData.getPrimaryButtonBackground(getRoot().getContext());
            }
            if ((dirtyFlags & 0x89) != 0 && dialogData != null) {
                dialogDataStatusTitle = dialogData.getStatusTitle();
            }
            if ((dirtyFlags & 0xa1) != 0 && dialogData != null) {
                dialogDataSecondaryButtonText = dialogData.getSecondaryButtonText();
            }
            if ((dirtyFlags & 0x91) != 0 && dialogData != null) {
                dialogDataStatusDescription = dialogData.getStatusDescription();
            }
        }
        if ((dirtyFlags & 0x81) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, dialogDataPrimaryButtonBackground);
            ViewBindingAdapter.setBackground(this.cancelButton, dialogDataSecondaryButtonBackground);
        }
        // Both buttons share one wrapper; the listener receives the clicked view and can use it to
        // tell the buttons apart.
        if ((dirtyFlags & 0x82) != 0) {
            this.confirmButton.setOnClickListener(clickListenerWrapper);
            this.cancelButton.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            this.confirmButton.setText(dialogDataPrimaryButtonText);
        }
        if ((dirtyFlags & 0xa1) != 0) {
            this.cancelButton.setText(dialogDataSecondaryButtonText);
        }
        if ((dirtyFlags & 0x91) != 0) {
            this.titleText.setText(dialogDataStatusDescription);
        }
        if ((dirtyFlags & 0x85) != 0) {
            // With no model this passes resource id 0.
            ViewBindings.bindResource(this.iconImage, dialogDataStatusIcon);
        }
        if ((dirtyFlags & 0x89) != 0) {
            this.messageText.setText(dialogDataStatusTitle);
        }
    }

    /**
     * Holds the current listener behind one View.OnClickListener object that this binding reuses.
     */
    public static class ListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so a view gets its listener cleared instead of
         * receiving a wrapper with nothing to forward to.
         */
        public ListenerWrapper setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }

}
