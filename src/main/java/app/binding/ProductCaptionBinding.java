/*
 * Binds an image resource, a title, a subtitle and a click listener onto an image view and two
 * text views inside a LinearLayout. executeBindings applies four groups whose masks 0x11, 0x12,
 * 0x14 and 0x18 each pair the invalidation bit 0x10 with one input bit: image, title, listener and
 * subtitle. invalidateAll sets only 0x10, so a full invalidation satisfies all four groups.
 * setVariable accepts no ids, so the inputs are not set through the generic variable path.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;

public class ProductCaptionBinding extends ImageTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootView;
    private ProductCaptionBinding.ProductCaptionClickListener listenerImpl;

    public ProductCaptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root LinearLayout at index 0, then the image, title and subtitle views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are tracked, matching an onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        image.setTag(null);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so inputs changed mid-pass mark the next pass dirty.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The position value is handed to bindResource as the image's resource.
        int placeholder = position;
        String caption = title;
        View.OnClickListener clickListener = this.clickListener;
        String buttonText = subtitle;
        ProductCaptionBinding.ProductCaptionClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        boolean captionEmpty;
        int captionEmptyLinearLayoutCBUttonEmptyLinearLayoutCViewGONE = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            if (clickListener != null) {
                clickListenerOnClickAndroidViewViewOnClickListener = (listenerImpl == null) ? (listenerImpl = new ProductCaptionBinding.ProductCaptionClickListener()) : listenerImpl;
                clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // the button is hidden when there is no button text
            captionEmpty = buttonText == null;
            // Records which visibility branch was taken in bits 0x40 and 0x20, which no group mask
            // reads.
            if ((dirtyFlags & 0x18L) != 0) {
                if (captionEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Only null hides the subtitle. An empty string stays VISIBLE with no text.
            captionEmptyLinearLayoutCBUttonEmptyLinearLayoutCViewGONE = captionEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindings.bindResource(this.image, placeholder);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextBindingAdapter.setText(this.titleText, caption);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The click listener goes on the subtitle text, not on the image or the root.
            this.subtitleText.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, buttonText);
            this.subtitleText.setVisibility(captionEmptyLinearLayoutCBUttonEmptyLinearLayoutCViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, so no variable can be set through this route.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which is part of every group mask, so every view is rebound.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to the stored target; a null target makes setListener return null instead of
     * this.
     */
    public static class ProductCaptionClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public ProductCaptionClickListener setListener(View.OnClickListener value) {
            listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            listener.onClick(arg0);
        }
    }
}
