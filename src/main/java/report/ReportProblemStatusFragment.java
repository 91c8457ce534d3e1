/*
 * Shows a full-screen problem report status screen from its layout. onViewCreated attaches this
 * fragment as the click listener of the content view, and a click on the button pops the
 * activity's fragment back stack.
 */
package report;

import android.os.Bundle;
import android.view.View;

import base.BaseDialogFragment;

import me.codeline.toothpick.R;

import app.binding.ToolbarButtonBinding;

public class ReportProblemStatusFragment extends BaseDialogFragment {

    private ToolbarButtonBinding binding;

    public static ReportProblemStatusFragment newInstance() {
        return new ReportProblemStatusFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_problem_status;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The button id is taken from the FirebaseUI auth R class, and other clicks are ignored.
        if(v.getId() == com.firebase.ui.auth.R.id.button){
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        binding = (ToolbarButtonBinding) getContentView();
        binding.setClickListener(this);
    }
}
