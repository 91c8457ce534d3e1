/*
 * Binds a list screen inside a coordinator layout to an InquiryViewModel, driving progress bar,
 * recycler and content layout visibility from its loading state. setViewModel and observed
 * property changes OR bits into dirtyFlags and request a rebind; executeBindings takes and clears
 * them and updates only the views whose bits are set. Bit 0x1 marks the model being set or its
 * field index 0 changing, 0x4 and 0x8 two single properties, and 0x10 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.detail.InquiryViewModel;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.R;

public class CoordinatorListBinding extends ToolbarListBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Places the app bar, toolbar and swipe refresh layout in slots 4, 5 and 6 of the array that
   * mapBindings returns.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.app_bar_layout, 4);
    viewsWithIds.put(R.id.toolbar, 5);
    viewsWithIds.put(R.id.swipe_refresh_layout, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before any
   * binding pass.
   */
  private long dirtyFlags = -1L;

  private final CoordinatorLayout coordinatorLayout;

  public CoordinatorListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private CoordinatorListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the coordinator root and slots 1 to 3 are the recycler, progress bar and content
    // layout; the 1 is the observed-field count, used only by the view model.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[6]
        , (Toolbar) bindings[5]
        );
    this.contentLayout.setTag(null);
    this.progressBar.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so 0x10 alone marks everything dirty; both masks in
        // executeBindings include it.
        dirtyFlags = 0x10L;
    }
    requestRebind();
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
    boolean variableSet = true;
    // Only id 187 is accepted; any other id returns false and changes nothing.
    if (187 == variableId) {
      setViewModel((InquiryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int localFieldIndex) {
    switch (localFieldId) {
        case 0 :
            return onProgressStateChanged((InquiryViewModel) variable, localFieldIndex);
    }
    return false;
  }

  /**
   * Index 0 sets 0x1, refreshing every view; 97 sets 0x4, reaching only the progress bar and
   * recycler; 160 sets 0x8, reaching only the content layout; other indexes return false.
   */
  private boolean onProgressStateChanged(InquiryViewModel InquiryViewModel, int localFieldIndex) {
    switch (localFieldIndex) {
        case 0 :
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        case 97 :
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        case 160 :
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void setViewModel(InquiryViewModel viewModel) {
    // Moves observation to the new model before storing it, so its later property changes arrive
    // through onFieldChange as local field 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so changes made during this pass set fresh bits
    // and cause another pass rather than being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    InquiryViewModel viewModel = this.viewModel;
    boolean viewModelIsLoading = false;
    int progressBarVisible21024VisibleView512Gone = 0;
    boolean viewModelLoading = false;
    int recyclerViewVisibleViewVisibleViewGone = 0;
    int contentLayoutVisibleViewGone = 0;

    // 0x1d is 0x1|0x4|0x8|0x10. Example: after only property 97 changes the flags are 0x4; 0x4 &
    // 0x15 is non-zero so the progress bar and recycler update, while 0x4 & 0x19 is zero so the
    // content layout keeps its visibility.
    if ((dirtyFlags & 0x1dL) != 0) {





        if ((dirtyFlags & 0x15L) != 0) {

                // A null model reads as not loading, leaving the progress bar gone and the
                // recycler visible.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                progressBarVisible21024VisibleView512Gone = viewModelLoading ? View.VISIBLE : View.GONE;
                recyclerViewVisibleViewVisibleViewGone = viewModelLoading ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // This flag comes from isLoading rather than getLoading and shows the content
                // layout while true; a null model leaves it gone.
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                contentLayoutVisibleViewGone = viewModelIsLoading ? View.VISIBLE : View.GONE;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {

        this.contentLayout.setVisibility(contentLayoutVisibleViewGone);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.progressBar.setVisibility(progressBarVisible21024VisibleView512Gone);
        this.recyclerView.setVisibility(recyclerViewVisibleViewVisibleViewGone);
    }
  }
}
