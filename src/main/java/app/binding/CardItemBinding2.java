/*
 * Binds a card item layout whose only bound behavior is the click listener on the title text,
 * routed through a reused CardClickDelegate. It has two observable slots, a SessionViewModel at
 * local field 0 and a HubSectionProvider at 1, whose whole-object changes set dirty bits 1 and 2.
 * The listener setter sets bit 4 and invalidateAll sets bit 8. executeBindings snapshots and
 * clears the bits under the lock, then rebinds the listener when bit 4 or 8 is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hub.HubSectionProvider;
import app.session.SessionViewModel;

import me.codeline.toothpick.R;

public class CardItemBinding2 extends ItemBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Views reached by id rather than by binding tag, at slots 2 to 5 of a 6-slot array.
    viewIdMap.put(R.id.recycler_view, 2);
    viewIdMap.put(R.id.card, 3);
    viewIdMap.put(io.sentry.android.R.id.title, 4);
    viewIdMap.put(R.id.sub_title, 5);
  }

  private long mDirtyFlags = -1;

  private CardClickDelegate clickListener3;


  private final ConstraintLayout rootLayout;

  public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap ));
  }
  private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (androidx.cardview.widget.CardView) bindings[3]
      , (TextView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (TextView) bindings[5]
      , (TextView) bindings[4]
      );
    // Only the title text and root carry binding tags to clear; the views in viewIdMap were found
    // by id.
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 96, the one setClickListener announces, is accepted; other ids return false.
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
      // Bit 8 lies in the 0xc mask, so a full invalidation rebinds the click listener.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  /**
   * Only field 0, a change of the whole observed object, maps to a dirty bit; other field ids
   * return false and cause no rebind.
   */
  private boolean onChangeModel(SessionViewModel Model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    else {
      return false;
    }
  }

  private boolean onChangeAction(HubSectionProvider Action, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are the two local fields declared by the count of 2 passed to the super
    // constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((SessionViewModel) object, fieldId);
      case 1 :
        return onChangeAction((HubSectionProvider) object, fieldId);
    }
    return false;
  }

  @Override
  public void setItem(SessionViewModel Item) {
    // Stores the item without setting a dirty bit or requesting a rebind, and executeBindings does
    // not read it.
    this.item = Item;
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    CardClickDelegate clickListenerViewViewOnClickListener30 = null;

    // Example: after setClickListener(l) the flags hold 4, 4 & 0xc is nonzero, so the delegate is
    // made once and pointed at l; a later null listener leaves the title text with none.
    if ((dirtyFlags & 0xcL) != 0) {
      if (clickListener != null) {
        if (this.clickListener3 == null) {
          this.clickListener3 = new CardClickDelegate();
        }
        clickListenerViewViewOnClickListener30 = this.clickListener3.setDelegate(clickListener);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleText.setOnClickListener(clickListenerViewViewOnClickListener30);
    }
  }
  // Reused wrapper that forwards clicks to the bound listener.
  public static class CardClickDelegate implements android.view.View.OnClickListener{
    private View.OnClickListener delegate;

    public CardClickDelegate setDelegate( View.OnClickListener delegate) {
      this.delegate = delegate;
      // A null result lets the caller clear the view's listener with the same value.
      return (delegate == null) ? null: this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0);
    }
  }
}
