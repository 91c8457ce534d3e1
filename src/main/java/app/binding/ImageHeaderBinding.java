/*
 * Wraps a header layout whose root is a LinearLayout holding an ImageView, giving typed access to
 * both after one lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.firebase.ui.auth.R;

import androidx.viewbinding.ViewBindings;

public final class ImageHeaderBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ImageView image;

  private ImageHeaderBinding(LinearLayout rootView, LinearLayout container,
      ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  /**
   * Finds the image child by id and treats the root itself as the container; a root that is not a
   * LinearLayout fails the cast.
   */
  public static ImageHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new ImageHeaderBinding((LinearLayout) rootView, container, image);
    }
    // The labeled block is left early only when the image is missing, so the error names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
