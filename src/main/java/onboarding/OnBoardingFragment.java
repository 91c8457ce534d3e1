/*
 * Shows one onboarding page as a Lottie animation. newInstance stores an OnBoardingItem in the
 * arguments, onCreate turns it into an AnimationModel through ViewModelModule, and onViewCreated
 * binds that model and loads the animation. The pager then calls onPageShown and onPageHidden to
 * start and stop playback. Each of these steps after onCreate reads onboardingArgs, so the
 * fragment must be built with newInstance so that the arguments exist.
 */
package onboarding;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import me.codeline.toothpick.R;

import app.api.payload.ViewModelModule;
import app.base.ListenerFragment;
import app.binding.LottieGuidelineBinding;

public class OnBoardingFragment extends ListenerFragment {
    private LottieGuidelineBinding binding;
    private AnimationModel onboardingArgs;

    public static OnBoardingFragment newInstance(OnBoardingItem onBoardingItem) {
        OnBoardingFragment onboardingFragment = new OnBoardingFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads back.
        bundle.putParcelable("extra_on_boarding", onBoardingItem);
        onboardingFragment.setArguments(bundle);
        return onboardingFragment;
    }

    private void bindView() {
        // getBinding comes from the base class because isDataBindingEnabled returns true.
        binding = (LottieGuidelineBinding) getBinding();
        binding.setAnimationModel(onboardingArgs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tut_on_boarding;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Parcelable parcelable = getArguments().getParcelable("extra_on_boarding");
            OnBoardingItem onBoardingItem = (OnBoardingItem) parcelable;
            onboardingArgs = ViewModelModule.provideFragmentAnimationModel(this,
                    onBoardingItem);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindView();
        // Without a message nothing is loaded, and the page hooks below then never play or cancel
        // anything.
        if (onboardingArgs.hasMessage()) {
            // getMessage names the assets folder for the animation's images, and getCount selects
            // the animation itself.
            binding.animation.setImageAssetsFolder(onboardingArgs.getMessage());
            binding.animation.setAnimation(onboardingArgs.getCount());
        }
    }

    @Override
    public void onPageHidden() {
        // The page hooks read binding, so they assume onViewCreated has already run.
        if (binding.animation.isAnimating() && onboardingArgs.hasMessage()) {
            binding.animation.cancelAnimation();
        }
    }

    @Override
    public void onPageShown() {
        // Checking isAnimating keeps a repeated show from restarting a running animation.
        if (!binding.animation.isAnimating() && onboardingArgs.hasMessage()) {
            binding.animation.playAnimation();
        }
    }


}
