/*
 * A status screen whose button sends action 50 to the host activity and then pops the back stack.
 * A done item in its toolbar menu also pops the back stack.
 */
package ui.sizecolor;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import base.BaseToolbarFragment;

import app.listener.ActionListener;

import me.codeline.toothpick.R;

import app.binding.CoordinatorBinding;

public class RequestStatusFragment extends BaseToolbarFragment {

    private CoordinatorBinding binding;
    private ActionListener listener;

    public static RequestStatusFragment newInstance() {
        return new RequestStatusFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request_product_status;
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
        // Uses the button id from the Firebase UI auth R class; with no listener, the press is
        // ignored.
        if (v.getId() == com.firebase.ui.auth.R.id.button) {
            if (listener != null) {
                listener.onAction(50, null);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Done only pops the back stack; the item is still passed to super so the base toolbar
        // handling runs.
        if (item.getItemId() == R.id.mi_done)
            getActivity().getSupportFragmentManager().popBackStack();
        return super.onMenuItemClick(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding exists only after super.onViewCreated; the toolbar menu is inflated after
        // the click handler is set.
        binding = getBinding();
        binding.setClickHandler(this);
        inflateToolbarMenu(R.menu.request_product_status);
    }
}
