/*
 * Binds one selectable option row: an item model supplies an image URL, a title and a selected
 * state, and one click listener serves both the row and its radio button. Setters and
 * property-change callbacks OR bits into dirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and rewrites only the views tied to them. The bits are: 0x1
 * item replaced or all its properties changed, 0x2 listener, 0x4 selection changed, 0x8 full
 * invalidation. A selection change therefore refreshes only the radio button's checked state, not
 * the image or title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.TypeItem;
import app.api.payload.ViewBindings;

public class PaymentOptionBinding extends ItemBaseBinding {
    /**
     * Both tables are null: the row has no included layouts and no views looked up by resource id.
     * mapBindings therefore finds all four views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = null;
        includes = includedLayouts;
        viewIds = sparseIntArray;
    }

    /**
     * A single forwarder is kept and re-pointed at the current listener on each pass, instead of a
     * new listener object being allocated.
     */
    private OnClickForwarder clickForwarder;
    private long dirtyFlags;

    public PaymentOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, in the order handed to the base constructor: 0 root layout, 1 icon, 2 title,
        // 3 radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private PaymentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (RadioButton) bindings[3]
        );
        // All bits are set only briefly; invalidateAll below replaces them with 0x8 and schedules
        // the first full pass.
        this.dirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids match the ones passed to notifyPropertyChanged in the two setters. An unknown id
        // returns false so the caller can tell the variable does not belong to this row.
        if (103 == variableId) {
            setItemModel((TypeItem) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x8 is part of every mask executeBindings tests (0xd, 0x9, 0xa),
            // so the next pass writes every view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TypeItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(TypeItem itemModel, int fieldId) {
        // fieldId 0 is the library's id for a change to all properties, so it marks the whole item
        // dirty. Any id other than the selection one returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            // the item's selection state changed
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItemModel(TypeItem typeItem) {
        // Registering slot 0 drops the previous item's callbacks and routes the new item's
        // property changes into onFieldChange; a null item simply unregisters.
        this.updateRegistration(0, typeItem);
        this.mItemModel = typeItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TypeItem itemModelItemModel = this.mItemModel;
        android.view.View.OnClickListener clickListenerClickListener = this.mClickListener;
        boolean iseSelectedItemModelIsSelected = false;
        String itemModelTitle = null;
        String itemModelImageUrl = null;
        OnClickForwarder clickListenerJavaLangObjectNullClickListener = null;

        if ((dirtyFlags & 0xdL) != 0) {


            // A null item leaves the flag false, so the radio button ends up unchecked and the
            // image and title are bound with null.
            if (itemModelItemModel != null) {
                // read itemModel.isSelected
                iseSelectedItemModelIsSelected = itemModelItemModel.isSelected();
            }
            if ((dirtyFlags & 0x9L) != 0) {

                if (itemModelItemModel != null) {
                    // read itemModel.imageUrl
                    itemModelImageUrl = itemModelItemModel.getImageUrl();
                    // read itemModel.title
                    itemModelTitle = itemModelItemModel.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener leaves the local reference null. Both views then get
            // setOnClickListener(null) and lose any earlier listener.
            if (clickListenerClickListener != null) {
                // read clickListener::onClick
                clickListenerJavaLangObjectNullClickListener = (((this.clickForwarder == null) ? (this.clickForwarder = new OnClickForwarder()) : this.clickForwarder).wrap(clickListenerClickListener));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rootLayout.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
            this.actionButton.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindings.bindImage(this.iconView, itemModelImageUrl, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.actionButton, iseSelectedItemModelIsSelected);
        }
    }
    // Listener Stub Implementations
    public static class OnClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returning null for a null listener lets the result go straight to setOnClickListener to
         * clear it.
         */
        public OnClickForwarder wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
