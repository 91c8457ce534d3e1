/*
 * Shows an event card in a horizontal home strip and sizes it relative to the screen. bindPosition
 * stores the row index, and onHolderCreated reads the strip size from the extras. bindData then
 * gives the last card an end margin equal to its start margin and resizes the card. The static
 * sizeToScreen is shared with HelpHomeHolder, so changes to it affect both strips.
 */
package me.codeline.toothpick.ui.home.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.util.DisplayUtils;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.data.model.home.HeroImage;

import app.listener.ItemActionListener;

import app.adapter.ItemAdapter;
import app.adapter.AdapterAwareHolder;

import app.binding.EventBinding2;

public class EventHomeHolder extends CLHolder<Event> implements AdapterAwareHolder<HeroImage> {

    private int position;
    private int size;

    private EventBinding2 binding;

    public EventHomeHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    /**
     * The view's context must be an Activity, because it is cast to one to read the screen width.
     * On large screens a 1080 px display gives a 540 px card (half the width); elsewhere it gives
     * 864 px (width / 1.25, i.e. 80%). The layout params must be non-null.
     */
    public static void sizeToScreen(View itemView) {
        Context context = itemView.getContext();
        if (context.getResources().getBoolean(R.bool.isLarge)) {
            itemView.getLayoutParams().width = (int) (DisplayUtils.getScreenWidth(((Activity) context)) / 2);
        } else {
            itemView.getLayoutParams().width = (int) (DisplayUtils.getScreenWidth(((Activity) context)) / 1.25);
        }
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void attachAdapter(ItemAdapter<HeroImage> adapter) {

    }

    /**
     * Stored for bindData, which compares it to size - 1 to detect the last card.
     */
    @Override
    public void bindPosition(int position) {
        this.position = position;
    }

    /**
     * Empty, so event cards have no click handling.
     */
    @Override
    public void setClickListener(ItemActionListener<HeroImage> clickListener) {

    }

    @Override
    public void bindData(Event item) {
        binding.setEvent(item);
        binding.executePendingBindings();
        if (binding.getRoot().getLayoutParams() != null) {
            ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams())
                    .setMarginEnd(position == size - 1 ? ((ViewGroup.MarginLayoutParams) binding
                            .getRoot().getLayoutParams())
                            .getMarginStart() : 0);
            // Runs only inside the null check because sizeToScreen writes to the layout params
            // without checking them.
            sizeToScreen(binding.getRoot());
        }
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (EventBinding2) getDataBinding();
        // Reads "extra_size" with a default of 0; at 0 no card is treated as last.
        this.size = getExtras().getInt("extra_size", 0);
    }
}
