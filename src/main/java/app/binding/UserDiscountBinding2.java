/*
 * Binds a user discount card: the card shows only when the discount value is non-zero, the title
 * shows the discount message and the label shows the value followed by " % ". The discount is
 * observed, so its changes and setDiscount both set bit 0x1 while invalidateAll sets 0x2, and
 * executeBindings refreshes all three views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.user.UserDiscount;

import adapters.TextBindingAdapter;

public class UserDiscountBinding2 extends UserDiscountBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No view is looked up by id; mapBindings fills slots 0 to 2 with the card, the label view and
   * the title text.
   */
  private static final SparseIntArray viewsWithIds = null;

  private long dirtyFlags = -1L;

  private final TextView titleText;

  public UserDiscountBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private UserDiscountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CardView) bindings[0]
        , (TextView) bindings[1]
        );
    this.cardView.setTag(null);
    // The title text is kept in this class because the superclass constructor takes only the card
    // and the label view.
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    if (103 == variableId) {
      setDiscount((UserDiscount) variable);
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
            return onDiscountChanged((UserDiscount) variable, localFieldIndex);
    }
    return false;
  }

  private boolean onDiscountChanged(UserDiscount UserDiscount, int localFieldIndex) {
    switch (localFieldIndex) {
        case 0 :
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void setDiscount(UserDiscount discount) {
    // Registers the new discount as observed field 0 before storing it, so its later changes
    // arrive in onDiscountChanged as index 0.
    updateRegistration(0, discount);
    this.discount = discount;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    UserDiscount discount = this.discount;
    int cardViewVisibleViewGone = 0;
    double disc100DiscDoubleDiscount100 = 0;
    java.lang.String titleTextMessageJavaLangStringDiscountMessage = null;
    boolean disc100DiscDoubleDiscount100Disc100DiscDoubleDiscount1000 = false;
    java.lang.String labelViewJavaLangStringLabelDisc100DiscJavaLangStringDiscount = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null discount the value stays 0 and the message null, so the card is gone and the
        // label reads "0.0 % "; a discount of 15.0 instead shows the card with the label "15.0 %
        // ".
        if (discount != null) {
            // read discount.discount
            disc100DiscDoubleDiscount100 = discount.getDiscount();
            // read discount.getDiscountMessage(getRoot().getContext())
            titleTextMessageJavaLangStringDiscountMessage = discount.getDiscountMessage(getRoot().getContext());
        }


        // read (discount.discount) != (0)
        disc100DiscDoubleDiscount100Disc100DiscDoubleDiscount1000 = (disc100DiscDoubleDiscount100) != (0);
        // read String.valueOf(discount.discount)
        labelViewJavaLangStringLabelDisc100DiscJavaLangStringDiscount = java.lang.String.valueOf(disc100DiscDoubleDiscount100);
    if((dirtyFlags & 0x3L) != 0) {
        if(disc100DiscDoubleDiscount100Disc100DiscDoubleDiscount1000) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }


        // read String.valueOf(discount.discount) + " % "
        labelViewJavaLangStringLabelDisc100DiscJavaLangStringDiscount = labelViewJavaLangStringLabelDisc100DiscJavaLangStringDiscount + " % ";
            cardViewVisibleViewGone = disc100DiscDoubleDiscount100Disc100DiscDoubleDiscount1000 ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.cardView.setVisibility(cardViewVisibleViewGone);
        TextBindingAdapter.setText(this.titleText, titleTextMessageJavaLangStringDiscountMessage);
        TextBindingAdapter.setText(this.labelView, labelViewJavaLangStringLabelDisc100DiscJavaLangStringDiscount);
    }
  }
}
