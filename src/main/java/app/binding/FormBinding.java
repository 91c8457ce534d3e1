/*
 * Binds a submit form to a CartViewModel2 held in the inherited state field: the model's title
 * fills the input field, its processing flag swaps the submit button for a progress bar, and its
 * empty flag sets the button's enabled state. Change callbacks for the observed model set one
 * dirty bit per property, and executeBindings reads only the properties whose bits, or the
 * full-refresh bit 0x20, are dirty. The inherited click listener reaches both the back and submit
 * buttons through one reused FormClickDelegate. setVariable accepts no variable ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.CartViewModel2;

import io.sentry.android.R;

import adapters.TextBindingAdapter;

public class FormBinding extends SubmitBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the title view is reached by id, at slot 5 of a 6-slot array.
    viewIdMap.put(R.id.title, 5);
  }

  private long mDirtyFlags = -1;

  private FormClickDelegate clickListener4;


  private final FrameLayout rootLayout;

  public FormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap ));
  }
  private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (ImageButton) bindings[1]
      , (EditText) bindings[2]
      , (ProgressBar) bindings[4]
      , (Button) bindings[3]
      , (TextView) bindings[5]
      );
    this.backButton.setTag(null);
    this.inputField.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.submitButton.setTag(null);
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
    // Every variable id is rejected, so nothing can be bound through this entry point.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is the full-refresh bit; every mask in executeBindings includes it, so each view is
      // rebuilt on the next pass.
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  /**
   * Field 0, the whole model, sets bit 1, which each model-reading mask includes; field 133 sets
   * bit 4 (title), 21 sets bit 8 (empty) and 97 sets bit 16 (processing), so a single property
   * change re-reads only that property.
   */
  private boolean onChangeModel(CartViewModel2 Model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    else if (fieldId == 133) {
      synchronized (this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    else if (fieldId == 21) {
      synchronized (this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
    else if (fieldId == 97) {
      synchronized (this) {
        mDirtyFlags |= 16;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed slot, matching the count of 1 passed to the super
    // constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((CartViewModel2) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    int ViewVISIBLEViewGONE = 0;
    boolean processing = false;
    java.lang.String title = null;
    int submitButtonTextViewGONESubm = 0;
    boolean empty = false;
    FormClickDelegate clickListenerViewViewOnClickListener40 = null;
    boolean emptySubmitButtonSetEnabledEmpt = false;
    // A null model leaves processing and empty false and title null, so the submit button shows
    // but is disabled, the progress bar is hidden and the input gets a null title.
    CartViewModel2 model = state;

    if (((dirtyFlags & 0x3dL) != 0)) {

        // Processing is read only when bit 1, bit 16 or the full refresh is dirty.
        if (((dirtyFlags & 0x31L) != 0)) {
          if (model != null) {
            // read model.processing
            processing = model.isProcessing();
          }
        if((dirtyFlags & 0x31L) != 0) {
          if(processing) {
              dirtyFlags |= 0x80L;
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x100L;
          }
        }
            // while processing the progress bar replaces the submit button
            submitButtonTextViewGONESubm = ((processing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            ViewVISIBLEViewGONE = ((processing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
        if (((dirtyFlags & 0x25L) != 0)) {
          if (model != null) {
            // read model.title
            title = model.getTitle();
          }
        }
        if (((dirtyFlags & 0x29L) != 0)) {
          if (model != null) {
            // read model.empty
            empty = model.isEmpty();
          }
        }
            // When the 0x29 mask is clean this value stays false but the button's enabled state is
            // left untouched.
            emptySubmitButtonSetEnabledEmpt = empty;
    }

    // Bit 2 or the full refresh rebinds both buttons; a null listener leaves both with no handler.
    if ((dirtyFlags & 0x22L) != 0) {
      if (clickListener != null) {
        if (this.clickListener4 == null) {
          this.clickListener4 = new FormClickDelegate();
        }
        clickListenerViewViewOnClickListener40 = this.clickListener4.setDelegate(clickListener);
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.backButton.setOnClickListener(clickListenerViewViewOnClickListener40);
      this.submitButton.setOnClickListener(clickListenerViewViewOnClickListener40);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      // The model's title is written into the editable input field, not into the title view.
      TextBindingAdapter.setText(this.inputField, title);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.progressBar.setVisibility(ViewVISIBLEViewGONE);
      this.submitButton.setVisibility(submitButtonTextViewGONESubm);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      // Example: an empty model gives setEnabled(true); a non-empty one gives setEnabled(false).
      this.submitButton.setEnabled(emptySubmitButtonSetEnabledEmpt);
    }
  }
  // Reused wrapper that forwards clicks to the bound listener.
  public static class FormClickDelegate implements android.view.View.OnClickListener{
    private View.OnClickListener delegate;

    public FormClickDelegate setDelegate( View.OnClickListener delegate) {
      this.delegate = delegate;
      return (delegate == null) ? null: this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0);
    }
  }
}
