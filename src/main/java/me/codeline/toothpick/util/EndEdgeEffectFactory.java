package me.codeline.toothpick.util;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Overscroll glow only at a list's end (bottom, or right when horizontal). Pulling at the start
 * shows none: there the collapsing app bar above the list takes the pull.
 */
public class EndEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {

    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
        // At the start edges, draw returns false: nothing is painted, and the RecyclerView is
        // never asked for another frame.
        if (direction == DIRECTION_TOP || direction == DIRECTION_LEFT) {
            return new EdgeEffect(view.getContext()) {
                @Override
                public boolean draw(Canvas canvas) {
                    return false;
                }
            };
        }
        // The end edges keep the platform's normal glow.
        return super.createEdgeEffect(view, direction);
    }
}
