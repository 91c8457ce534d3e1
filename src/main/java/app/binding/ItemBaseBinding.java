/*
 * Base binding for a list item that exposes four views (root layout, icon, title and a radio
 * button) as public final fields and holds a click listener and a TypeItem model for subclasses to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.TypeItem;

public abstract class ItemBaseBinding extends ViewDataBinding {

  /**
   * localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
   * register.
   */
  protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , ImageView iconView
    , TextView titleView
    , android.widget.RadioButton actionButton
    ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionButton = actionButton;
  }

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final ImageView iconView;
  public final TextView titleView;
  public final android.widget.RadioButton actionButton;

  /**
   * Protected so subclass setters can store values here and read them while binding.
   */
  protected View.OnClickListener mClickListener;
  protected TypeItem mItemModel;


  /**
   * Sets the binding variable clickListener.
   */
  public abstract void setClickListener(View.OnClickListener ClickListener);

  /**
   * Sets the binding variable itemModel.
   */
  public abstract void setItemModel(TypeItem ItemModel);

}
