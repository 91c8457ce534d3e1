/*
 * Shows one Review through its generated ReviewItemBinding, which is cast once when the holder is
 * created and reused by every later bind.
 */
package me.codeline.toothpick.ui.review.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.review.Review;

import app.binding.ReviewItemBinding;

/**
 * One product review: who wrote it, when, the stars and the text.
 */
public class ReviewHolder extends CLHolder<Review> {

    private ReviewItemBinding binding;

    public ReviewHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Review data) {
        binding.setReview(data);
        // Applies the review at once, so a recycled row does not show the previous review.
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        // Has to run before bindData, which reads this field.
        binding = (ReviewItemBinding) getDataBinding();
    }
}
