package app.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Busy indicator laid over the screen: a centred progress spinner; what is below stays visible,
 * such as the payment page the checkout shows while the order waits for its payment.
 */
public class ProgressFragment extends Fragment {

    /**
     * The fragment takes no arguments and keeps no state.
     */
    public static ProgressFragment newInstance() {
        return new ProgressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code. The frame has no background, so what lies below stays
        // visible.
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The frame fills its parent so that the spinner is centred in the whole container.
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        // No progress value is ever set; the spinner just turns.
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
