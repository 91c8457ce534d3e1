/*
 * A form that fills an activity-scoped CartViewModel2 from six text inputs and hands the built
 * product to the host. newInstance stores a title. onCreate copies that title into the view model
 * and resets every other field. onViewCreated binds the view model and attaches one TextWatcher
 * per input, and each watcher writes its field on every keystroke. Pressing request sends
 * buildProduct() to the host under action 57 and navigates back. The watcher method names do not
 * match the fields they write, so check each body before changing a mapping.
 */
package ui.sizecolor;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;

import me.codeline.toothpick.R;

import app.binding.CurrencyFormBinding;

import app.api.payload.ViewModelModule;

import app.viewmodel.detail.CartViewModel2;

import app.session.SessionViewModel;

import app.listener.ActionListener;

import app.ui.base.BaseBindingFragment;

/**
 * Implements ActionListener only so it can pass itself as the binding's click handler; its own
 * onAction does nothing.
 */
public class RequestProductFragment extends BaseBindingFragment implements ActionListener {

    /**
     * Set in onAttach by casting without a null check, so the host must implement ActionListener.
     */
    private ActionListener listener;
    private CurrencyFormBinding binding;
    private SessionViewModel repository;
    private CartViewModel2 viewModel;

    /**
     * Copies thirdInput into the description unchanged; an empty field sets "" rather than null.
     */
    private void bindNameWatcher() {
        binding.thirdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setDescription(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Copies firstInput into the subtitle on every change.
     */
    private void bindEmailWatcher() {
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setSubtitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Writes fourthInput to the title and drives the empty flag. Clearing the field sets it false,
     * and three or more characters set it true. One or two characters leave it as it was, so
     * deleting "abc" down to "ab" keeps it true, while typing "ab" from empty keeps it false.
     */
    private void bindPhoneWatcher() {
        binding.fourthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0)
                    viewModel.setEmpty(false);
                else if (s.length() >= 3)
                    viewModel.setEmpty(true);
                viewModel.setTitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Parses secondInput as a double. Text that does not parse, such as "" or "1.2.", throws
     * NumberFormatException, which is caught and logged, so the previous price stays in the view
     * model.
     */
    private void bindAmountWatcher() {
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    viewModel.setPrice(Double.parseDouble(s.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Parses fifthInput as an int with the same catch, so "12" sets 12 and clearing the field
     * keeps the last quantity.
     */
    private void bindQuantityWatcher() {
        binding.fifthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    viewModel.setQuantity(Integer.parseInt(s.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The title is read with requireArguments in onCreate, which throws if the fragment was built
     * without arguments.
     */
    public static RequestProductFragment newInstance(String title) {
        RequestProductFragment fragment = new RequestProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs the view to exist, because getBinding() returns the inflated layout; the currency
     * shown comes from the session view model.
     */
    private void bindViewModel() {
        binding = getBinding();
        binding.setClickHandler(this);
        binding.setViewModel(viewModel);
        binding.setCurrency(repository.getCurrency());
    }

    /**
     * Intentionally empty; actions go out through listener, not through this method.
     */
    @Override
    public void onAction(int actionId, Object object) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request_product;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ActionListener) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.request)
            submitRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is read before the view model is fetched, then applied after it, so it
        // overwrites any title left from an earlier form.
        String title = requireArguments().getString("extra_title");
        viewModel = ViewModelModule.provideProductRequestViewModel(requireActivity());
        repository = ViewModelModule.provideSessionViewModel(requireActivity().getApplication());
        viewModel.setTitle(title);
        // The form starts incomplete until a title of at least 3 characters is typed, and empty: the
        // activity-scoped view model still holds the fields of the product added before.
        viewModel.setEmpty(false);
        viewModel.setSubtitle(null);
        viewModel.setDescription(null);
        viewModel.setImage(null);
        viewModel.setQuantity(0);
        viewModel.setPrice(0);
        // Needed so onPrepareOptionsMenu is called and can hide mi_add.
        setHasOptionsMenu(true);
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    // Hands the built request to the host activity, then leaves the form.
    private void submitRequest() {
        // buildProduct() assembles whatever the watchers last wrote, so a field whose text failed
        // to parse contributes its previous value.
        listener.onAction(57, viewModel.buildProduct());
        navigateBack();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the menu lacks mi_add, so this line assumes the host menu
        // always contains it.
        menu.findItem(R.id.mi_add).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViewModel must run first because every watcher reads the binding field it assigns;
        // watchers attached here fire only on later edits.
        bindViewModel();
        bindPhoneWatcher();
        bindEmailWatcher();
        bindQuantityWatcher();
        bindNameWatcher();
        bindNotesWatcher();
        bindAmountWatcher();
    }

    /**
     * Copies sixthInput into the image field on every change.
     */
    private void bindNotesWatcher() {
        binding.sixthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setImage(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
