/*
 * Binds a speaker's image to a layout whose root is a single ImageView. setSpeaker stores the
 * speaker, marks bit 0x1 and requests a rebind. executeBindings then passes the speaker's image
 * URL to ViewBindings.bindImage whenever bit 0x1 or 0x4 is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.event.Speaker;
import app.api.payload.ViewBindings;

public class SpeakerItemBindingImpl extends SpeakerItemBinding  {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  /**
   * Bit 0x1 marks a new speaker and 0x4 a full invalidation. Starting at -1 keeps a bind pending
   * until the first pass.
   */
  private long dirtyFlags = -1;

  public SpeakerItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    final long flags;
    synchronized (SpeakerItemBindingImpl.this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Speaker speaker = mSpeaker;
    // Masks with 5, which is bits 0x1 and 0x4, so a pass with neither leaves the image alone. For
    // example, the 0x4 set by the constructor gives 4 and binds the image.
    long dirtyFlags = flags & 5;
    // A null speaker yields a null URL, which is still passed to bindImage.
    String imageUrl = dirtyFlags != 0 && speaker != null ? speaker.getImageUrl() : null;
    if (dirtyFlags != 0) {
      ViewBindings.bindImage(imageView, imageUrl, true, false, 0);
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 103, the id setSpeaker notifies, is accepted. Passing another type for it makes the
    // cast throw ClassCastException.
    if (103 == variableId) {
      setSpeaker((Speaker) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object component, int fieldId) {
    switch (index) {
      default:
        return false;
    }
  }

  @Override
  public void setSpeaker(@Nullable Speaker speaker) {
    this.mSpeaker = speaker;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(103);
    super.requestRebind();
  }

  private SpeakerItemBindingImpl(DataBindingComponent component, @NonNull View root, Object[] fieldIds) {
    super(component, root, 0
        , (ImageView) fieldIds[0]
    );
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
