/*
 * Base binding for a page that pairs a LottieAnimationView with a title and a description, laid
 * out against three Guideline views; one AnimationModel feeds it through setAnimationModel, which
 * the concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import onboarding.AnimationModel;

public abstract class LottieGuidelineBinding extends ViewDataBinding {
  protected AnimationModel mAnimationModel;

  public final LottieAnimationView animation;

  /**
   * The guidelines are kept as fields so code can read or move them at runtime; a Guideline only
   * positions other views and draws nothing itself.
   */
  public final Guideline startGuide;

  public final Guideline middleGuide;

  public final Guideline endGuide;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Views are assigned once here; the animation model is not a constructor argument and stays null
   * until it is set.
   */
  protected LottieGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, Guideline startGuide, Guideline middleGuide,
      Guideline endGuide, LinearLayout container, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.startGuide = startGuide;
    this.middleGuide = middleGuide;
    this.endGuide = endGuide;
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setAnimationModel(AnimationModel animationModel);
}
