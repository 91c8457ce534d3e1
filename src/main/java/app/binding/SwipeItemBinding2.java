/*
 * Binds a swipeable list row to a ListItem and a click listener. The item's name and item count
 * fill the title and delete labels, and its TypeItem supplies the subtitle and the holder type for
 * the left icon. The ListItem is observed in slot 0 and the TypeItem it returns in slot 1, so a
 * change to either sets a dirty bit and requests a rebind. executeBindings snapshots and clears
 * the bits, recomputes only the groups whose masks match, then writes to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.ListItem;
import me.codeline.toothpick.data.model.lists.TypeItem;
import me.codeline.toothpick.BR;

public class SwipeItemBinding2 extends SwipeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views found only by resource id, the swipe container and an image view, take slots 8 and
     * 9 after the eight tagged views, giving mapBindings 10 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.swipe_container, 8);
        sViewsWithIds.put(me.codeline.toothpick.R.id.imageView12, 9);
    }
    /**
     * Click wrapper created lazily on the first pass that has a listener, then reused.
     */
    private SwipeClickListener clickListener8;

    /**
     * A whole-object change of the observed ListItem sets 0x1, which is in masks 0xb and 0x9, so
     * name, count and type item are all re-read.
     */
    private boolean onChangeItem(ListItem bundleState, int swipeState) {
        if (swipeState == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    /**
     * A whole-object change of the TypeItem sets 0x2, which is in mask 0xb only, so the icon and
     * subtitle refresh without re-reading name and count.
     */
    private boolean onChangeDetail(TypeItem bundleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 for the ListItem, 1 for its TypeItem.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0
                    :return onChangeItem((ListItem) object, fieldId);
            case 1
                    :return onChangeDetail((TypeItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stateTypeHolderType = null;
        java.lang.String stateCountJavaLangItems = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int stateCount = 0;
        me.codeline.toothpick.data.model.lists.ListItem swipeState = this.swipeState;
        android.view.View.OnClickListener clickListenerSetListener = null;
        java.lang.String stateTypeName = null;
        me.codeline.toothpick.data.model.lists.TypeItem stateTypeItem = null;
        java.lang.String stateName = null;

        // Mask 0xc covers a new listener or a full pass. A null listener clears the listeners on
        // the three views; otherwise the reused wrapper forwards to the new listener.
        if ((dirtyFlags & 0xcL) != 0) {
                if (clickListener == null) {
                    clickListenerSetListener = null;
                }
                else {
                    clickListener8 = ((clickListener8 == null) ? (clickListener8 = new SwipeClickListener()) : clickListener8).setListener(clickListener);
                    clickListenerSetListener = clickListener8;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Name and count are re-read only when the ListItem changed or on a full pass. A
                // count of 3 gives the text "3 items"; a null item gives "0 items" and a null
                // title.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (swipeState != null) {
                            stateCount = swipeState.getCount();
                            stateName = swipeState.getName();
                        }

                        stateCountJavaLangItems = (stateCount) + (" items");
                }

                // The TypeItem is re-read and registered in slot 1 on every 0xb pass, so a new
                // ListItem moves observation to its TypeItem. A null item or type registers null
                // and leaves the icon type and subtitle null.
                if (swipeState != null) {
                    stateTypeItem = swipeState.getTypeItem();
                }
                updateRegistration(1, stateTypeItem);

                if (stateTypeItem != null) {
                    stateTypeName = stateTypeItem.getName();
                    stateTypeHolderType = stateTypeItem.getHolderType();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same wrapper goes to the root, front and back views, so a click on any of them
            // reaches one listener.
            this.rootLayout.setOnClickListener(clickListenerSetListener);
            this.frontCard.setOnClickListener(clickListenerSetListener);
            this.backCard.setOnClickListener(clickListenerSetListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            app.api.payload.ViewBindings.bindImage(this.leftIcon, stateTypeHolderType, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stateTypeName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteText, stateCountJavaLangItems);
        }
    }
    // Forwards clicks to the bound listener; setListener returns null when no listener is given.
    public static class SwipeClickListener implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to; executeBindings sets it only with a non-null
         * value.
         */
        private android.view.View.OnClickListener value;
        public SwipeClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Bits: 0x1 ListItem, 0x2 TypeItem, 0x4 click listener, 0x8 full rebind. The constructor's
     * invalidateAll replaces the all-ones start with 0x8, which every mask includes.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 96 sets the click listener and 94 the ListItem. Other ids return false, and a wrongly
     * typed value throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (94 == variableId) {
            setSwipeState((me.codeline.toothpick.data.model.lists.ListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public SwipeItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Uses 2 observed slots. The tagged views in slots 0 to 7 have their tags reset before
     * invalidateAll schedules the first pass.
     */
    private SwipeItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (me.codeline.library.core.widget.swipe.CLSwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.frontCard.setTag(null);
        this.backCard.setTag(null);
        this.leftIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.swipeLayout.setTag(null);
        this.deleteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * Slot 0 is registered before the field is stored, so the old item stops triggering
     * onChangeItem and the new one starts. Bit 0x1 then refreshes all item-derived text and the
     * type item.
     */
    @Override
    public void setSwipeState(me.codeline.toothpick.data.model.lists.ListItem SwipeState) {
        updateRegistration(0, SwipeState);
        this.swipeState = SwipeState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
}
