/*
 * Fills a review row from a Review: its creation time, review text, the author's full name, and
 * five star images drawn filled or empty by the rating. setReview stores the review, sets bit 0x4
 * in dirtyFlags and requests a rebind. executeBindings then snapshots the flags, recomputes only
 * the values whose bits are set, and pushes them to the views. The review's User is registered as
 * an observed object, so a change to it sets bit 0x2 and refreshes only the name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import app.resources.DrawableResolver;

public class ReviewItemBinding2 extends ReviewItemBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps the rating_bar id to slot 9, so mapBindings places that view at bindings[9]; slots 0 to
	 * 8 come from the layout's binding tags.
	 */
	@Nullable
	private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
	static {
		viewIds.put(me.codeline.toothpick.R.id.rating_bar, 9);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final android.widget.ImageView starImage1;
	@NonNull
	private final android.widget.ImageView starImage2;
	@NonNull
	private final android.widget.ImageView starImage3;
	@NonNull
	private final android.widget.ImageView starImage4;
	@NonNull
	private final android.widget.ImageView starImage5;

	/**
	 * The 10 slots must exceed every index read below, the highest being 9.
	 */
	public ReviewItemBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
	}
	private ReviewItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The count 2 matches the two observed slots handled in onFieldChange: 0 for a
		// ProductViewModel and 1 for the review's User. Slots 6, 9, 8 and 7 fill the inherited
		// view fields.
		super(bindingComponent, root, 2
				, (android.widget.TextView) bindings[6]
				, (android.widget.LinearLayout) bindings[9]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[7]
				);
		// Tags of views mapped through binding tags are cleared after lookup; the slot 9 view was
		// found by id and is left alone.
		this.titleText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.starImage1 = (android.widget.ImageView) bindings[1];
		this.starImage1.setTag(null);
		this.starImage2 = (android.widget.ImageView) bindings[2];
		this.starImage2.setTag(null);
		this.starImage3 = (android.widget.ImageView) bindings[3];
		this.starImage3.setTag(null);
		this.starImage4 = (android.widget.ImageView) bindings[4];
		this.starImage4.setTag(null);
		this.starImage5 = (android.widget.ImageView) bindings[5];
		this.starImage5.setTag(null);
		this.subtitleText.setTag(null);
		this.bodyText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x10 before
	 * any binding. Bits: 0x1 slot 0 changed, 0x2 user changed, 0x4 review set, 0x10 full refresh;
	 * both masks in executeBindings, 0x14 and 0x16, include 0x10.
	 */
	private long dirtyFlags = -1L;

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only variable id 103, the id setReview announces, is accepted; any other id returns false,
	 * and a non-Review value for 103 fails the cast.
	 */
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (103 == variableId) {
			setReview((me.codeline.toothpick.data.model.review.Review) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration; returning true makes
		// ViewDataBinding schedule a rebind.
		switch (localFieldId) {
			case 0 :
				return onRatingChanged((app.viewmodel.detail.ProductViewModel) object, fieldId);
			case 1 :
				return onUserChanged((me.codeline.toothpick.data.model.user.User) object, fieldId);
		}
		return false;
	}
	private boolean onRatingChanged(app.viewmodel.detail.ProductViewModel object, int fieldId) {
		// Only field id 0 marks the binding dirty; any other property id is ignored and triggers
		// no rebind.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onUserChanged(me.codeline.toothpick.data.model.user.User object, int fieldId) {
		// 0x2 lies in mask 0x16 but not 0x14, so a user change rebinds only the name.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copy and reset the flags under the lock, so a change arriving while views update sets
		// fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String reviewCText = null;
		me.codeline.toothpick.data.model.review.Review review = this.review;
		// ratingValue stays 0 for a null review, so every comparison below is true and all five
		// stars show empty.
		double ratingValue = 0;
		java.lang.String RCreatedAt = null;
		android.graphics.drawable.Drawable starImage3AndroidDrawableIcStarEmptyStarImage3AndroidDrawableIcStarFilled = null;
		java.lang.String dUserUiWlasneIWlasne = null;
		me.codeline.toothpick.data.model.user.User reviewUser = null;
		android.graphics.drawable.Drawable starImage5AndroidDrawableIcStarEmptyStarImage5AndroidDrawableIcStarFilled = null;
		android.graphics.drawable.Drawable starImage1AndroidDrawableIcStarEmptyStarImage1AndroidDrawableIcStarFilled = null;
		android.graphics.drawable.Drawable starImage4AndroidDrawableIcStarEmptyStarImage4AndroidDrawableIcStarFilled = null;
		android.graphics.drawable.Drawable starImage2AndroidDrawableIcStarEmptyStarImage2AndroidDrawableIcStarFilled = null;

		// 0x16 covers review set, user changed and full refresh; the star and text block inside
		// narrows this to 0x14, so a user-only change skips it.
		if ((dirtyFlags & 0x16L) != 0) {


			if ((dirtyFlags & 0x14L) != 0) {
					// read review != null ? review.c() : null
					reviewCText = ((review) != (null)) ? (review).getReview() : (null);
				if(review != null) {
					// read review.b()
					ratingValue = (review).getRating();
					// read review.a()
					RCreatedAt = (review).getCreatedAt();
				}


					// read ratingValue < 3.0d
					boolean ratingValueDValueTmpInt = (ratingValue) < (3.0);
					// read ratingValue < 3.0d ? 1 : 0
					int ratingValueDValueToDIInt3D = ((ratingValueDValueTmpInt) ? (1) : (0));
					// read ratingValue < 5.0d
					boolean ratingValueDValueTmpInt5 = (ratingValue) < (5.0);
					// read ratingValue < 5.0d ? 1 : 0
					int ratingValueDValueToDIInt5D = ((ratingValueDValueTmpInt5) ? (1) : (0));
					// read ratingValue < 1.0d
					boolean ratingValueDValueTmpInt1 = (ratingValue) < (1.0);
					// read ratingValue < 1.0d ? 1 : 0
					int ratingValueDValueToDIInt1D = ((ratingValueDValueTmpInt1) ? (1) : (0));
					// read ratingValue < 4.0d
					boolean ratingValueDValueTmpInt4 = (ratingValue) < (4.0);
					// read ratingValue < 4.0d ? 1 : 0
					int ratingValueDValueToDIInt4D = ((ratingValueDValueTmpInt4) ? (1) : (0));
					// read ratingValue < 2.0d
					boolean ratingValueDValueTmpInt2 = (ratingValue) < (2.0);
					// read ratingValue < 2.0d ? 1 : 0
					int ratingValueDValueToDIInt = ((ratingValueDValueTmpInt2) ? (1) : (0));
				// Each of these five blocks sets one of two bits in the local copy to record which
				// side of a comparison was taken; for example, a rating below 3 sets 0x400,
				// otherwise 0x200. The field itself is not changed here.
				if((dirtyFlags & 0x14L) != 0) {
					if(ratingValueDValueToDIInt3D != 0) {
						// read (dirtyFlags) | (0x400L)
						dirtyFlags |= 0x400L;
					}
					else {
						// read (dirtyFlags) | (0x200L)
						dirtyFlags |= 0x200L;
					}
				}
				if((dirtyFlags & 0x14L) != 0) {
					if(ratingValueDValueToDIInt5D != 0) {
						// read (dirtyFlags) | (0x4000L)
						dirtyFlags |= 0x4000L;
					}
					else {
						// read (dirtyFlags) | (0x2000L)
						dirtyFlags |= 0x2000L;
					}
				}
				if((dirtyFlags & 0x14L) != 0) {
					if(ratingValueDValueToDIInt1D != 0) {
						// read (dirtyFlags) | (0x1000L)
						dirtyFlags |= 0x1000L;
					}
					else {
						// read (dirtyFlags) | (0x800L)
						dirtyFlags |= 0x800L;
					}
				}
				if((dirtyFlags & 0x14L) != 0) {
					if(ratingValueDValueToDIInt4D != 0) {
						// read (dirtyFlags) | (0x40L)
						dirtyFlags |= 0x40L;
					}
					else {
						// read (dirtyFlags) | (0x20L)
						dirtyFlags |= 0x20L;
					}
				}
				if((dirtyFlags & 0x14L) != 0) {
					if(ratingValueDValueToDIInt != 0) {
						// read (dirtyFlags) | (0x100L)
						dirtyFlags |= 0x100L;
					}
					else {
						// read (dirtyFlags) | (0x80L)
						dirtyFlags |= 0x80L;
					}
				}


					// read ratingValue < 3.0d ? @drawable/ic_star_empty : @drawable/ic_star_filled
					starImage3AndroidDrawableIcStarEmptyStarImage3AndroidDrawableIcStarFilled = ((ratingValueDValueToDIInt3D != 0) ? (DrawableResolver.getDrawable(this.starImage3.getContext(), R.drawable.ic_star_empty)) : (DrawableResolver.getDrawable(this.starImage3.getContext(), R.drawable.ic_star_filled)));
					// read ratingValue < 5.0d ? @drawable/ic_star_empty : @drawable/ic_star_filled
					starImage5AndroidDrawableIcStarEmptyStarImage5AndroidDrawableIcStarFilled = ((ratingValueDValueToDIInt5D != 0) ? (DrawableResolver.getDrawable(this.starImage5.getContext(), R.drawable.ic_star_empty)) : (DrawableResolver.getDrawable(this.starImage5.getContext(), R.drawable.ic_star_filled)));
					// read ratingValue < 1.0d ? @drawable/ic_star_empty : @drawable/ic_star_filled
					starImage1AndroidDrawableIcStarEmptyStarImage1AndroidDrawableIcStarFilled = ((ratingValueDValueToDIInt1D != 0) ? (DrawableResolver.getDrawable(this.starImage1.getContext(), R.drawable.ic_star_empty)) : (DrawableResolver.getDrawable(this.starImage1.getContext(), R.drawable.ic_star_filled)));
					// read ratingValue < 4.0d ? @drawable/ic_star_empty : @drawable/ic_star_filled
					starImage4AndroidDrawableIcStarEmptyStarImage4AndroidDrawableIcStarFilled = ((ratingValueDValueToDIInt4D != 0) ? (DrawableResolver.getDrawable(this.starImage4.getContext(), R.drawable.ic_star_empty)) : (DrawableResolver.getDrawable(this.starImage4.getContext(), R.drawable.ic_star_filled)));
					// read ratingValue < 2.0d ? @drawable/ic_star_empty : @drawable/ic_star_filled
					starImage2AndroidDrawableIcStarEmptyStarImage2AndroidDrawableIcStarFilled = ((ratingValueDValueToDIInt != 0) ? (DrawableResolver.getDrawable(this.starImage2.getContext(), R.drawable.ic_star_empty)) : (DrawableResolver.getDrawable(this.starImage2.getContext(), R.drawable.ic_star_filled)));
			}
				// read review != null ? review.d() : null
				if(review != null) {
					reviewUser = review.getUser();
				}
				else {
					reviewUser = null;
				}
			// Observes the user in slot 1 so its changes reach onUserChanged; with a null review
			// this passes null, which drops any user observed before.
			updateRegistration(1, reviewUser);
				// read reviewUser != null ? reviewUser.I() : null
				if(reviewUser != null) {
					dUserUiWlasneIWlasne = reviewUser.getFullName();
				}
		}
		// The creation time goes to titleText and the review text to subtitleText.
		if ((dirtyFlags & 0x14L) != 0) {

			app.api.payload.ViewBindings.bindDateTimestamp(this.titleText, RCreatedAt);
			// Star n is filled when the rating is at least n. For example, 3.5 fails the tests for
			// below 1, 2 and 3 and passes those for below 4 and 5, giving three filled stars and
			// two empty ones.
			app.api.payload.ViewBindings.bindDrawable(this.starImage1, starImage1AndroidDrawableIcStarEmptyStarImage1AndroidDrawableIcStarFilled);
			app.api.payload.ViewBindings.bindDrawable(this.starImage2, starImage2AndroidDrawableIcStarEmptyStarImage2AndroidDrawableIcStarFilled);
			app.api.payload.ViewBindings.bindDrawable(this.starImage3, starImage3AndroidDrawableIcStarEmptyStarImage3AndroidDrawableIcStarFilled);
			app.api.payload.ViewBindings.bindDrawable(this.starImage4, starImage4AndroidDrawableIcStarEmptyStarImage4AndroidDrawableIcStarFilled);
			app.api.payload.ViewBindings.bindDrawable(this.starImage5, starImage5AndroidDrawableIcStarEmptyStarImage5AndroidDrawableIcStarFilled);
			adapters.TextBindingAdapter.setText(this.subtitleText, reviewCText);
		}
		if ((dirtyFlags & 0x16L) != 0) {

			adapters.TextBindingAdapter.setText(this.bodyText, dUserUiWlasneIWlasne);
		}
	}
	/**
	 * The review is stored before 0x4 is set, so the next executeBindings reads the new value;
	 * notifyPropertyChanged(103) reports the change to this binding's listeners.
	 */
	@Override
	public void setReview(@Nullable me.codeline.toothpick.data.model.review.Review Review) {
		this.review = Review;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(103);
		super.requestRebind();
	}
}
