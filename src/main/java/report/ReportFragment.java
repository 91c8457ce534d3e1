/*
 * Shows a sheet where the user picks one problem label for an order, may add free text, and
 * submits a report for that order. newInstance puts the Order in the arguments, onCreate reads it
 * into the view model, and onSheetShown binds the views and builds the label list. onItemClick
 * keeps a single label checked and stores its position in the view model. The submit button runs
 * submitReport, which posts the text and on success dismisses and notifies the host activity
 * through ActionListener.
 */
package report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.CheckableLabelAdapter;
import base.BaseFragment;
import decoration.DividerDecoration;
import app.listener.ActionListener;
import app.listener.ItemClickListener;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.ui.order.holder.ReportHolder;
import model.CheckableLabel;
import app.api.payload.ViewModelModule;
import app.binding.SearchBarBinding;
import app.network2.AlertHelper;
import app.network2.ErrorDialogs;
import app.result.Resource;
import app.order.viewmodel.SearchViewModel;

public class ReportFragment extends BaseFragment implements ItemClickListener, View.OnClickListener {

    private SearchBarBinding binding;
    private SearchViewModel viewModel;
    private CheckableLabelAdapter adapter;
    private ActionListener callback;


    /**
     * An empty report text means no label is checked and no free text was typed, so nothing is
     * sent and an alert is shown instead.
     */
    private void submitReport() {
        if(getReportText().isEmpty()){
            AlertHelper.showSelectProblemAlert(getActivity());
            return;
        }

        viewModel.setLoading(true);
        // The fragment is the lifecycle owner of this observer, and the order id comes from the
        // Order set in onCreate.
        viewModel.submitReport(viewModel.getOrder().getId(), getReportText()).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                if(result.isSuccess()){
                    // The loading flag is cleared on both outcomes so the loading state does not
                    // stay on after a failure.
                    viewModel.setLoading(false);
                    dismiss();
                    // callback is taken from the host context in onAttach; action code 4 passes
                    // the server's result data to it.
                    if(callback != null)
                        callback.onAction(4, result.getData());
                } else {
                    viewModel.setLoading(false);
                    ErrorDialogs.handleError(getActivity(), result.getMessage());
                }
            }
        });
    }

    private void setupRecyclerView() {
        // The labels come from the order's current status, so this needs both viewModel and
        // binding, which is why it runs from onSheetShown.
        adapter = new CheckableLabelAdapter(binding.resultsList, CheckableLabel.fromStatus(viewModel.getOrder().getStatus()));
        adapter.setListener(this);

        binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultsList.addItemDecoration(new DividerDecoration(getResources()));
        binding.resultsList.setAdapter(adapter);
    }

    // The last checked label, followed by the free text if any was entered
    private String getReportText() {
        // For example, label "Late" checked plus typed "cold" gives "Late - cold"; typed text
        // alone gives " - cold", which still counts as non-empty.
        String reportText = "";
        for (CheckableLabel item : adapter.getItems()) {
            if (item.isChecked()) {
                reportText = item.getLabel();
            }
        }

        if(!binding.searchInput.getText().toString().isEmpty()){
            reportText = reportText+" - "+binding.searchInput.getText().toString();
        }

        return reportText;
    }

    /**
     * The Order travels as a Serializable argument under "extra_order", the same key onCreate
     * reads.
     */
    public static ReportFragment newInstance(Order order) {
        ReportFragment fragment = new ReportFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_order", order);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the label that is already checked changes nothing.
        if(adapter.getItem(position).isChecked())
            return;

        // A selected position of -1 means nothing is checked yet. The old item's flag is always
        // cleared; if its row is on screen its radio button is unchecked directly, otherwise
        // notifyItemChanged redraws it when it is bound again.
        if(viewModel.getSelectedPosition() > -1) {
            ReportHolder holder = (ReportHolder) binding.resultsList.findViewHolderForAdapterPosition(viewModel.getSelectedPosition());
            adapter.getItem(viewModel.getSelectedPosition()).setChecked(false);
            if (holder != null)
                holder.getRadioButton().setChecked(false);
            else
                adapter.notifyItemChanged(viewModel.getSelectedPosition());
        }

        // The tapped row's radio button is set directly, then the model flag and the stored
        // position are updated so the next tap can clear this one.
        ReportHolder itemHolder = (ReportHolder) binding.resultsList.findViewHolderForAdapterPosition(position);
        itemHolder.getRadioButton().setChecked(true);
        adapter.getItem(position).setChecked(true);
        viewModel.setSelectedPosition(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to ActionListener, so a host that does not implement it throws
        // ClassCastException here.
        if(context != null)
            callback = (ActionListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.submit:
                submitReport();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
        // The view model is created only when arguments exist, that is when the fragment was built
        // through newInstance.
        if (getArguments() != null) {
            Order order = (Order) getArguments().getSerializable("extra_order");
            viewModel = ViewModelModule.provideSearchViewModel(this);
            viewModel.setOrder(order);
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) { }

    @Override
    public void onStateChanged(View bottomSheet, int newState) { }

    @Override
    public void onSheetShown(View view) {
        // Binding and list are first set up here, so onItemClick and submitReport rely on this
        // having run.
        binding = (SearchBarBinding) getBinding();
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        setupRecyclerView();
    }
}
