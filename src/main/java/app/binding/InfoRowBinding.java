/*
 * Binds four plain values onto a row with an icon and two text views: a hint, a label, an int
 * count and a click listener. Nothing is observed. Each setter stores its value, sets its own
 * dirty bit and requests a rebind, and executeBindings writes only the views whose mask those bits
 * hit. The hint fills the first text view, the label and click listener go to the second, and the
 * count goes to the icon.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;

public class InfoRowBinding extends StatusTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the four mapped slots all hold bound views, so no id-only view needs a slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created for the first non-null listener and then reused, with only the wrapped listener
     * swapped.
     */
    private InfoRowClickDelegate clickDelegate;
    /**
     * 0x1 count, 0x2 hint, 0x4 click listener, 0x8 label, 0x10 everything. Bits 0x20 to 0x100 are
     * only branch markers set on executeBindings' local copy.
     */
    private long dirtyFlags = -1L;


    public InfoRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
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
     * The int cast unboxes, so id 73 needs a non-null Integer; a null value throws
     * NullPointerException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setCount((int) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so every field notification is ignored.
        return false;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        // Each setter sets a distinct bit, so only the views that use that value are refreshed on
        // the next pass.
        this.mHint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so values set during the pass trigger another
            // rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int count = this.mCount;
        java.lang.String hint = this.mHint;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String label = this.mLabel;
        int countViewGoneViewVisible = 0;
        InfoRowClickDelegate clickListenerSetListenerClickListenerInfoRowClickDelegate = null;
        int labelViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x11L) != 0) {

                // Example: count 0 records 0x100 and hides the icon. Any other count, negative
                // included, records 0x80 and shows it.
                boolean countIsZero = (count == 0);

                if ((dirtyFlags & 0x11L) != 0) {
                    if(countIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                countViewGoneViewVisible = ((countIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // A null listener leaves the local null, so the text view's listener is cleared
                // below.
                if (clickListener != null) {
                    if (this.clickDelegate == null) {
                        this.clickDelegate = new InfoRowClickDelegate();
                    }
                    clickListenerSetListenerClickListenerInfoRowClickDelegate = this.clickDelegate.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null label hides the second text view; an empty string still leaves it
                // VISIBLE.
                boolean labelIsNull = (label == null);

                if ((dirtyFlags & 0x18L) != 0) {
                    if(labelIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                labelViewGoneViewVisible = ((labelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The count itself is handed to ViewBindings.bindResource for the icon before
            // visibility is applied, so a zero count reaches bindResource too.
            ViewBindings.bindResource(this.icon, count);
            this.icon.setVisibility(countViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.primaryText, hint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener goes on the second text view, not the row root, so only that text
            // responds to clicks.
            this.secondaryText.setOnClickListener(((android.view.View.OnClickListener) (clickListenerSetListenerClickListenerInfoRowClickDelegate)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Text and visibility share mask 0x18, so a new label always updates both together.
            TextBindingAdapter.setText(this.secondaryText, label);
            this.secondaryText.setVisibility(labelViewGoneViewVisible);
        }
    }
    /**
     * Fixed wrapper forwarding clicks to the last listener set, so it can stay installed across
     * rebinds.
     */
    public static class InfoRowClickDelegate implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public InfoRowClickDelegate setListener(android.view.View.OnClickListener value){
            this.listener = value;
            // A null result lets the caller clear the view's listener instead of installing an
            // empty wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.listener.onClick(arg0);
        }
    }
}
