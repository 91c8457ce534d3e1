/*
 * Binds eight independent values (a count, several booleans and several strings) to the views of a
 * profile-save row: an arrow image, an icon image, an action button, and detail, title and footer
 * texts. No observable objects are registered, because the base is given zero local fields, so
 * changes arrive only through the setters or setVariable. Each setter sets one dirty bit, notifies
 * its property id and requests a rebind. executeBindings then reads every stored value, but
 * touches each view only when its own bit or the 0x200 full-invalidate bit is set.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapter;
import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import app.resources.DrawableResolver;

public class SaveProfileBinding extends InfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout root;

  /**
   * Bit layout as used below: 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x100 each belong to one
   * setter, 0x200 means invalidate all, and 0x400 to 0x8000 record which side of a boolean branch
   * was taken. The field starts at -1L, with all bits set, until invalidateAll in the constructor
   * replaces it with 0x200.
   */
  private long dirtyFlags = -1L;

  public SaveProfileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SaveProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Button) bindings[5]
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    this.actionButton.setTag(null);
    this.arrowImage.setTag(null);
    this.detailText.setTag(null);
    this.footerText.setTag(null);
    this.iconImage.setTag(null);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x200L;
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
    // The unboxing casts mean a null value for an int or boolean id throws NullPointerException,
    // and a value of the wrong type throws ClassCastException. Unknown ids return false without
    // changing anything.
    if (73 == variableId) {
      setCount((int) variable);
    }
    else if (40 == variableId) {
      setFavorite((boolean) variable);
    }
    else if (105 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (53 == variableId) {
      setTitle((String) variable);
    }
    else if (104 == variableId) {
      setBadge((String) variable);
    }
    else if (179 == variableId) {
      setLabel((String) variable);
    }
    else if (67 == variableId) {
      setVisible((boolean) variable);
    }
    else if (124 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables there is nothing to react to, so every callback reports that
    // no rebind is needed.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    Drawable actionButtonFavoriteJavaLangObjectNullBthisActionButtonGetContextGetDrawableRIdBgGoldRoundedButtonThisActionButtonGetContextGetDrawableRIdBgNewSaveProfileBtn = null;
    int expandedViewGONEVISIBLE = 0;
    Context actionButtonFavoriteContext = null;
    int visibleViewVISIBLEGONE = 0;
    int count = 0;
    boolean visible = false;
    String badge = null;
    String label = null;
    boolean expanded = false;
    String title = null;
    boolean favorite = false;
    String subtitle = null;

    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // read count
    count = this.count;
    // read expanded
    expanded = this.expanded;
    // read label
    label = this.label;
    // read visible
    visible = this.visible;
    // read badge
    badge = this.badge;
    // read title
    title = this.title;
    // read favorite
    favorite = this.favorite;
    // read subtitle
    subtitle = this.subtitle;

    // 0x202 pairs the 0x2 bit with full invalidate. The result drives iconImage visibility further
    // down, so only that view is touched when just this bit changed.
    if ((dirtyFlags & 0x202L) != 0) {
        if (expanded) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
        // read expanded ? View.VISIBLE : View.GONE
        expandedViewGONEVISIBLE = expanded ? (View.VISIBLE) : (View.GONE);
    }
    if ((dirtyFlags & 0x208L) != 0) {
        if (visible) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
        // read visible ? View.VISIBLE : View.GONE
        visibleViewVISIBLEGONE = visible ? (View.VISIBLE) : (View.GONE);
    }
    // The background drawable is resolved only when 0x40 or 0x200 is set, using the action
    // button's own context. A true value picks the gold rounded background and false picks the
    // save-profile one.
    if ((dirtyFlags & 0x240L) != 0) {
        if (favorite) {
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x4000L;
        }
        actionButtonFavoriteContext = actionButton.getContext();
        // read favorite ? @drawable/bg_gold_rounded_button : @drawable/bg_new_save_profile_btn
        actionButtonFavoriteJavaLangObjectNullBthisActionButtonGetContextGetDrawableRIdBgGoldRoundedButtonThisActionButtonGetContextGetDrawableRIdBgNewSaveProfileBtn = DrawableResolver.getDrawable(actionButtonFavoriteContext, favorite ? me.codeline.toothpick.R.drawable.bg_gold_rounded_button : me.codeline.toothpick.R.drawable.bg_new_save_profile_btn);
    }
    // Example: if only setCount ran since the last pass, dirtyFlags is 0x1, so of all these checks
    // only 0x201 matches and only arrowImage is rebound.
    if ((dirtyFlags & 0x202L) != 0) {
        this.iconImage.setVisibility(expandedViewGONEVISIBLE);
    }
    if ((dirtyFlags & 0x210L) != 0) {
        TextBindingAdapter.setText(this.actionButton, badge);
    }
    if ((dirtyFlags & 0x240L) != 0) {
        ButtonBindingAdapter.setBackground(this.actionButton, actionButtonFavoriteJavaLangObjectNullBthisActionButtonGetContextGetDrawableRIdBgGoldRoundedButtonThisActionButtonGetContextGetDrawableRIdBgNewSaveProfileBtn);
    }
    if ((dirtyFlags & 0x300L) != 0) {
        TextBindingAdapter.setText(this.titleText, subtitle);
    }
    if ((dirtyFlags & 0x201L) != 0) {
        ViewBindings.bindResource(this.arrowImage, count);
    }
    if ((dirtyFlags & 0x220L) != 0) {
        TextBindingAdapter.setText(this.detailText, title);
    }
    if ((dirtyFlags & 0x204L) != 0) {
        TextBindingAdapter.setText(this.footerText, label);
    }
    if ((dirtyFlags & 0x208L) != 0) {
        // Footer text and footer visibility use separate bits (0x4 and 0x8), so changing one does
        // not rewrite the other.
        this.footerText.setVisibility(visibleViewVISIBLEGONE);
    }
  }

  @Override
  public void setCount(int Count) {
    // Each setter follows the same order: store the value, set its dirty bit under the lock,
    // notify its property id, then request a rebind, so the bit is already set when the rebind
    // runs.
    this.count = Count;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  @Override
  public void setFavorite(boolean Favorite) {
    this.expanded = Favorite;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean Expanded) {
    this.visible = Expanded;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    this.subtitle = Title;
    synchronized(this) {
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setBadge(String Badge) {
    this.label = Badge;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }
  @Override
  public void setLabel(String Label) {
    this.title = Label;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }
  @Override
  public void setVisible(boolean Visible) {
    this.favorite = Visible;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.badge = Subtitle;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
}
