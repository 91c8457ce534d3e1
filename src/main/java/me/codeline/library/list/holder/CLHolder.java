package me.codeline.library.list.holder;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.codeline.library.core.widget.swipe.CLSwipeLayout;
import me.codeline.library.util.listener.OnItemClickListener;

/**
 * A list row backed by a data binding. The adapter that creates it hands it the adapter's extras
 * and item click listener, then calls onHolderCreated once; bindData runs for every item shown.
 * A tap on the row itself, and on views bound with the holder as their click listener, is reported
 * to the item click listener with the holder's adapter position; taps closer together than the
 * click span are dropped. A long press on the row, or on a view set with setClick, is the row's
 * secondary action (such as a product's add to cart), reported to the action listener.
 */
public abstract class CLHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Default minimum time in milliseconds between two delivered taps.
     */
    public static final long DEFAULT_CLICK_SPAN_DURATION = 500L;

    /**
     * The context of the row's views (the activity hosting the list).
     */
    protected Context context;

    private final ViewDataBinding dataBinding;
    /**
     * Never null: it starts as an empty Bundle, and setExtras replaces null with a new one.
     */
    private Bundle extras = new Bundle();
    private OnItemClickListener clickListener;
    private OnItemClickListener actionListener;
    private long clickSpanDuration = DEFAULT_CLICK_SPAN_DURATION;
    private long lastClickTime;
    private CLSwipeLayout swipeLayout;

    public CLHolder(ViewDataBinding dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
        // Taken from the row's root view, so it is the context the row was inflated with.
        this.context = itemView.getContext();
        // The holder itself handles taps and long presses on the row.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Shows the item in the row.
     */
    public abstract void bindData(T data);

    /**
     * Called once after the holder is created and has its extras, before the first bindData.
     */
    public abstract void onHolderCreated(View view);

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    /**
     * The adapter's extras; never null.
     */
    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setActionListener(OnItemClickListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Minimum time in milliseconds between two delivered taps; 0 delivers every tap.
     */
    public void setClickSpanDuration(long clickSpanDuration) {
        this.clickSpanDuration = clickSpanDuration;
    }

    /**
     * Sends taps on the view through the holder's click handling.
     */
    public void setClick(View view) {
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    /**
     * The row's swipe layout; it is closed again when the row is recycled, so a reused row never
     * shows the actions of another item.
     */
    public void setSwipeable(CLSwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * Called when the row is recycled or its adapter lets go of it; release what bindData set up.
     */
    public void onViewRecycled() {
        if (swipeLayout != null) {
            // Snaps shut without animation, so the reused row starts closed at once.
            swipeLayout.close(false);
        }
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no tap yet, so the first tap always passes. Example, span
        // 500: delivered taps at 1000 ms and 1300 ms drop the second; 1600 ms passes, 600 ms after
        // the last delivered tap.
        if (clickSpanDuration > 0 && lastClickTime != 0 && now - lastClickTime < clickSpanDuration) {
            return;
        }
        // Only delivered taps move the window. The time is recorded even with no listener set.
        lastClickTime = now;
        if (clickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or awaits layout. It is passed on unchanged.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (actionListener == null) {
            // False lets the long press fall through to the view's default handling.
            return false;
        }
        actionListener.onItemClick(view, getAdapterPosition());
        return true;
    }
}
