/*
 * Renders an order row: a status icon, a status label and five stage bars whose tint and opacity
 * show how far the order has progressed. setOrder sets dirty bit 1 and invalidateAll sets bit 4.
 * executeBindings snapshots and clears the bits under a lock. Only when either bit is set (mask 5)
 * does it query the order, compute a tint and an alpha for each bar, and write them. Reached
 * stages give an opaque bar and unreached ones 0.14 opacity, while cancellation makes every bar
 * opaque and error-coloured.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ColorAdapters;
import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;

public class OrderItemBinding2 extends OrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 10 hold the status container and two guidelines, which carry ids but no bound
        // values; slots 0 to 7 are the root, icon, label and the five bars.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_status, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.guideline5, 10);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    /**
     * Stage bars in order: bar1 tracks status level 0, bar2 level 1, bar3 level 2, bar4 level 3
     * and bar5 level 4.
     */
    private final View viewBar1;
    private final View viewBar2;
    private final View viewBar3;
    private final View viewBar4;
    private final View viewBar5;

    public OrderItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 become the inherited icon and label; slots 8 to 10 go to the parent as
        // layout-only views.
        super(bindingComponent, view, 0, (LinearLayout) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (ImageView) bindings[1], (TextView) bindings[2]);
        dirtyFlags = -1;
        icon.setTag(null);
        label.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        viewBar1 = (View) bindings[3];
        viewBar1.setTag(null);
        viewBar2 = (View) bindings[4];
        viewBar2.setTag(null);
        viewBar3 = (View) bindings[5];
        viewBar3.setTag(null);
        viewBar4 = (View) bindings[6];
        viewBar4.setTag(null);
        viewBar5 = (View) bindings[7];
        viewBar5.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the initial -1 with bit 4, so the first pass rebinds
        // everything.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock lets a setOrder arriving mid-pass set a
        // fresh bit and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Order order = this.order;
        // s3shipped and s0new start false because only the non-null branch assigns them. A missing
        // order therefore shows all five bars at 0.14 opacity in the primary colour, with icon
        // resource 0 and a null label.
        boolean s3shipped = false;
        boolean s0new = false;
        boolean s4complete;
        boolean s2ready;
        boolean s1paid;
        boolean cancelled;
        int bar1Tint;
        int bar2Tint;
        int bar3Tint;
        int bar4Tint;
        int bar5Tint;
        int icon;
        String statusText;
        if ((dirtyFlags & 5) != 0) {
            if (order != null) {
                // Each stage flag is the result of isStatusAtLeast for its own level, 0 through 4,
                // queried independently of the others.
                s3shipped = order.isStatusAtLeast(3);
                cancelled = order.isCancelled();
                s4complete = order.isStatusAtLeast(4);
                s1paid = order.isStatusAtLeast(1);
                s2ready = order.isStatusAtLeast(2);
                // getStatusText takes the root view's context; getStatusIcon(false) yields the int
                // resource later passed to bindResource.
                statusText = order.getStatusText(getRoot().getContext());
                icon = order.getStatusIcon(false);
                s0new = order.isStatusAtLeast(0);
            } else {
                statusText = null;
                cancelled = false;
                s4complete = false;
                s1paid = false;
                s2ready = false;
                icon = 0;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s3shipped ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 5) != 0) {
                if (cancelled) {
                    dirtyFlags |= 0x40L | 0x400L | 0x400000L | 0x10000000L | 4294967296L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L | 0x200000L | 0x8000000L | 2147483648L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s4complete ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s1paid ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s2ready ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s0new ? 16L : 8L;
            }
            // Cancelled orders tint every stage bar with the error colour
            if (cancelled) {
                bar1Tint = ViewDataBinding.getColorFromResource(this.viewBar1, R.color.errorContainer);
            } else {
                bar1Tint = ViewDataBinding.getColorFromResource(this.viewBar1, R.color.primary);
            }
            if (cancelled) {
                bar4Tint = ViewDataBinding.getColorFromResource(this.viewBar4, R.color.errorContainer);
            } else {
                bar4Tint = ViewDataBinding.getColorFromResource(this.viewBar4, R.color.primary);
            }
            if (cancelled) {
                bar5Tint = ViewDataBinding.getColorFromResource(this.viewBar5, R.color.errorContainer);
            } else {
                bar5Tint = ViewDataBinding.getColorFromResource(this.viewBar5, R.color.primary);
            }
            if (cancelled) {
                bar3Tint = ViewDataBinding.getColorFromResource(this.viewBar3, R.color.errorContainer);
            } else {
                bar3Tint = ViewDataBinding.getColorFromResource(this.viewBar3, R.color.primary);
            }
            if (cancelled) {
                bar2Tint = ViewDataBinding.getColorFromResource(this.viewBar2, R.color.errorContainer);
            } else {
                bar2Tint = ViewDataBinding.getColorFromResource(this.viewBar2, R.color.primary);
            }
        } else {
            // When neither bit is set, these zero defaults only satisfy definite assignment; the
            // writes below are guarded by the same mask, so they are not applied.
            statusText = null;
            cancelled = false;
            s4complete = false;
            s1paid = false;
            s2ready = false;
            icon = 0;
            bar1Tint = 0;
            bar2Tint = 0;
            bar3Tint = 0;
            bar4Tint = 0;
            bar5Tint = 0;
        }
        float bar1Alpha;
        float bar2Alpha;
        float bar3Alpha;
        float bar4Alpha;
        float bar5Alpha;
        if ((dirtyFlags & 5) != 0) {
            // A stage bar is fully opaque once reached, or when the order is cancelled
            if (s0new) {
                // Each flag is rewritten in place as reached-or-cancelled; from here on the
                // s-names no longer hold the raw stage status.
                s0new = true;
            } else {
                s0new = cancelled;
            }
            if (s1paid) {
                s1paid = true;
            } else {
                s1paid = cancelled;
            }
            if (s2ready) {
                s2ready = true;
            } else {
                s2ready = cancelled;
            }
            if (s4complete) {
                s4complete = true;
            } else {
                s4complete = cancelled;
            }
            if (s3shipped) {
                s3shipped = true;
            } else {
                s3shipped = cancelled;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s0new ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s1paid ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s2ready ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s4complete ? 256L : 128L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= s3shipped ? 4096L : 2048L;
            }
            // Example: an uncancelled order reaching levels 0, 1 and 2 only gives bars 1 to 3
            // alpha 1.0 and bars 4 and 5 alpha 0.14; a cancelled order gives all five 1.0.
            bar1Alpha = s0new ? 1.0f : 0.14f;
            bar2Alpha = s1paid ? 1.0f : 0.14f;
            bar3Alpha = s2ready ? 1.0f : 0.14f;
            // bar5 follows s4complete and bar4 follows s3shipped; the assignment order differs
            // from the bar numbering.
            bar5Alpha = s4complete ? 1.0f : 0.14f;
            bar4Alpha = s3shipped ? 1.0f : 0.14f;
        } else {
            bar1Alpha = 0.0f;
            bar2Alpha = 0.0f;
            bar3Alpha = 0.0f;
            bar4Alpha = 0.0f;
            bar5Alpha = 0.0f;
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.bindResource(this.icon, icon);
            TextBindingAdapter.setText(this.label, statusText);
            // setBackgroundTintList exists from API 21, so on older builds the bars keep their
            // layout colours and only the alpha change applies.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.viewBar1.setBackgroundTintList(ColorAdapters.convertColorToColorStateList(bar1Tint));
                this.viewBar2.setBackgroundTintList(ColorAdapters.convertColorToColorStateList(bar2Tint));
                this.viewBar3.setBackgroundTintList(ColorAdapters.convertColorToColorStateList(bar3Tint));
                this.viewBar4.setBackgroundTintList(ColorAdapters.convertColorToColorStateList(bar4Tint));
                this.viewBar5.setBackgroundTintList(ColorAdapters.convertColorToColorStateList(bar5Tint));
            }
            // View.setAlpha needs API 11; below it the bars keep their existing opacity.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.viewBar1.setAlpha(bar1Alpha);
                this.viewBar2.setAlpha(bar2Alpha);
                this.viewBar3.setAlpha(bar3Alpha);
                this.viewBar4.setAlpha(bar4Alpha);
                this.viewBar5.setAlpha(bar5Alpha);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings has consumed the bits set by setOrder or
        // invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 108 is accepted, the same id setOrder notifies with; any other id returns false.
        if (108 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
    }

    @Override
    public void setOrder(Order Order) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 1
        // reads this order or a later one.
        this.order = Order;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
