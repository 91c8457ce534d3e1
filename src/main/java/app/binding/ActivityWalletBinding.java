/*
 * Binds two included wallet cards, a click listener and two Boolean row switches to the wallet
 * layout. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits and updates the listeners and the visibility of the two
 * button-and-list pairs whose bits are set. It then runs the pending bindings of both included
 * cards. The cards are tied to this binding as observed local fields and in invalidateAll,
 * hasPendingBindings and setLifecycleOwner, so they refresh, report and observe together with the
 * parent; the view model is only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wallet.viewmodel.WalletViewModel;
import me.codeline.toothpick.R;

/**
 * Binds the wallet screen: two included view_wallet cards (contact and Toothpick wallet) inside the
 * content frame, the orders and refunds lists and their "view all" buttons. The buttons and lists
 * are found by id because the screen tells the buttons apart by id; isLoading (the screen sets it
 * when there are orders) shows the orders row and hasItems the refunds row. Dirty bits: 0x1 and
 * 0x2 the included cards, 0x4 click listener, 0x8 isLoading, 0x10 hasItems, 0x20 full rebind.
 */
public class ActivityWalletBinding extends DualListBinding {

  /**
   * Describes where the two included layouts go.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the ten binding slots. Both view_wallet includes sit inside slot 1, the content
    // frame, and their bindings fill slots 2 and 3 in that order: contactWallet first, then
    // toothpickWallet.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1,
        new String[] {"view_wallet", "view_wallet"},
        new int[] {2, 3},
        new int[] {R.layout.view_wallet, R.layout.view_wallet});
    // Maps the remaining id-only views to slots 4 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.button_view_orders, 6);
    sViewsWithIds.put(R.id.button_view_refund, 7);
    sViewsWithIds.put(R.id.recycler_view_orders, 8);
    sViewsWithIds.put(R.id.recycler_view_refunds, 9);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  // listeners
  private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

  public ActivityWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, the content frame, the two included cards and six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two included bindings are the observed local fields 0 and 1.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (WalletItemBinding) bindings[2]
        , (WalletItemBinding) bindings[3]
        );
    // Marks each card as contained in this binding, so a rebind the card asks for goes through
    // this one.
    setContainedBinding(this.contactWallet);
    this.contentFrame.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toothpickWallet);
    setRootTag(root);
    // Sets the full-rebind bit and invalidates both cards for the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone matches all three masks in executeBindings (0x24, 0x28 and 0x30).
        mDirtyFlags = 0x20L;
    }
    // The cards keep their own dirty flags, so the parent's bit does not cover them and each must
    // be invalidated here.
    contactWallet.invalidateAll();
    toothpickWallet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A card with pending work counts as pending for the whole screen, even when this binding's
    // own bits are clear.
    if (contactWallet.hasPendingBindings()) {
      return true;
    }
    if (toothpickWallet.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type throws ClassCastException.
    if (187 == variableId) {
      setViewModel((WalletViewModel) variable);
    }
    else if (96 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (79 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else if (84 == variableId) {
      setHasItems((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WalletViewModel ViewModel) {
    // No expression reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    // Stored before the bit is set, so the rebind the bit triggers sees the new listener.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
    // A null here is allowed; executeBindings unboxes it to false and hides the orders row.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setHasItems(@Nullable java.lang.Boolean HasItems) {
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each card gets the same lifecycle owner as the parent, so cards and parent observe under one
    // lifecycle.
    contactWallet.setLifecycleOwner(lifecycleOwner);
    toothpickWallet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is contactWallet and 1 is toothpickWallet, following the order of the
    // superclass slots; any other id is not observed and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeContactWallet((WalletItemBinding) object, fieldId);
      case 1 :
        return onChangeToothpickWallet((WalletItemBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContactWallet(WalletItemBinding ContactWallet, int fieldId) {
    // Only field id 0 of the card marks it changed; any other id returns false and leaves the
    // flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToothpickWallet(WalletItemBinding ToothpickWallet, int fieldId) {
    // Same rule as for the contact card, with bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs mid-pass keeps its bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
    java.lang.Boolean isLoading = mIsLoading;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
    int isLoadingViewVISIBLEViewGONE = 0;
    java.lang.Boolean hasItems = mHasItems;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasItems = false;
    int hasItemsViewVISIBLEViewGONE = 0;

    // 0x24 is click listener or full rebind. A null listener leaves the local null, which clears
    // both buttons' listeners. Otherwise the single wrapper is created on first use and repointed
    // at each new listener.
    if ((dirtyFlags & 0x24L) != 0) {

        if (clickListener != null) {
          // read clickListener::onClick
          clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
        }
    }
    // 0x28 is isLoading or full rebind. Worked case: setIsLoading(true) gives VISIBLE, while false
    // or null gives GONE.
    if ((dirtyFlags & 0x28L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading); null hides the row
        androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        // read isLoading ? View.VISIBLE : View.GONE
        isLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x30 is hasItems or full rebind, unboxed the same way: only true shows the refunds row.
    if ((dirtyFlags & 0x30L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(hasItems); null hides the row
        androidxDatabindingViewDataBindingSafeUnboxHasItems = androidx.databinding.ViewDataBinding.safeUnbox(hasItems);
        // read hasItems ? View.VISIBLE : View.GONE
        hasItemsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHasItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x24L) != 0) {

      // Both buttons share the wrapper, so the screen's listener tells them apart by view id.
      this.button1.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
      this.button18.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      // The first button and the orders list share one visibility value, so they show and hide as
      // a pair.
      this.button1.setVisibility(isLoadingViewVISIBLEViewGONE);
      this.ordersList.setVisibility(isLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The second button and the refunds list likewise move together.
      this.button18.setVisibility(hasItemsViewVISIBLEViewGONE);
      this.refundsList.setVisibility(hasItemsViewVISIBLEViewGONE);
    }
    // Runs on every pass, whatever bits were set, so each card's pending work is done in the same
    // pass as the parent's.
    executeBindingsOn(contactWallet);
    executeBindingsOn(toothpickWallet);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // A null value returns null, so the caller can install the result directly as the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the stored listener; the wrapper is only installed while that listener is
      // non-null.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contactWallet
      flag 1 (0x2L): toothpickWallet
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): isLoading
      flag 4 (0x10L): hasItems
      flag 5 (0x20L): null
  flag mapping end*/
}
