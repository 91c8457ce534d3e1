/*
 * A result screen whose bound state comes from a RequestResultViewModel built from the
 * "extra_type" argument. A button press tells the host activity through ActionListener, which
 * action id depends on the view model's result code, and then pops the back stack.
 */
package ui.sizecolor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.viewmodel.detail.RequestResultViewModel;

import base.BaseToolbarFragment;

import me.codeline.toothpick.R;

import app.binding.CoordinatorBinding2;

import app.api.payload.ViewModelModule;

import app.listener.ActionListener;

public class QuotationStatusFragment extends BaseToolbarFragment {


    private CoordinatorBinding2 binding;
    private RequestResultViewModel resultViewModel;
    private ActionListener listener;

    /**
     * The type is read back in onCreate, and 217 is used when the key is absent.
     */
    public static QuotationStatusFragment newInstance(int type) {
        QuotationStatusFragment fragment = new QuotationStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request_quotation_status;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onNavigationClick() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null)
            listener = (ActionListener) context;
    }

    @Override
    public void onClick(View v) {
        // The button id is taken from the Firebase UI auth R class, so the layout's button must
        // use that id.
        if (v.getId() == com.firebase.ui.auth.R.id.button) {
            // With no listener attached, the press does nothing: no action is sent and the screen
            // stays.
            if (listener != null) {
                // The result type decides which action the host activity receives.
                if (resultViewModel.getResultCode() == 216)
                    listener.onAction(16, null);
                else
                    listener.onAction(17, null);

                // Popped only after the action is sent, so the host receives it before this screen
                // leaves.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be created through
        // newInstance or with arguments set.
        resultViewModel = ViewModelModule.provideRequestResultViewModel(this, getArguments().getInt("extra_type", 217));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is available only after super.onViewCreated, and the click listener and
        // state are bound to it then.
        binding = getBinding();
        binding.setClickListener(this);
        binding.setState(resultViewModel);

    }
}
