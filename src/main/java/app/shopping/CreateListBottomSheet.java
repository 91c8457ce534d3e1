/*
 * Bottom sheet for creating or editing a list by choosing one ColorItem and one TypeItem from
 * option lists supplied by the session. onCreate reads the list being edited, which may be null,
 * from the arguments and fills the selection view model with it and both option lists.
 * onSheetShown builds both adapters and, when editing, marks the saved choices after layout. The
 * current selection indexes live in the view model, and each click clears the old row before
 * marking the new one. Saving runs the view model's loadResults and sends action 50 to the host.
 * Close, cancel and the hidden state all reset the view model.
 */
package app.shopping;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.List;

import app.adapter2.ColorListAdapter;
import app.adapter2.TypeListAdapter;
import app.api.payload.ViewModelModule;
import app.binding.SearchResultsBinding;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.viewmodel.form.SelectionViewModel;
import base.BaseFragment;
import app.listener.ActionListener;
import app.listener.ActionListener2;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.lists.ColorItem;
import me.codeline.toothpick.data.model.lists.ListItem;
import me.codeline.toothpick.data.model.lists.TypeItem;
import app.result.Resource;

public class CreateListBottomSheet extends BaseFragment
        implements View.OnClickListener, ActionListener2 {
    private ActionListener listener;

    private SearchResultsBinding binding;
    private SessionViewModel sessionManager;
    private SelectionViewModel viewModel;

    /**
     * typeAdapter holds the ColorItem list shown in searchResultRecyclerView; listAdapter holds
     * the TypeItem list shown in searchResultRecyclerView2.
     */
    private ColorListAdapter typeAdapter;
    private TypeListAdapter listAdapter;

    /**
     * Reused for every type-change event. Only the "type" key is written, so each event overwrites
     * the previous value.
     */
    private HashMap<String, String> analyticsParams = new HashMap<>();

    /**
     * A null userList means a new list is being created. onSheetShown, setupListAdapter and
     * setupTypeAdapter test the selected option for null to tell the two cases apart.
     */
    public static CreateListBottomSheet newInstance(ListItem userList) {
        CreateListBottomSheet fragment = new CreateListBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_user_list", userList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes the parent transparent, binds the layout, and builds both adapters from the options
     * loaded in onCreate. The title switches to the edit text only when a list was passed in.
     */
    @Override
    public void onSheetShown(final View view) {
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        binding = (SearchResultsBinding) getBinding();
        binding.setClickListener(this);
        binding.setViewModel(viewModel);

        setupListAdapter(viewModel.getFirstOptions());
        setupTypeAdapter(viewModel.getSecondOptions());

        if (viewModel.getSelectedOption() != null) {
            binding.view.setText(R.string.edit_your_list);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_list_bottom_sheet;
    }


    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }


    /**
     * getArguments() is dereferenced without a check, so the sheet has to be created through
     * newInstance. The options are loaded here so they exist before onSheetShown builds the
     * adapters from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        sessionManager = ViewModelModule.provideSessionViewModel(getActivity().getApplication());
        viewModel = ViewModelModule.provideSelectionViewModel(this);

        ListItem userList = getArguments().getParcelable("extra_user_list");
        viewModel.setSelectedOption(userList);
        viewModel.setFirstOptions(sessionManager.getWalletItems());
        viewModel.setSecondOptions(sessionManager.getWalletMethods());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            listener = (ActionListener) context;
        }
    }

    /**
     * Close resets the view model before dismissing, matching the reset done on cancel and when
     * the sheet is hidden.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                viewModel.reset();
                dismiss();
                break;

            case R.id.btn_save:
                saveList();
                break;
        }
    }

    /**
     * Covers dismissal by back press or an outside tap. The close button does not go through this
     * callback, so it resets separately.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        viewModel.reset();
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            viewModel.reset();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    /**
     * Frame clicks from both adapters share one view id, so the integer tag decides which list
     * changes, and any other tag value does nothing. A radio button click always changes the type.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.frame:
                // Tag 46 menandai item daftar, tag 47 menandai item tipe
                if ((int) view.getTag() == 46) {
                    updateSelectedList(position);
                } else if ((int) view.getTag() == 47) {
                    updateSelectedType(position);
                }
                break;

            case R.id.radio_btn:
                updateSelectedType(position);
                break;
        }
    }

    /**
     * Shows loading and observes loadResults, clearing loading on both outcomes. On success,
     * action 50 is sent, the view model is reset and the sheet dismissed, but only when a host
     * listener exists. On failure the error message is shown and the sheet is dismissed as well.
     */
    private void saveList() {
        viewModel.setLoading(true);

        viewModel.loadResults()
                .observe(this, new Observer<Resource<ListItem>>() {
                    @Override
                    public void onChanged(Resource<ListItem> object) {
                        if (object.isSuccess()) {
                            viewModel.setLoading(false);

                            if (listener != null) {
                                listener.onAction(50, null);
                                viewModel.reset();
                                dismiss();
                            }
                        } else {
                            viewModel.setLoading(false);
                            ErrorDialogs.showErrorDialog(
                                    getActivity(), object.getError().getLocalizedMessage(), "");

                            dismiss();
                        }
                    }
                });
    }

    /**
     * Deselects the row at the old first index, stores the new index, then marks the new row. For
     * example, moving from 0 to 3 redraws only rows 0 and 3. Clicking the row that is already
     * selected clears it and marks it again.
     */
    private void updateSelectedList(int position) {
        typeAdapter.getItem(viewModel.getFirstIndex()).setSelected(false);
        typeAdapter.notifyItemChanged(viewModel.getFirstIndex());
        viewModel.setFirstIndex(position);
        selectListItem();
    }

    /**
     * Same swap for the type list. After the swap, the chosen type's name is put in
     * analyticsParams and sent with the type-change event.
     */
    private void updateSelectedType(int position) {
        listAdapter.getItem(viewModel.getSecondIndex()).setSelected(false);
        listAdapter.notifyItemChanged(viewModel.getSecondIndex());
        viewModel.setSecondIndex(position);
        selectTypeItem();

        analyticsParams.put("type", listAdapter.getItem(position).getName());
        AnalyticsTracker.trackEvent(getContext(), AnalyticsEnum.UPDATE_SHOPPING_LIST_TYPE, analyticsParams);
    }

    /**
     * For a new list, the first color is preselected directly, so the color list cannot be empty.
     * When editing, the mark is deferred with post until after layout. selectFirstById returns the
     * position of the saved color's id, that item is marked, and the whole list is redrawn.
     */
    private void setupListAdapter(final List<ColorItem> colors) {
        typeAdapter = new ColorListAdapter(binding.searchResultRecyclerView, colors);
        binding.searchResultRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setItemClickListener(this);

        if (viewModel.getSelectedOption() == null) {
            typeAdapter.getItem(0).setSelected(true);
        } else {
            binding.searchResultRecyclerView2.post(new Runnable() {
                @Override
                public void run() {
                    colors.get(viewModel.selectFirstById(
                            viewModel.getSelectedOption().getColor().getId())).setSelected(true);
                    typeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * For a new list no type is preselected. When editing, the position returned by
     * selectSecondById for the saved type's id is marked after layout, and the whole list is
     * redrawn.
     */
    private void setupTypeAdapter(final List<TypeItem> types) {
        listAdapter = new TypeListAdapter(binding.searchResultRecyclerView2, types);
        binding.searchResultRecyclerView2.setAdapter(listAdapter);
        listAdapter.setItemClickListener(this);

        if (viewModel.getSelectedOption() != null) {
            binding.searchResultRecyclerView2.post(new Runnable() {
                @Override
                public void run() {
                    types.get(viewModel.selectSecondById(
                            viewModel.getSelectedOption().getType().getId())).setSelected(true);
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Marks the row that the view model's first index points to and redraws only that row. It is
     * called after updateSelectedList has stored the new index.
     */
    private void selectListItem() {
        typeAdapter.getItem(viewModel.getFirstIndex()).setSelected(true);
        typeAdapter.notifyItemChanged(viewModel.getFirstIndex());
    }

    private void selectTypeItem() {
        listAdapter.getItem(viewModel.getSecondIndex()).setSelected(true);
        listAdapter.notifyItemChanged(viewModel.getSecondIndex());
    }
}
