/*
 * Binds up to eight values to a card with two icons, text fields and an action button. Each setter
 * stores its value, sets its own bit in dirtyFlags and requests a rebind. executeBindings then
 * updates only the views whose bit, or the invalidate bit 0x100, is set. Clicks reach the card
 * directly and reach the action button through a reusable ClickListenerImpl wrapper.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ColorAdapters;
import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;

public class CardButtonBinding extends FinanceViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The background view has no binding expression, so it is found by id and placed in slot 6.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.background, 6);
    }

    private final CardView cardView;
    /**
     * Bits: icon 1, background 2, title 4, count 8, clickListener 16, badgeCount 32, subtitle 64,
     * footer 128, invalidate-all 256 (0x100). Each mask in executeBindings is one of these bits
     * ORed with 0x100.
     */
    private long dirtyFlags;
    private ClickListenerImpl clickListenerImpl;

    public CardButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setCount(int count) {
        // Example: setCount(3) sets bit 8, so the next pass matches only mask 0x108 and the action
        // button's tag becomes 3. No other view is touched.
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared together under the lock, so a setter called meanwhile sets its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Drawable icon = this.icon;
        Drawable background = this.background;
        String title = this.title;
        int count = this.count;
        View.OnClickListener clickListener = this.clickListener;

        Integer badgeCount = this.badgeCount;
        String subtitle = this.subtitle;
        String footer = this.footer;

        ClickListenerImpl clickListenerImpl = null;
        // The wrapper is made once and reused. A null listener skips this block and leaves the
        // local null.
        if ((0x110L & dirtyFlags) != 0) {
            if (clickListener != null) {
                if (this.clickListenerImpl == null) {
                    ClickListenerImpl tmp = new CardButtonBinding.ClickListenerImpl();
                    this.clickListenerImpl = tmp;
                }
                clickListenerImpl = this.clickListenerImpl.setListener(clickListener);
            }
        }

        if ((0x120L & dirtyFlags) != 0) {
            // setBackgroundTintList exists from API 21, so older devices skip the colour derived
            // from badgeCount.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorAdapters.getColorStateList(badgeCount));
            }
        }
        if ((0x108L & dirtyFlags) != 0) {
            // The int is boxed to an Integer to be stored as the view tag.
            this.actionButton.setTag(count);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextBindingAdapter.setText(this.actionButton, footer);
        }
        // The action button gets the wrapper and the card gets the raw listener, so both forward
        // to the same handler, and a null listener clears both.
        if ((0x110L & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(clickListenerImpl);
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextBindingAdapter.setText(this.primaryText, subtitle);
        }
        if ((0x102L & dirtyFlags) != 0) {
            // background fills leadingIcon and icon fills trailingIcon; each is redrawn only when
            // its own bit or the invalidate bit is set.
            ViewBindings.bindDrawable(this.leadingIcon, background);
        }
        if ((0x101L & dirtyFlags) != 0) {
            ViewBindings.bindDrawable(this.trailingIcon, icon);
        }
        if ((0x104L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.footerText, title);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(179);
        super.requestRebind();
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
        if (74 == variableId) {
            // Casting to int unboxes the value, so null passed for id 74 throws
            // NullPointerException. The other ids cast to reference types and pass null through to
            // their setters.
            setCount((int) variable);
        }
        else if (75 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (179 == variableId) {
            setTitle((String) variable);
        }
        else if (19 == variableId) {
            setFooter((String) variable);
        }
        else if (20 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (53 == variableId) {
            setSubtitle((String) variable);
        }
        else if (73 == variableId) {
            setBackground((Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone satisfies every mask, so one pass refreshes all
            // views.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFooter(String footer) {
        this.footer = footer;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    private CardButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView root and slot 6 the id-only background layout. The remaining
        // slots go to the base class in the order its constructor declares.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (Button) bindings[5], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        // All bits are set briefly. invalidateAll below replaces them with 0x100, so the first
        // pass binds every view.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.primaryText.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards clicks to its current delegate. setListener replaces the delegate and returns null
     * when given null, so no empty wrapper is installed.
     */
    public static class ClickListenerImpl implements View.OnClickListener {

        private View.OnClickListener delegate;

        public CardButtonBinding.ClickListenerImpl setListener(View.OnClickListener listener) {
            delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            delegate.onClick(v);
        }
    }
}
