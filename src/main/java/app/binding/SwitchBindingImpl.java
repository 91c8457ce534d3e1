/*
 * Binds an ItemViewModel option and a click listener to a clickable row. The option's label, or
 * its message when the label is null, fills the TextView, and its loading flag picks white text on
 * a filled background or black text on a bordered one. Each setter or observed change sets one bit
 * in dirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * then refreshes only the views those bits cover.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.ItemViewModel;
import app.resources.DrawableResolver;
import adapters.ButtonBindingAdapter;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;

public class SwitchBindingImpl extends ClickableListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 means the loading flag changed, 0x2 the option, 0x4 the click listener, and 0x8 a
     * full refresh; higher bits are set only inside executeBindings.
     */
    private long dirtyFlags = -1L;

    private final TextView label;

    public SwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);

        // The label is taken straight from the mapped views, because the super constructor
        // receives only the container.
        label = (TextView) bindings[1];

        label.setTag(null);
        container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of all three masks in executeBindings (0xb, 0xa, 0xc), so after this
            // every view is rebound.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setOption((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setOption(@Nullable ItemViewModel option) {
        // The loading flag is not registered here; the next executeBindings pass points slot 0 at
        // the new option's flag.
        this.option = option;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which reaches just the 0xb branch: text color and
        // background are redone, but the label text and the click listener are left as they were.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        app.bindings.ItemViewModel option = this.option;
        ObservableBoolean enabled = null;
        String labelText = null;
        View.OnClickListener clickListener = this.clickListener;

        int textColor = 0;
        int backgroundResId = 0;
        boolean isLoading = false;
        boolean nullLabel = false;

        // Example: if only the loading flag flips, flags is 0x1, so this block runs but the 0xa
        // label lookup is skipped; after invalidateAll, 0x8 matches 0xb, 0xa and 0xc, so every
        // branch runs.
        if ((flags & 0xbL) != 0) {
            if ((flags & 0xaL) != 0) {
                if (option != null) {
                    labelText = option.getLabel(getRoot().getContext());
                }
                nullLabel = labelText == null;

                if ((flags & 0xaL) != 0) {
                    flags |= nullLabel ? 0x20L : 0x10L;
                }
            }

            if (option != null) {
                enabled = option.getLoading();
            }

            // Pointing slot 0 at the current option's ObservableBoolean on each pass makes later
            // changes to that flag arrive through onFieldChange with local id 0.
            updateRegistration(0, enabled);
            if (enabled != null) {
                isLoading = enabled.get();
            }

            if ((flags & 0xbL) != 0) {
                flags |= isLoading ? 0x80L : 0x40L;
                flags |= isLoading ? 0x200L : 0x100L;
            }

            textColor = ViewDataBinding.getColorFromResource(label,
                    isLoading ? R.color.white : R.color.black);
            backgroundResId = isLoading ? R.drawable.bg_rounded_rectangle_filled
                    : R.drawable.bg_rounded_rectangle_bordered;
        }

        ClickListenerHolder holder = null;
        // With a null listener the holder stays null and the container's click listener is
        // cleared. Otherwise the one cached holder is reused and pointed at the new listener.
        if ((flags & 0xcL) != 0 && clickListener != null) {
            holder = clickHolder;
            if (holder == null) {
                holder = new ClickListenerHolder();
                clickHolder = holder;
            }
            holder = holder.withListener(clickListener);
        }

        String display = null;
        // 0x20 is set above only when the option gave no label, so the message is fetched only
        // when it will be shown.
        if ((flags & 0x20L) != 0 && option != null) {
            display = option.getMessage();
        }

        // the message stands in for a missing label
        java.lang.String finalLabelText = null;
        if ((flags & 0xaL) != 0) {
            finalLabelText = nullLabel ? display : labelText;
        }

        Drawable backgroundDrawable = null;
        if ((flags & 0xbL) != 0) {
            backgroundDrawable = DrawableResolver.getDrawable(container.getContext(), backgroundResId);
        }

        if ((flags & 0xbL) != 0) {
            label.setTextColor(textColor);
            ButtonBindingAdapter.setBackground(this.container, backgroundDrawable);
        }
        if ((flags & 0xaL) != 0) {
            TextBindingAdapter.setText(this.label, finalLabelText);
        }
        if ((flags & 0xcL) != 0) {
            this.container.setOnClickListener(holder);
        }
    }

    private ClickListenerHolder clickHolder;

    /**
     * withListener returns null for a null value. onClick calls the stored listener directly, so
     * it relies on being reached only through a holder that was given a non-null one.
     */
    public static class ClickListenerHolder implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickListenerHolder withListener(View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }
    }
}
