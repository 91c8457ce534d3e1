/*
 * Feeds a list of hero images to an image slider. Each page inflates a HeroImageBinding into a
 * HeroImageViewHolder, binds the image at its index, and sends a tap to the shared
 * ItemActionListener. The list is stored as passed in, so the page count follows that list's
 * current size.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.codeline.toothpick.data.model.home.HeroImage;

import app.binding.HeroImageBinding;
import app.home.hero.HeroImageViewHolder;
import app.listener.ItemActionListener;

/**
 * Slider pages are built with onCreateViewHolder, counted with getCount and bound with
 * onBindViewHolder, as required by the SliderViewAdapter base class.
 */
public class HeroImageSliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter<HeroImageViewHolder> {

    private final List<HeroImage> images;
    private final ItemActionListener<HeroImage> listener;

    public HeroImageSliderAdapter(List<HeroImage> images, ItemActionListener<HeroImage> listener) {
        this.images = images;
        this.listener = listener;
    }


    /**
     * Slider pages have no list adapter or position, so the listener gets null and -1 for them.
     */
    private void onImageClick(HeroImage image, View view) {
        listener.onItemLongClick(null, view, image, -1);
    }

    @Override
    public HeroImageViewHolder onCreateViewHolder(ViewGroup parent) {
        HeroImageBinding binding = HeroImageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new HeroImageViewHolder(binding);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(HeroImageViewHolder holder, int i) {
        HeroImage image = images.get(i);
        holder.bind(image);
        // This runs on every bind because the lambda captures this page's image; a reused holder
        // would otherwise report the image it showed before.
        holder.setClickListener(view -> onImageClick(image, view));
    }
}
