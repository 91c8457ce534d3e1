/*
 * Binds a checkout layout so that the scroll view and the progress bar swap visibility according
 * to the view model's processing state. setViewModel registers the view model as observed object
 * 0, so its change notifications reach onFieldChange and then onOrderChanged. That method sets
 * dirty bits and returns true. executeBindings reads isProcessing once, then shows the progress
 * bar while processing and the scroll view otherwise. The currency and click listener are stored
 * but trigger no rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import checkout.CheckoutViewModel;
import me.codeline.toothpick.data.model.user.Currency;

public class CheckoutOrderBinding extends CurrencyBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(me.codeline.toothpick.R.id.containerOnline, 3);
    viewsWithIds.put(me.codeline.toothpick.R.id.pay_offline, 4);
    viewsWithIds.put(me.codeline.toothpick.R.id.recyclerViewOnline, 5);
    viewsWithIds.put(me.codeline.toothpick.R.id.your_order_will_be_delivered_title, 6);
    viewsWithIds.put(me.codeline.toothpick.R.id.recyclerViewInstallment, 7);
    viewsWithIds.put(me.codeline.toothpick.R.id.tv_order_summary, 8);
    viewsWithIds.put(me.codeline.toothpick.R.id.recyclerViewCashOnDelivery, 9);
    viewsWithIds.put(me.codeline.toothpick.R.id.txt, 10);
    viewsWithIds.put(me.codeline.toothpick.R.id.recyclerViewWallet, 11);
  }

  /**
   * Bits used: 0x1 means the view model was replaced or wholly changed, 0x8 means its field with
   * id 97 changed, and 0x10 is the full invalidate. Bits 0x20 to 0x100 record which branch of the
   * processing check was taken.
   */
  private long dirtyFlags = -1;

  public CheckoutOrderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }

  private CheckoutOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the one observed slot, which setViewModel uses as index 0.
    super(bindingComponent, root, 1 ,(ConstraintLayout)bindings[3] ,(FrameLayout)bindings[0] ,(ProgressBar)bindings[2] ,(TextView)bindings[4] ,(RecyclerView)bindings[9] ,(RecyclerView)bindings[7] ,(RecyclerView)bindings[5] ,(RecyclerView)bindings[11] ,(NestedScrollView)bindings[1] ,(TextView)bindings[8] ,(TextView)bindings[10] ,(TextView)bindings[6] 
        );
    this.loadingContainer.setTag(null);
    this.progressBar.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    CheckoutViewModel order = this.viewModel;

    boolean orderProcessing = false;

    int progressBarVisibility = 0;

    int scrollViewVisibility = 0;

    // 0x19 = 0x1 | 0x8 | 0x10, so a new view model, a change to its id-97 property or a full
    // invalidate each recompute both visibilities.
    if ((dirtyFlags & 0x19L) != 0) {
            // A null view model leaves orderProcessing false, so the scroll view shows and the
            // progress bar hides.
            if (order != null) {
                // read CheckoutViewModel.isProcessing
                orderProcessing = order.isProcessing();
            }
        if((dirtyFlags & 0x19L) != 0) {
            if(orderProcessing) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }


            // read (!CheckoutViewModel.isProcessing) ? (View.VISIBLE) : (View.GONE)
            scrollViewVisibility = ((!orderProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (CheckoutViewModel.isProcessing) ? (View.VISIBLE) : (View.GONE)
            progressBarVisibility = ((orderProcessing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: when isProcessing is true, the progress bar gets VISIBLE (0) and the scroll view
    // gets GONE (8); when it is false the two values swap.
    if ((dirtyFlags & 0x19L) != 0) {

        this.progressBar.setVisibility((progressBarVisibility));
        this.scrollView.setVisibility((scrollViewVisibility));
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
    boolean variableSet = true;
    if (187 == variableId) {
      setViewModel((CheckoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is 0x10, which lies inside the 0x19 mask, so a full invalidate reaches both view
        // updates.
        dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onOrderChanged((CheckoutViewModel) variable, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 signals that the whole object changed and id 97 a single property. Both set a bit
   * and return true so a rebind is scheduled; any other id is ignored and returns false.
   */
  private boolean onOrderChanged(CheckoutViewModel Order, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 97) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setCurrency(Currency Currency) {
    // Sets the field without a dirty bit or rebind, since nothing in executeBindings reads the
    // currency.
    this.currency = Currency;
  }
  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
  }
  @Override
  public void setViewModel(CheckoutViewModel ViewModel) {
    // Registers the new view model as observed slot 0, replacing the previous one, before the
    // field is overwritten.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }
}
