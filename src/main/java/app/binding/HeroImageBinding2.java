/*
 * Binds a HeroImage and a click listener onto a card: executeBindings loads the best image URL,
 * sets three texts, hides the label view when the label is missing and puts the listener straight
 * on the card. Bits 1 and 2 mark the hero image and the listener, and bit 4 means rebind all. Mask
 * 5 drives the image and text views, and mask 6 drives the card's listener. The hero image is not
 * observed, so changes inside it appear only after setHeroImage or invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import home.ads.ImageUrls;
import me.codeline.toothpick.data.model.home.HeroImage;

public class HeroImageBinding2 extends HeroImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll call replaces this value with 4, so the first pass binds
     * everything.
     */
    private long dirtyFlags = -1L;
    /**
     * These two views are cast and kept by this class itself, taken from slots 0 and 3 of the
     * mapped array.
     */
    private final CardView cardView;
    private final TextView heroSubtitle;

    public HeroImageBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HeroImage image = this.mHeroImage;
        View.OnClickListener clickListener = this.mClickListener;

        String title = null;
        ImageUrls images = null;
        String button = null;
        String subtitle = null;
        String imageUrl = null;
        int buttonVisibility = 0;

        boolean buttonGone = false;

        long l5 = flags & 5L;
        if(l5 != 0L) {
            if(image != null) {
                // Getters and views do not line up by name: the label goes to titleView, getTitle
                // goes to subtitleView and getSubtitle goes to heroSubtitle.
                title = image.getLabel();
                images = image.getImages();
                button = image.getTitle();
                subtitle = image.getSubtitle();
            }

            // A null label hides the view at once. A non-null label sets bit 8 so the empty check
            // below runs. For example, label "" gives buttonGone true and visibility 8 (GONE), and
            // label "Sale" keeps 0 (VISIBLE).
            buttonGone = title == null;
            if(l5 != 0L) {
                if(buttonGone)
                    flags |= 16L;
                else
                    flags |= 8L;
            }

            // Without images, imageUrl stays null and that null is still passed to bindImage.
            if(images != null)
                imageUrl = images.getBestUrl();
        }

        if((flags & 8L) != 0L && title != null)
            buttonGone = title.isEmpty();

        if((flags & 5L) != 0L) {
            if(buttonGone)
                buttonVisibility = 8;

            long l = flags & 5L;
            if(l != 0L) {
                if(buttonGone)
                    flags |= 64L;
                else
                    flags |= 32L;
            }

        }

        if((flags & 5L) != 0L) {
            ViewBindings.bindImage(this.imageView, imageUrl, false, false, 0);
            TextBindingAdapter.setText(this.heroSubtitle, subtitle);

            TextBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(buttonVisibility);

            TextBindingAdapter.setText(this.subtitleView, button);
        }

        // The listener is set directly, with no wrapper, so a null listener clears the card's
        // click handling.
        if((6L & flags) != 0L)
            this.cardView.setOnClickListener(clickListener);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setHeroImage((HeroImage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 on its own selects both blocks, so it is assigned instead of OR-ed.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        // This always returns false: no observable is registered, which matches the 0 passed to
        // the superclass constructor.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setHeroImage(HeroImage heroImage) {
        this.mHeroImage = heroImage;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    static  {
        sIncludes = null;
        // No view has an id without a binding expression, so mapBindings needs no id table.
        sViewsWithIds = null;
    }

    private HeroImageBinding2(DataBindingComponent component, View root, Object[] objects) {
        // The indices follow mapBindings' slot order, with the card at slot 0.
        super(component, root, 0, (ImageView)objects[1], (TextView)objects[4], (TextView)objects[2]);

        this.imageView.setTag(null);

        cardView = (CardView)objects[0];
        this.cardView.setTag(null);

        heroSubtitle = (TextView)objects[3];
        this.heroSubtitle.setTag(null);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }
}
