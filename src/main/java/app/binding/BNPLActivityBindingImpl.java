/*
 * Binds a screen's views to a BNPLActivityViewModel and a click listener. Setters and observable
 * change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose bits are dirty. The view model's loading flag
 * decides whether the list or the shimmer shows, and while not loading a zero result count shows
 * the content layout. The click listener goes straight to the image and search icon, and to the
 * back button through a reused BNPLClickDelegate. Each read and write of mDirtyFlags happens under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.viewmodel.bnpl.BNPLActivityViewModel;

public class BNPLActivityBindingImpl extends BnplActivityBinding {

  private static final IncludedLayouts includes = null;

  /**
   * Maps layout ids of views reached by id rather than by binding tag to their slots, 10 to 14, in
   * the 15-slot bindings array that mapBindings fills.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.app_bar_layout, 10);
    viewIdMap.put(R.id.toolbar, 11);
    viewIdMap.put(R.id.search, 12);
    viewIdMap.put(R.id.recycler_view_status, 13);
    viewIdMap.put(R.id.swipe_refresh_layout, 14);
  }

  /**
   * Starts with every bit set so hasPendingBindings reports true at once; the constructor's
   * invalidateAll then narrows it to the full-refresh bit 0x10, which each of the masks 0x1d, 0x15
   * and 0x12 includes.
   */
  private long mDirtyFlags = -1;

  /**
   * Created on first need and kept across passes, so the back button keeps one wrapper instance
   * while the listener it forwards to can change.
   */
  private BNPLClickDelegate listenerDelegate;


  private final LinearLayout container2;
  private final FrameBinding includedOne;
  private final FrameBinding includedTwo;
  
  

  public BNPLActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 15 slots from the view tree; the private constructor then casts each slot
    // to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap ));
  }
  private BNPLActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (AppBarLayout) bindings[10]
      , (LinearLayout) bindings[3]
      , (ImageView) bindings[2]
      , (AppCompatImageButton) bindings[7]
      , (ImageView) bindings[1]
      , (FrameLayout) bindings[0]
      , (RecyclerView) bindings[4]
      , (RecyclerView) bindings[13]
      , (SearchView) bindings[12]
      , (ShimmerFrameLayout) bindings[5]
      , (SwipeRefreshLayout) bindings[14]
      , (Toolbar) bindings[11]
      );
    // Bound views have their binding tags cleared once mapping has found them; views reached by id
    // through viewIdMap need no such step.
    this.contentLayout.setTag(null);
    this.imageView.setTag(null);
    this.backButton.setTag(null);
    this.searchIcon.setTag(null);
    this.container.setTag(null);
    this.container2 = (LinearLayout) bindings[6];
    this.container2.setTag(null);
    // Each included layout gets its own FrameBinding only when its slot was filled; otherwise the
    // field stays null.
    this.includedOne = (bindings[8] != null) ? FrameBinding.bind((View) bindings[8]) : null;
    this.includedTwo = (bindings[9] != null) ? FrameBinding.bind((View) bindings[9]) : null;
    this.recyclerView.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    // invalidateAll comes last so the first pass sees every view field already assigned.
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
    // Id 96 matches the id setClickListener announces and 187 the one setViewModel announces; any
    // other id returns false so the caller knows the variable does not belong here.
    if (96 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (187 == variableId) {
      setViewModel((BNPLActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, since 0x10 alone lies in every view mask and so rebuilds all
      // views on the next pass.
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  /**
   * Field 0, the whole object, sets bit 1 like setViewModel; field 97 sets bit 4, which reaches
   * the loading visibilities and the content layout; field 120 sets bit 8, which reaches only the
   * content layout. Returning true tells the caller a rebind is due.
   */
  private boolean onChangeViewModel(BNPLActivityViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    else if (fieldId == 97) {
      synchronized (this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    else if (fieldId == 120) {
      synchronized (this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model registered by setViewModel, is observed; callbacks for
    // any other slot return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((BNPLActivityViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }
  @Override
  public void setViewModel(BNPLActivityViewModel ViewModel) {
    // Registering under local field 0 moves the change listener from the previous view model to
    // this one, so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a change arriving during this pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int contentLayoutViewGONEContentLa = 0;
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean loading = false;
    boolean notLoading = false;
    boolean emptyContentLayoutSetVisibilit = false;
    int loadingShimmerLayoutVISIBLESh = 0;
    BNPLClickDelegate listenerDelegateViewViewOnClickListener10 = null;
    BNPLActivityViewModel viewModel = this.viewModel;
    int loadingShimmerLayoutVISIBLESh0 = 0;

    // Loading is read when bit 1, 4, 8 or the full refresh is dirty; with a null view model it
    // stays false.
    if (((dirtyFlags & 0x1dL) != 0)) {
          if (viewModel != null) {
            // read viewModel.loading
            loading = viewModel.isLoading();
          }
        if((dirtyFlags & 0x15L) != 0) {
          if(loading) {
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x1000L;
          }
          else {
              dirtyFlags |= 0x20L;
              dirtyFlags |= 0x800L;
          }
        }
        if((dirtyFlags & 0x15L) != 0) {
            // the shimmer replaces the list while loading
            loadingShimmerLayoutVISIBLESh = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            loadingShimmerLayoutVISIBLESh0 = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x100 is set only in this local copy and marks that the result count must be read.
        notLoading = !loading;
        if(notLoading) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
    }
    // the result count is only read while not loading
    if ((dirtyFlags & 0x100L) != 0) {
      // A null view model counts as zero results. Example: not loading with 0 results makes the
      // content layout VISIBLE; with 3 results it is GONE.
      emptyContentLayoutSetVisibilit = ((viewModel != null) ? viewModel.getResultCount() : 0) == 0;
    }
    if (((dirtyFlags & 0x1dL) != 0)) {
      // While loading, the empty state is forced off, so the content layout is GONE whatever the
      // count.
      if (!notLoading) {
        emptyContentLayoutSetVisibilit = false;
      }
      if (emptyContentLayoutSetVisibilit) {
          dirtyFlags |= 0x400L;
      }
      else {
          dirtyFlags |= 0x200L;
      }
      contentLayoutViewGONEContentLa = ((emptyContentLayoutSetVisibilit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // With a null listener no delegate is touched, the back button receives null, and the image
    // and search icon receive the null directly.
    if ((dirtyFlags & 0x12L) != 0) {
      if (clickListener != null) {
        if (this.listenerDelegate == null) {
          this.listenerDelegate = new BNPLClickDelegate();
        }
        listenerDelegateViewViewOnClickListener10 = this.listenerDelegate.setDelegate(clickListener);
      }
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      this.contentLayout.setVisibility(contentLayoutViewGONEContentLa);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.imageView.setOnClickListener(clickListener);
      // Only the back button goes through the delegate; the other two views hold the listener
      // itself.
      this.backButton.setOnClickListener(listenerDelegateViewViewOnClickListener10);
      this.searchIcon.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      this.recyclerView.setVisibility(loadingShimmerLayoutVISIBLESh);
      this.shimmerLayout.setVisibility(loadingShimmerLayoutVISIBLESh0);
    }
  }
  // Reused wrapper that forwards clicks to the bound listener.
  public static class BNPLClickDelegate implements android.view.View.OnClickListener{
    private View.OnClickListener delegate;

    public BNPLClickDelegate setDelegate( View.OnClickListener delegate) {
      this.delegate = delegate;
      // Returning null for a null listener lets the caller pass the result straight to
      // setOnClickListener to clear a handler.
      return (delegate == null) ? null: this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0);
    }
  }
}
