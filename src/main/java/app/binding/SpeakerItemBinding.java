/*
 * Binds a single speaker image: it holds one ImageView reference and a bindable speaker whose
 * setter a concrete subclass implements, after the superclass constructor has registered the root
 * view and the local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.event.Speaker;

public abstract class SpeakerItemBinding extends ViewDataBinding {

  @Bindable protected Speaker mSpeaker;

  @NonNull public final ImageView imageView;

  protected SpeakerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setSpeaker(@Nullable Speaker speaker);
}
