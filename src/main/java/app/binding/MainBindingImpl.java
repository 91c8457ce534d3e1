/*
 * Binds the main screen layout to a CartViewModel2 and a click listener. Setters and view model
 * property changes OR bits into dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, reads only the view model flags those bits touch, and turns
 * them into VISIBLE (0) or GONE (8) for four views. The listener is wrapped in one reused
 * ClickHandler that is set on five views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import shop.CartViewModel2;
import me.codeline.toothpick.R;

public class MainBindingImpl extends MainLayoutBinding  {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.drawer_layout, 10);
    viewsWithIds.put(R.id.app_bar_layout, 11);
    viewsWithIds.put(R.id.collapsing_toolbar_layout, 12);
    viewsWithIds.put(R.id.collapsing_content, 13);
    viewsWithIds.put(R.id.categories_container, 14);
    viewsWithIds.put(R.id.rv_categories, 15);
    viewsWithIds.put(R.id.types_container, 16);
    viewsWithIds.put(R.id.rv_sub_categories, 17);
    viewsWithIds.put(R.id.toolbar, 18);
    viewsWithIds.put(R.id.suppliers, 19);
    viewsWithIds.put(R.id.supplier_arrow, 20);
    viewsWithIds.put(R.id.recycler_view_card, 21);
    viewsWithIds.put(R.id.list_container, 22);
    viewsWithIds.put(R.id.search_text, 23);
    viewsWithIds.put(R.id.recycler_view, 24);
    viewsWithIds.put(R.id.add_to_cart_container, 25);
    viewsWithIds.put(R.id.cart_badge, 26);
    viewsWithIds.put(R.id.nav_view, 27);
    viewsWithIds.put(R.id.search_container, 28);
    viewsWithIds.put(R.id.search, 29);
    viewsWithIds.put(R.id.main_frame_layout, 30);
  }
  /**
   * Bits: 0x1 means a new view model or all its properties changed, and 0x2 means the click
   * listener. 0x4, 0x8, 0x10 and 0x20 are view model property ids 164, 97, 166 and 161, and 0x40
   * is a full invalidation. Higher bits are set only inside executeBindings. Starting at -1 keeps
   * a bind pending before anything is set.
   */
  private long dirtyFlags = -1;

  public MainBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    // Uses 31 slots, one more than the highest index, 30, in viewsWithIds. Indices below 10 are
    // not in that map.
    this(component, root, ViewDataBinding.mapBindings(component, root, 31, includes, viewsWithIds));
  }
  private MainBindingImpl.ClickHandler clickHandler;

  @Override
  protected void executeBindings() {
    long flags;
    // Copying and clearing under the lock means changes that arrive during the pass set fresh bits
    // and schedule another pass instead of being lost.
    synchronized (MainBindingImpl.this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    CartViewModel2 viewModel = mViewModel;
    // These default to false and 0. A group whose bits are clean keeps these values, but the
    // checks at the end also leave its views alone.
    boolean viewModelIsList = false;
    boolean viewModelIsSupplier = false;
    MainBindingImpl.ClickHandler clickHandler = null;
    boolean viewModelCategoryLoading = false;
    boolean viewModelIsSearch = false;
    boolean viewModelIsNotList = false;
    int viewModelSupplierArrowVisibility = 0;
    int viewModelListContainerVisibility = 0;
    int viewModelSearchContainerVisibility = 0;
    int viewModelSuppliersVisibility = 0;

    // 0x42 means the listener changed or a full invalidation happened. With a null listener,
    // clickHandler stays null and the five views below get their listener cleared.
    if ((flags & 0x42L) != 0) {
      if (clickListener != null) {
          // the handler is created once and reused
          if (this.clickHandler == null) {
              this.clickHandler = new MainBindingImpl.ClickHandler();
          }
        clickHandler = this.clickHandler.withListener(clickListener);
      }
    }
    // 0x7d is every input bit except the listener's, so any view model change enters here.
    if ((flags & 0x7dL) != 0) {


      // 0x59 covers a new view model (0x1), ids 97 (0x8) and 166 (0x10), and full invalidation. A
      // null view model leaves the flag false.
      if ((flags & 0x59L) != 0) {

        if (viewModel != null) {
          // read viewModel.isCategoryLoading
          viewModelCategoryLoading = viewModel.isCategoryLoading();
        }
        if ((flags & 0x59L) != 0) {
          // Records the branch taken: 0x100000 when true and 0x80000 when false. The block at the
          // end of this group reads the true bit to decide whether the list flag is needed.
          if(viewModelCategoryLoading) {
            flags |= 0x100000L;
          }
          else {
            flags |= 0x80000L;
          }
        }
      }
      if ((flags & 0x4dL) != 0) {

        if (viewModel != null) {
          // read viewModel.isSearch
          viewModelIsSearch = viewModel.isSearch();
        }
        if ((flags & 0x4dL) != 0) {
          if(viewModelIsSearch) {
            flags |= 0x400L;
          }
          else {
            flags |= 0x200L;
          }
        }
      }
      if ((flags & 0x49L) != 0) {

        if (viewModel != null) {
          // read viewModel.isList
          viewModelIsList = viewModel.isList();
        }
        if ((flags & 0x49L) != 0) {
          if(viewModelIsList) {
            flags |= 0x40000L;
          }
          else {
            flags |= 0x20000L;
          }
        }
        // A shown list gives 0 (VISIBLE), otherwise 8 (GONE). layoutProgress receives this value
        // below.
        viewModelSearchContainerVisibility = viewModelIsList ? 0 : 8;
      }
      // 0x69 covers 0x1, 0x8, 0x20 (id 161) and 0x40. Because 0x8 appears in all four groups, id
      // 97 refreshes every visibility.
      if ((flags & 0x69L) != 0) {

        if (viewModel != null) {
          // read viewModel.isSupplier
          viewModelIsSupplier = viewModel.isSupplier();
        }
        if ((flags & 0x69L) != 0) {
          if(viewModelIsSupplier) {
            flags |= 0x100L;
          }
          else {
            flags |= 0x80L;
          }
        }
      }
    }
    // 0x100500 joins the true branches of isSupplier (0x100), isSearch (0x400) and
    // isCategoryLoading (0x100000). isList is read again only when one of them is true, because
    // each result below is false whenever its first flag is false.
    if ((flags & 0x100500L) != 0) {
      if (viewModel != null) {
        // read viewModel.isList
        viewModelIsList = viewModel.isList();
      }
      if ((flags & 0x49L) != 0) {
        if(viewModelIsList) {
          flags |= 0x40000L;
        }
        else {
          flags |= 0x20000L;
        }
      }
      // When this block is skipped none of the three flags was true, so the results below are
      // false either way.
      viewModelIsNotList = !viewModelIsList;
    }
    if ((flags & 0x69L) != 0) {
      // Worked case: isSupplier true and isList false give true, so layout gets 0 (VISIBLE). With
      // isList true, layout gets 8 (GONE).
      boolean showSuppliers = viewModelIsSupplier ? viewModelIsNotList : false;
      if ((flags & 0x69L) != 0) {
        if(showSuppliers) {
          flags |= 0x10000L;
        }
        else {
          flags |= 0x8000L;
        }
      }
      viewModelSuppliersVisibility = showSuppliers ? 0 : 8;
    }
    if ((flags & 0x4dL) != 0) {
      // headerLayout is shown only while searching with no list shown. isSearch true and isList
      // false give 0; anything else gives 8.
      boolean showListContainer = viewModelIsSearch ? viewModelIsNotList : false;
      if ((flags & 0x4dL) != 0) {
        if(showListContainer) {
          flags |= 0x4000L;
        }
        else {
          flags |= 0x2000L;
        }
      }
      viewModelListContainerVisibility = showListContainer ? 0 : 8;
    }
    if ((flags & 0x59L) != 0) {
      // searchLinearLayout is shown only while isCategoryLoading is true and isList is false.
      boolean showSupplierArrow = viewModelCategoryLoading ? viewModelIsNotList : false;
      if ((flags & 0x59L) != 0) {
        if(showSupplierArrow) {
          flags |= 0x1000L;
        }
        else {
          flags |= 0x800L;
        }
      }
      viewModelSupplierArrowVisibility = showSupplierArrow ? 0 : 8;
    }
    // The same handler instance, or null, goes to all five views, so one listener receives clicks
    // from each of them.
    if ((flags & 0x42L) != 0) {
      this.actionButton.setOnClickListener(clickHandler);
      this.bottomSheet.setOnClickListener(clickHandler);
      this.layout2.setOnClickListener(clickHandler);
      this.searchCountriesCancel.setOnClickListener(clickHandler);
      this.viewButton.setOnClickListener(clickHandler);
    }
    // Each visibility is written only when its group was dirty, so an untouched view keeps its
    // current visibility.
    if ((flags & 0x4dL) != 0) {
      this.headerLayout.setVisibility(viewModelListContainerVisibility);
    }
    if ((flags & 0x69L) != 0) {
      this.layout.setVisibility(viewModelSuppliersVisibility);
    }
    if ((flags & 0x49L) != 0) {
      this.layoutProgress.setVisibility(viewModelSearchContainerVisibility);
    }
    if ((flags & 0x59L) != 0) {
      this.searchLinearLayout.setVisibility(viewModelSupplierArrowVisibility);
    }
  }
  @Override

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for every id, so variables reach this class only through setViewModel and
   * setClickListener.
   */
  public boolean setVariable(int variableId, Object variable)  {
    return false;
  }

  @Override
  public void setViewModel(CartViewModel2 viewModel) {
    // Slot 0 observes the view model, so its property changes come back through onFieldChange.
    updateRegistration(0, viewModel);
    // Bit 0x1 falls inside every view model group, so a new model rereads all four flags.
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    // Only bit 0x2 is set, so the next pass rewires the click listener without reading the view
    // model.
    this.mClickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 appears in every mask in executeBindings, so the next pass rereads all flags and
      // rewrites every bound view.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object component, int fieldId) {
    // Slot 0 is the only observed slot. Any other index returns false and marks nothing.
    switch (index) {
        case 0 :
            return onChangeViewModel((CartViewModel2) component, fieldId);
    }
    return false;
  }
  // maps a changed view model property id to its dirty flag
  private boolean onChangeViewModel(CartViewModel2 viewModel, int fieldId) {
      // Id 0 means every property may have changed, so it reuses bit 0x1 just like a new view
      // model.
      if (fieldId == 0
      ) {
          {
              synchronized(this) {
                dirtyFlags |= 0x1L;
              }
            return true;
          }
      }
      else if (fieldId == 164
      ) {
          {
              synchronized(this) {
                dirtyFlags |= 0x4L;
              }
            return true;
          }
      }
      else if (fieldId == 97
      ) {
          {
              synchronized(this) {
                dirtyFlags |= 0x8L;
              }
            return true;
          }
      }
      else if (fieldId == 166
      ) {
          {
              synchronized(this) {
                dirtyFlags |= 0x10L;
              }
            return true;
          }
      }
      else if (fieldId == 161
      ) {
          {
              synchronized(this) {
                dirtyFlags |= 0x20L;
              }
            return true;
          }
      }
    // Unknown ids return false and leave dirtyFlags unchanged.
    return false;
  }

  private MainBindingImpl(DataBindingComponent component, @NonNull View root, Object[] fieldIds) {
    // The 1 is the local field count, the single observed slot used for the view model. Each cast
    // must match the view type at that slot.
    super(component, root, 1
        , (FrameLayout) fieldIds[25]
        , (FloatingActionButton) fieldIds[8]
        , (AppBarLayout) fieldIds[11]
        , (TextView) fieldIds[26]
        , (CardView) fieldIds[14]
        , (LinearLayout) fieldIds[2]
        , (LinearLayout) fieldIds[13]
        , (CollapsingToolbarLayout) fieldIds[12]
        , (CoordinatorLayout) fieldIds[0]
        , (DrawerLayout) fieldIds[10]
        , (LinearLayout) fieldIds[3]
        , (LinearLayout) fieldIds[5]
        , (ImageButton) fieldIds[1]
        , (RelativeLayout) fieldIds[22]
        , (ProgressBar) fieldIds[6]
        , (FrameLayout) fieldIds[30]
        , (NavigationView) fieldIds[27]
        , (RecyclerView) fieldIds[24]
        , (FrameLayout) fieldIds[21]
        , (RecyclerView) fieldIds[15]
        , (RecyclerView) fieldIds[17]
        , (EditText) fieldIds[29]
        , (ImageButton) fieldIds[9]
        , (RelativeLayout) fieldIds[28]
        , (LinearLayout) fieldIds[4]
        , (TextView) fieldIds[23]
        , (ImageView) fieldIds[20]
        , (TextView) fieldIds[19]
        , (Toolbar) fieldIds[18]
        , (CardView) fieldIds[16]
        , (FloatingActionButton) fieldIds[7]
    );
    this.actionButton.setTag(null);
    this.bottomSheet.setTag(null);
    this.toolbar.setTag(null);
    this.headerLayout.setTag(null);
    this.layout.setTag(null);
    this.layout2.setTag(null);
    this.layoutProgress.setTag(null);
    this.searchCountriesCancel.setTag(null);
    this.searchLinearLayout.setTag(null);
    this.viewButton.setTag(null);
    // The bound views' tags are cleared first. invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }
/**
 * Wraps the current listener, so the views keep one OnClickListener object while the target can
 * change between passes.
 */
public static class ClickHandler implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    public MainBindingImpl.ClickHandler withListener(android.view.View.OnClickListener listener) {
        this.listener = listener;
      // Returns null for a null listener, so the result can be used to clear a view's listener.
      return listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
        this.listener.onClick(view);
    }
}

}
