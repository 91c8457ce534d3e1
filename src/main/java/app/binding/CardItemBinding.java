/*
 * Binds a card layout that has no variables. It locates five views through the id table and the
 * root, hands them to the parent, and its binding pass only clears the dirty flag. setVariable
 * rejects every id and field changes are ignored, so the only state is the single pending bit that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class CardItemBinding extends ContentBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 to 4 come from these ids; slot 0 is the root layout, which the constructor reads
   * directly.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.card_view, 1);
    viewsWithIds.put(com.firebase.ui.auth.R.id.image, 2);
    viewsWithIds.put(R.id.text_name, 3);
    viewsWithIds.put(R.id.text_type, 4);
  }

  private long dirtyFlags = -1;

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 to 4 are cast only to View, so they work with any view type in the layout.
    super(bindingComponent, root, 0, (FrameLayout)bindings[1] ,(View)bindings[2] ,(ConstraintLayout)bindings[0] ,(View)bindings[3] ,(View)bindings[4] 
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No view depends on a variable, so the pass just clears the pending state; hasPendingBindings
    // then reports false until invalidateAll runs again.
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
    // Always false, because this layout takes no variables.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true and lets the next pass run.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
 }

  
}
