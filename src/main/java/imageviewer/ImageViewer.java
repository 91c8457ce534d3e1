/*
 * Keeps the Builder's settings and, in show, builds a ViewPager2 whose adapter creates one padded,
 * fit-centered ImageView per page and hands it to the caller's loader on bind. The pager fills a
 * full-screen dialog, and page changes go to the optional listener. With swiping on, a gesture
 * detector watches touches on the pager's inner view for a strong downward fling. The dialog is
 * kept so dismiss can close it later, and its dismiss listener shows the transition view again.
 */
package imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image gallery: the images side by side in a pager, each loaded by the caller's
 * loader. Back closes it; with swiping enabled a downward fling closes it too. While it is open
 * the view it was opened from (the transition view) is hidden, and it shows again on close.
 */
public class ImageViewer<T> {

    /**
     * Loads one image into its view.
     */
    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }

    /**
     * Told the index of the image shown after the user moves to another one.
     */
    public interface OnPageChangeListener {
        void onPageChanged(int position);
    }

    /**
     * Shared with the inner adapter, which reads the images, loader and padding from it.
     */
    private final Builder<T> builder;
    /**
     * Null until show runs, so dismiss does nothing before that.
     */
    private Dialog dialog;

    private ImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    private void show() {
        Context context = builder.context;
        ViewPager2 pager = new ViewPager2(context);
        pager.setBackgroundColor(builder.backgroundColor);
        pager.setAdapter(new ImagesAdapter());
        // Without smooth scrolling, the chosen image appears at once.
        pager.setCurrentItem(builder.position, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (builder.pageChangeListener != null) {
                    builder.pageChangeListener.onPageChanged(position);
                }
            }
        });

        FrameLayout root = new FrameLayout(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The platform's black full-screen theme without a title bar, so the pager covers the
        // whole screen.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        if (builder.swipeEnabled) {
            final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Needs a mainly downward fling, with vertical velocity above the sideways
                    // speed and above 1000 pixels per second. With velocityY 1500 and velocityX
                    // 400 it closes; velocityY 800 or an upward fling does not.
                    if (velocityY > Math.abs(velocityX) && velocityY > 1000) {
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // ViewPager2's first child is its inner RecyclerView, which receives the touches, and
            // returning false leaves them to paging as well.
            pager.getChildAt(0).setOnTouchListener((view, event) -> {
                detector.onTouchEvent(event);
                return false;
            });
        }
        // Set before the transition view is hidden, so any close, whether by Back, fling or
        // dismiss(), shows that view again.
        dialog.setOnDismissListener(d -> {
            if (builder.transitionView != null) {
                builder.transitionView.setVisibility(View.VISIBLE);
            }
        });
        if (builder.transitionView != null) {
            // INVISIBLE keeps the view's place in the layout while the gallery is open.
            builder.transitionView.setVisibility(View.INVISIBLE);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A paddingRes of 0 means no padding; otherwise the resource is read in pixels for
            // every page created.
            int padding = builder.paddingRes != 0
                    ? parent.getResources().getDimensionPixelSize(builder.paddingRes) : 0;
            imageView.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The loader runs on every bind, recycled pages included, so it loads into an
            // ImageView that may have shown another image.
            builder.loader.loadImage((ImageView) holder.itemView, builder.images.get(position));
        }

        @Override
        public int getItemCount() {
            return builder.images.size();
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> loader;
        private int position;
        /**
         * The defaults are a black background, swiping on, the first image and no padding.
         */
        private int backgroundColor = Color.BLACK;
        private ImageView transitionView;
        private boolean swipeEnabled = true;
        @DimenRes
        private int paddingRes;
        private OnPageChangeListener pageChangeListener;

        public Builder(Context context, List<T> images, ImageLoader<T> loader) {
            this.context = context;
            // A null list becomes an empty one, so the pager shows no pages.
            this.images = images == null ? new ArrayList<>() : images;
            this.loader = loader;
        }

        /**
         * The index of the image shown first.
         */
        public Builder<T> setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder<T> setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder<T> setTransitionView(ImageView transitionView) {
            this.transitionView = transitionView;
            return this;
        }

        /**
         * Whether a downward fling closes the gallery.
         */
        public Builder<T> setSwipeEnabled(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            return this;
        }

        /**
         * Space around each image, as a dimension resource.
         */
        public Builder<T> setPadding(@DimenRes int paddingRes) {
            this.paddingRes = paddingRes;
            return this;
        }

        public Builder<T> setOnPageChangeListener(OnPageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        /**
         * Opens the gallery.
         */
        public ImageViewer<T> build() {
            ImageViewer<T> viewer = new ImageViewer<>(this);
            // build shows the gallery at once, and the returned viewer serves only to call
            // dismiss.
            viewer.show();
            return viewer;
        }
    }
}
