/*
 * Exposes the root layout, icon and label of a category item layout, with protected state for the
 * category, the expanded and selected flags, and a click listener. Subclasses implement the four
 * setters that fill this state and push it into the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.category.Category;

public abstract class CategoryItemBinding2 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  public final TextView labelText;

  protected Category category;

  protected boolean expanded;

  protected View.OnClickListener clickListener;

  protected boolean selected;

  protected CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setSelected(boolean selected);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setCategory(Category category);
}
