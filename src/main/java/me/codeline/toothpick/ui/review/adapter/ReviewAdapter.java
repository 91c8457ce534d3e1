/*
 * Lists Review items; getHolderClass ignores the view type, so every row, whatever its type, is
 * built as a ReviewHolder.
 */
package me.codeline.toothpick.ui.review.adapter;

import java.util.List;

import me.codeline.toothpick.data.model.review.Review;
import me.codeline.toothpick.ui.review.holder.ReviewHolder;

import app.adapter.BaseListAdapter;

public class ReviewAdapter extends BaseListAdapter<Review> {

    public ReviewAdapter(List<Review> items) {
        super(items);
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ReviewHolder.class;
    }
}
