/*
 * A home section that shows its hero images in an auto-cycling slider and builds that view itself
 * instead of going through ItemViewFactory. Home also parses the two-x and four-x image layouts
 * into this class. The list itself is the section's children, the title is empty, and isEnabled is
 * always false.
 */
package me.codeline.toothpick.data.model.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import home.ads.HolderTyped;
import home.ads.ItemViewFactory;
import home.ads.ListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.listener.ItemActionListener;

import app.adapter.HeroImageSliderAdapter;

import app.binding.HeroImageSliderBinding;

public class HeroImageSection extends ArrayList<HeroImage> implements Serializable, ListItem<HeroImage> {

    @Override
    public View createView(ViewGroup container, ItemActionListener<HeroImage> listener) {
        HeroImageSliderBinding binding = HeroImageSliderBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        // The raw List cast hands this list itself to the adapter, since getChildren returns this.
        final HeroImageSliderAdapter adapter = new HeroImageSliderAdapter((List) getChildren(), listener);

        // Posted so it runs after the slider has been laid out, because its measured width is not
        // known when it is inflated.
        binding.sliderView.post(() -> applyHalfWidthHeight(binding));

        binding.sliderView.setSliderAdapter(adapter);
        binding.sliderView.setAutoCycle(true);
        binding.sliderView.startAutoCycle();
        return binding.getRoot();
    }

    private static void applyHalfWidthHeight(HeroImageSliderBinding binding) {
        if (binding.sliderView.getLayoutParams() != null) {
            // Sets the height to half the measured width. A 1080-pixel-wide slider becomes 540
            // pixels tall, and integer division drops an odd remainder. The null check skips views
            // that have no layout params yet.
            binding.sliderView.getLayoutParams().height = binding.sliderView.getMeasuredWidth() / 2;
        }
    }

    @Override
    public boolean isSelectable() {
        return ItemViewFactory.isHidden(this);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public List<? extends HolderTyped> getChildren() {
        return this;
    }

    @Override
    public boolean isEnabled() {
        // Always false, unlike the sections that ask ItemViewFactory.
        return false;
    }
}
