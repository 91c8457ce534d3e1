/*
 * Contract for putting an item of type T into an ImageView; implementations choose how.
 */
package image;

import android.widget.ImageView;

public interface ImageBinder<T> {

    void bind(ImageView imageView, T item);
}
