/*
 * A bottom sheet that takes a quantity for one product and sends it through BulkFragmentViewModel.
 * newInstance puts the product into the arguments. onSheetShown fetches the binding and view model
 * and copies the product into the view model. Pressing submit checks the quantity field, stores
 * the number in the view model and observes the LiveData that loadString returns. A successful
 * result closes the sheet and shows the product-added alert; a failed one passes its error to
 * ErrorDialogs. Because the fields are only wired in onSheetShown, onClick depends on that method
 * having run first.
 */
package ui.sizecolor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.util.ValidationUtils;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;

import app.binding.BulkFragmentBinding5;

import app.network2.AlertHelper;
import app.network2.ErrorDialogs;

import app.api.payload.ViewModelModule;

import app.session.SessionViewModel;

import base.BaseFragment;

import app.listener.ActionListener;

import app.result.Resource;

/**
 * The host context must implement ActionListener, and the activity must also implement
 * View.OnClickListener, because the success alert casts requireActivity() to it.
 */
public class BulkQuoteSheet extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onSheetShown, so it is null before the sheet is first shown.
     */
    private BulkFragmentBinding5 binding;

    /**
     * Obtained from ViewModelModule with the host activity; it holds the product and the quantity
     * that loadString reads back.
     */
    private BulkFragmentViewModel viewModel;

    private SessionViewModel repository;

    /**
     * onAttach fills this by casting the context, so a host that is not an ActionListener throws
     * ClassCastException there.
     */
    private ActionListener listener;

    /**
     * The product is serialized under "extra_product" and read back in onSheetShown; if the sheet
     * is built without this factory, the view model gets no product.
     */
    public static BulkQuoteSheet newInstance(Product product) {
        BulkQuoteSheet sheet = new BulkQuoteSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_product", product);
        sheet.setArguments(bundle);
        return sheet;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bulk_quote_bottom_sheet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null)
            listener = (ActionListener) context;
    }

    @Override
    public void onClick(View v) {

        // Only submit and close react; any other id is ignored.
        switch (v.getId()) {
            case R.id.submit:
                // The request runs only when validation passes, and validation stores the quantity
                // first, so getQuantity() returns the number just typed.
                if (validateAndSetQuantity())
                    viewModel.loadString(viewModel.getProduct().getId(), viewModel.getQuantity()).observe(getViewLifecycleOwner(), new Observer<Resource<String>>() {
                        @Override
                        public void onChanged(Resource<String> result) {
                            // On success the sheet is dismissed before the alert is shown on the
                            // activity, so the alert does not appear over the sheet.
                            if (result.isSuccessful()) {
                                dismiss();
                                AlertHelper.showProductAddedAlert(requireActivity(), (View.OnClickListener) requireActivity());
                            } else
                                ErrorDialogs.handleError(requireActivity(), result.getError());
                        }
                    });
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * An empty field is flagged as required and returns false without touching the view model;
     * otherwise the text is parsed as an int and stored. For example, "12" calls setQuantity(12)
     * and returns true.
     */
    private boolean validateAndSetQuantity() {

        if (binding.searchField.getText().toString().isEmpty()) {
            ValidationUtils.validateRequired(binding.searchField);
            return false;
        } else
            viewModel.setQuantity(Integer.parseInt(binding.searchField.getText().toString()));

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate because DialogFragment applies the style when it builds the
        // dialog, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * Required by the base class; sliding needs no handling here.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

    }

    /**
     * Clears the background of the sheet's parent container, then wires the binding and view
     * model; none of this happens before the sheet is shown.
     */
    @Override
    public void onSheetShown(View view) {
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        binding = getBinding();
        viewModel = ViewModelModule.provideBulkFragmentViewModel(getActivity());
        repository = ViewModelModule.provideSessionViewModel(this.getActivity().getApplication());
        // Arguments are null when the sheet is created without newInstance; the view model then
        // keeps whatever product it already held.
        if (getArguments() != null) {
            Product product = (Product) getArguments().getSerializable("extra_product");
            viewModel.setProduct(product);
        }
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
    }
}
