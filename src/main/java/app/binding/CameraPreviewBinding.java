/*
 * Abstract binding for a camera preview screen: it holds a CameraX PreviewView, a frame container,
 * front and back images, another image view and a check box, and declares setClickListener, which
 * a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding extends ViewDataBinding {
    protected View.OnClickListener mClickListener;
    @NonNull
    public final ImageView imageView;

    /**
     * The lower-case checkbox parameter goes to the checkBox field; the final fields declared
     * below this constructor get their only value here, in parameter order.
     */
    protected CameraPreviewBinding(Object component, View view, int fieldCount, ImageView imageView, CheckBox checkbox, FrameLayout container, ImageView imageFront, ImageView imageBack, PreviewView previewView) {
        super(component, view, fieldCount);
        this.imageView = imageView;
        this.checkBox = checkbox;
        this.container = container;
        this.imageFront = imageFront;
        this.imageBack = imageBack;
        this.previewView = previewView;
    }

    @NonNull
    public final CheckBox checkBox;
    public final FrameLayout container;
    public final ImageView imageFront;
    public final ImageView imageBack;
    public final PreviewView previewView;

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
