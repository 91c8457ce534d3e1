/*
 * Binds a progress list item from five plain variables, title, count, click listener, subtitle and
 * message, each with a setter that stores the value, sets its own dirty bit, announces its id and
 * requests a rebind. executeBindings snapshots and clears the flags, then updates each view only
 * when that variable's bit or the full-refresh bit 0x20 is dirty. The title sets the title text
 * and its visibility, the count sets the icon's resource and visibility, the subtitle and message
 * fill their texts, and the listener reaches the title text through a reused
 * ProgressClickDelegate. Nothing is observed, so onFieldChange returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;

import com.firebase.ui.auth.R;

import adapters.TextBindingAdapter;

public class ProgressItemBinding2 extends ProgressItemBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the progress bar is found by id, at slot 5; slots 1 to 4 are bound views whose tags are
    // cleared below.
    viewIdMap.put(R.id.progress_bar, 5);
  }

  private long mDirtyFlags = -1;

  private ProgressClickDelegate clickListener6;


  private final ConstraintLayout rootLayout;

  public ProgressItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap ));
  }
  private ProgressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (ImageView) bindings[1]
      , (TextView) bindings[4]
      , (ProgressBar) bindings[5]
      , (TextView) bindings[2]
      );
    this.titleText.setTag(null);
    this.iconView.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionText.setTag(null);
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
    // Ids match those announced by the setters: 19 title, 73 count, 96 click listener, 99
    // subtitle, 179 message. Unboxing makes a null count throw NullPointerException.
    if (19 == variableId) {
      setTitle((String) variable);
    }
    else if (73 == variableId) {
      setCount((int) variable);
    }
    else if (96 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (99 == variableId) {
      setSubtitle((String) variable);
    }
    else if (179 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is in every mask below, so a full invalidation rewrites all views.
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setCount(int Count) {
    this.count = Count;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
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
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }
  @Override
  public void setMessage(String Message) {
    this.message = Message;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals are read from the fields on every pass; subtitleString holds the title field and
    // countViewGONEViewVISIBLE the raw count.
    java.lang.String subtitleString = title;
    int countViewGONEViewVISIBLE = count;
    java.lang.String messageString = message;
    android.view.View.OnClickListener clickListener = this.clickListener;
    int subtitleTextViewGONETextViewVISI = 0;
    java.lang.String subtitleString1 = subtitle;
    int countViewGONEViewVISIBLE0 = 0;
    ProgressClickDelegate clickListenerViewViewOnClickListener60 = null;
    boolean messageActionTextTextBindingAdapterString12 = false;

    // the icon is hidden while the count is zero
    boolean countViewGONERUNNING = (countViewGONEViewVISIBLE) == 0;

    // Bit 1 (count) or the full refresh marks the icon for rebinding.
    if (((dirtyFlags & 0x21L) != 0)) {
      if (countViewGONERUNNING) {
          dirtyFlags |= 0x200L;
      }
      else {
          dirtyFlags |= 0x100L;
      }
    }
    if (((dirtyFlags & 0x28L) != 0)) {
      // the title text is only shown when a title is set
      messageActionTextTextBindingAdapterString12 = (subtitleString) != (null);
      if(messageActionTextTextBindingAdapterString12) {
          dirtyFlags |= 0x40L;
      }
      else {
          dirtyFlags |= 0x80L;
      }
    }
        // Computed on every pass but applied only when the 0x28 mask is dirty, so the GONE that a
        // clean mask yields here is never used.
        subtitleTextViewGONETextViewVISI = ((messageActionTextTextBindingAdapterString12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

    // Example: count 0 gives GONE; count 5 gives VISIBLE, and 5 is passed to bindResource.
    countViewGONEViewVISIBLE0 = ((countViewGONERUNNING) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

    // Bit 4 or the full refresh rebinds the listener; a null listener leaves the title text with
    // none.
    if ((dirtyFlags & 0x24L) != 0) {
      if (clickListener != null) {
        if (this.clickListener6 == null) {
          this.clickListener6 = new ProgressClickDelegate();
        }
        clickListenerViewViewOnClickListener60 = this.clickListener6.setDelegate(clickListener);
      }
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.titleText.setOnClickListener(clickListenerViewViewOnClickListener60);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // Example: a null title writes null text and hides the view; any non-null title is written
      // and the view shown.
      TextBindingAdapter.setText(this.titleText, subtitleString);
      this.titleText.setVisibility(subtitleTextViewGONETextViewVISI);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      ViewBindings.bindResource(this.iconView, countViewGONEViewVISIBLE);
      this.iconView.setVisibility(countViewGONEViewVISIBLE0);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // The subtitle fills subtitleText when bit 0x10 or the full refresh is dirty, and the
      // message fills actionText under mask 0x22.
      TextBindingAdapter.setText(this.subtitleText, subtitleString1);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      TextBindingAdapter.setText(this.actionText, messageString);
    }
  }
  // Reused wrapper that forwards clicks to the bound listener.
  public static class ProgressClickDelegate implements android.view.View.OnClickListener{
    private View.OnClickListener delegate;

    public ProgressClickDelegate setDelegate( View.OnClickListener delegate) {
      this.delegate = delegate;
      return (delegate == null) ? null: this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0);
    }
  }
}
