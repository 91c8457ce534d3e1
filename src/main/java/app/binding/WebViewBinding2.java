/*
 * Binds a screen made of a coordinator layout holding an app bar, toolbar and WebView, with no
 * bindable variables. The static id map lets mapBindings place the three child views in slots 1 to
 * 3, with the root in slot 0, and the constructor hands them to the parent binding. Because
 * nothing is bound, executeBindings only clears the dirty state, and setVariable and onFieldChange
 * return false for every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.R;

public class WebViewBinding2 extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts at -1, all bits set, and invalidateAll in the constructor resets it to 1. Either
     * value makes hasPendingBindings report true until the next executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.webview, 3);
    }

    public WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id, so any attempt to set a variable on this layout is reported as
     * not applied.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed field count is 0, consistent with onFieldChange never handling a change.
        super(bindingComponent, root, 0, (AppBarLayout)bindings[1], (Toolbar)bindings[2], (WebView)bindings[3]);
        this.coordinatorLayout = (CoordinatorLayout)bindings[0];
        this.coordinatorLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
