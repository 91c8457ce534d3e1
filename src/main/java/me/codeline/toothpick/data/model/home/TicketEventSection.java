/*
 * A home section for live events that shows its tickets in an auto-cycling slider. It reuses the
 * hero image slider layout with a fixed height and builds the view itself instead of going through
 * ItemViewFactory. The list itself is the section's children, the title is empty, and isEnabled is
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

import app.adapter.TicketSliderAdapter;

import app.binding.HeroImageSliderBinding;

public class TicketEventSection extends ArrayList<TicketEventHome> implements Serializable, ListItem<TicketEventHome> {
    @Override
    public View createView(ViewGroup container, ItemActionListener<TicketEventHome> listener) {
        HeroImageSliderBinding binding = HeroImageSliderBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

        if (binding.sliderView.getLayoutParams() != null) {
            // Converts 100 density-independent pixels to pixels. At density 2.75 this gives 275,
            // and the int cast drops any fraction. The null check skips views that have no layout
            // params.
            binding.sliderView.getLayoutParams().height = (int) (100 * binding.getRoot().getResources().getDisplayMetrics().density);
        }

        // The raw List cast hands this list itself to the adapter, since getChildren returns this.
        TicketSliderAdapter adapter = new TicketSliderAdapter((List) getChildren(), listener);
        binding.sliderView.setSliderAdapter(adapter);
        binding.sliderView.setAutoCycle(true);
        binding.sliderView.startAutoCycle();
        return binding.getRoot();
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
        return false;
    }
}
