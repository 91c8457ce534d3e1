/*
 * Binds the main screen's app bar, title container, toolbar, bottom navigation and fragment host
 * to the parent's fields. No view depends on a variable. The binding pass only clears the dirty
 * flag, setVariable rejects every id, and setClickListener stores the listener without scheduling
 * a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.codeline.toothpick.R;

public class MainActivityBinding extends MainBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 to 5 come from these ids; the constructor reads slot 0 as the root layout.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.app_bar_layout, 1);
    viewsWithIds.put(R.id.containerTitle, 2);
    viewsWithIds.put(R.id.toolbar, 3);
    viewsWithIds.put(R.id.nav_view, 4);
    viewsWithIds.put(R.id.fragment_video, 5);
  }

  private long dirtyFlags = -1;

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must follow the parent's parameter order, and each slot is cast to the type the
    // parent expects; for example, slot 5 becomes the fragment container.
    super(bindingComponent, root, 0, (AppBarLayout)bindings[1] ,(LinearLayout)bindings[2] ,(ConstraintLayout)bindings[0] ,(FragmentContainerView)bindings[5] ,(BottomNavigationView)bindings[4] ,(Toolbar)bindings[3] 
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clearing is enough because no expression is bound; afterwards hasPendingBindings reports
    // false until invalidateAll runs again.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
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

  public boolean setVariable(int variableId, Object variable)  {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true; 2 is the full-invalidate bit.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
 }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    // No dirty bit and no rebind, so setting the listener changes no view here.
    this.clickListener = ClickListener;
  }
}
