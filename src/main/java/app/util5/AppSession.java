/*
 * Holds UI helpers behind a lazily created, unsynchronized single instance: clearing EditText
 * contents and showing or hiding views, optionally with the animations AppConstants names. Hiding
 * uses the view tag as a busy marker, so a second hide during a running hide animation does
 * nothing. Showing has no such marker. switchViews hides one view and shows another, both without
 * animation.
 */
package app.util5;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.ids.AppConstants;

public class AppSession {
    private static AppSession instance;

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public void clearEditTexts(ViewGroup parentView) {
        // Only direct children are checked, so nested layouts are not searched. The loop also
        // reaches index getChildCount, where getChildAt returns null and the null check skips it.
        for (int i = 0; i <= parentView.getChildCount(); i++) {
            View v = parentView.getChildAt(i);
            if (v != null && v instanceof EditText)
                ((EditText) v).setText("");
        }
    }

    public void clearTexts(EditText... texts) {
        // Entries are treated as TextView, which EditText extends, and null entries are skipped.
        for (TextView textView : texts) {
            if (textView != null) {
                textView.setText("");
            }
        }
    }

    public void hide(View view) {
        hideView(view, false, false);
    }

    public void hideAnimated(View view, boolean isAnimated) {
        hideView(view, isAnimated, false);
    }

    /**
     * Acts only on a visible view with no tag. A view that is already hidden, or that carries any
     * tag (including one set by other code), is left as it is. animId 0 hides at once. invisible
     * picks INVISIBLE over GONE.
     */
    public void hideWithAnimation(final View view, final boolean invisible, int animId) {
        if (view != null) {
            // A non-null tag marks a hide animation that is still running
            if (view.getVisibility() == View.VISIBLE && view.getTag() == null) {
                if (animId != 0) {
                    Animation anim = AnimationUtils.loadAnimation(view.getContext(), animId);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The tag is set when the animation starts, so calls made during the
                            // animation are ignored until onAnimationEnd clears it.
                            view.setTag("animating");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Visibility changes only after the animation ends, so the animation
                            // plays on a view that is still visible.
                            if (invisible) view.setVisibility(View.INVISIBLE);
                            else view.setVisibility(View.GONE);
                            view.setTag(null);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) { }
                    });
                    view.startAnimation(anim);
                } else {
                    if (invisible) view.setVisibility(View.INVISIBLE);
                    else view.setVisibility(View.GONE);
                }
            }
        }
    }

    public void hideView(View view, boolean isAnimated, boolean invisible) {
        if (isAnimated) {
            // isAnimated picks AppConstants.hideAnimation, and otherwise 0, which means an
            // immediate hide.
            hideWithAnimation(view, invisible, AppConstants.hideAnimation);
        } else {
            hideWithAnimation(view, invisible, 0);
        }
    }

    public void show(View view) {
        showAnimated(view, false);
    }

    public void showWithAnimation(View view, int animId) {
        if (view != null) {
            // Visible views are left untouched. Unlike hiding, there is no tag guard, so repeated
            // calls during an animation restart it.
            if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
                if (animId != 0) {
                    Animation anim = AnimationUtils.loadAnimation(view.getContext(), animId);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The view becomes visible as the animation starts, so its frames can
                            // be seen.
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) { }

                        @Override
                        public void onAnimationRepeat(Animation animation) { }
                    });
                    view.startAnimation(anim);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void showAnimated(View view, boolean isAnimated) {
        if (isAnimated) {
            showWithAnimation(view, AppConstants.showAnimation);
        } else {
            showWithAnimation(view, 0);
        }
    }

    public void switchViews(View viewToShow, View viewToHide) {
        // Hides first and then shows, both immediately, with no delay between the two.
        hide(viewToHide);
        show(viewToShow);
    }
}
