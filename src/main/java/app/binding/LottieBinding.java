/*
 * Abstract data-binding base holding one LottieAnimationView and a bindable AnimationModel that a
 * subclass reads when it rebinds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import onboarding.AnimationModel;

public abstract class LottieBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;
    @Bindable
    protected AnimationModel mModel;

    /**
     * Stores the animation view after forwarding the three ViewDataBinding arguments.
     */
    protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
    }

}
