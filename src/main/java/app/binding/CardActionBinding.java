/*
 * Binds one variable, a click listener, onto a five-view layout rooted in a FrameLayout, attaching
 * the same forwarding wrapper to the old-price text and the action button. setClickListener sets
 * bit 0x1 and invalidateAll sets 0x2. executeBindings reads both bits through mask 3, so a new
 * listener or a full invalidation reapplies both listeners. The views at indexes 3 and 4 are found
 * by id and are only passed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.sentry.android.R;

public class CardActionBinding extends PriceButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes so mapBindings can place the title and description views,
     * which carry no binding tag, at slots 3 and 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(me.codeline.toothpick.R.id.description, 4);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootView;
    private CardActionBinding.CardClickListener listenerImpl;

    public CardActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (Button) bindings[1]
                , (TextView) bindings[3]
        );
        // Only the three tagged views and the root need their binding tags cleared; the id-mapped
        // views have none.
        oldPriceText.setTag(null);
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is cleared under the lock so a listener change during binding leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        CardActionBinding.CardClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {
            if (clickListener != null) {
                clickListenerOnClickAndroidViewViewOnClickListener = (listenerImpl == null) ? (listenerImpl = new CardActionBinding.CardClickListener()) : listenerImpl;
                // A null listener leaves the local null, so both views have their click listeners
                // cleared.
                clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Both views share one wrapper, so a single tap target change updates them together.
            this.oldPriceText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 96 is accepted; every other id returns false.
        if (96 == variableId) {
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
            // Bit 2 alone passes the mask 3 check, so a full invalidation reapplies both
            // listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The listener is stored before its bit is set, so the next pass reads the new value.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Holds the current target. setListener returns null for a null target so callers can clear
     * the views' listeners with its result.
     */
    public static class CardClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public CardClickListener setListener(View.OnClickListener value) {
            listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            listener.onClick(arg0);
        }
    }
}
