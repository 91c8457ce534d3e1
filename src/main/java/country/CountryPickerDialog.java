/*
 * Loads the countries from the account repository into a list, with a spinner while they load and
 * an empty view when none come back. The binding and the adapter are set up in onSheetShown, and
 * the repository observer and both click handlers use them afterwards. A tapped row goes to the
 * host only if the host implements ActionListener, and the sheet closes either way. The action
 * button only closes the sheet.
 */
package country;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.api.payload.ViewModelModule;
import app.binding.ImageListBinding2;
import app.listener.ActionListener;
import app.listener.ActionListener2;
import app.network2.ErrorDialogs;
import base.BaseFragment;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.country.Country;

/**
 * Bottom sheet listing the countries the app serves. The country tapped is handed to the host
 * activity as onAction(18, country) (the host must be an ActionListener) and the sheet closes.
 */
public class CountryPickerDialog extends BaseFragment implements ActionListener2, View.OnClickListener {

    /**
     * The action id the chosen country is reported with.
     */
    public static final int ACTION_COUNTRY_SELECTED = 18;

    private ImageListBinding2 binding;
    private CountryAdapter adapter;

    public static CountryPickerDialog newInstance() {
        return new CountryPickerDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_chooser_bottom_sheet;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSheetShown(View view) {
        binding = getBinding();
        binding.setClickListener(this);
        binding.actionButton.setOnClickListener(this);

        // The list starts empty, and rows arrive only through setItems when the repository result
        // succeeds.
        adapter = new CountryAdapter(new ArrayList<>());
        adapter.setItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The spinner is on and the list invisible until the observer answers, and both success
        // and error turn the spinner off.
        showLoading(true);
        ViewModelModule.provideAccountRepository(requireContext()).getCountries()
                .observe(this, new ResultObserver<ArrayList<Country>>() {
                    @Override
                    public void onSuccess(ArrayList<Country> countries) {
                        showLoading(false);
                        adapter.setItems(countries);
                        // A null or empty result shows the empty container instead of a blank
                        // list.
                        binding.emptyContainer.setVisibility(countries == null || countries.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        showLoading(false);
                        // The result can arrive after the sheet has detached, so the error dialog
                        // is shown only while there is an activity.
                        if (getActivity() != null) {
                            ErrorDialogs.handleError(getActivity(), e);
                        }
                    }
                });
    }

    private void showLoading(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while loading.
        binding.recyclerView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        Country country = adapter.getItem(position);
        // A null item reports nothing and leaves the sheet open.
        if (country == null) {
            return;
        }
        // A host that is not an ActionListener gets no result, but the sheet still closes.
        if (getActivity() instanceof ActionListener) {
            ((ActionListener) getActivity()).onAction(ACTION_COUNTRY_SELECTED, country);
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Other clicks that reach this listener through the binding are ignored.
        if (view == binding.actionButton) {
            dismiss();
        }
    }

    @Override
    public void onStateChanged(@NonNull View sheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View view, float offset) {
    }
}
