/*
 * Lets the user edit their profile (contact fields, a role picked from a dropdown and one or more
 * category chips) and saves it through FilterViewModel. Five observers on the view model's user
 * LiveData fill the form, set the title, set the country picker and seed the selected category
 * ids. The specialties observer then starts the role and category observers once. On save, onClick
 * copies the form into view model fields and validates them, and saveProfile reads those fields
 * back through the getters to build the request.
 */
package me.codeline.toothpick.ui.profile;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.base2.ToolbarActivity;
import app.api.payload.ValidationUtils;
import app.api.payload.ViewModelModule;
import app.binding.FormBinding2;
import app.viewmodel.FilterViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.category.Specialty;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.home.fragment.HomeFragment;
import app.result.Resource;
import app.session.SessionViewModel;
import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;

public class ProfileActivity extends ToolbarActivity {

    private SessionViewModel sessionManager;
    private FilterViewModel viewModel;
    private FormBinding2 binding;
    /**
     * Assigned by the user observers; the roles observer reads its role id to preselect the
     * dropdown, so it has to be non-null by the time roles arrive.
     */
    private User currentUser;

    /**
     * Returns true only when the phone field has text and the picker reports a valid full number.
     * Empty or invalid text sets the field error and returns false, while null text returns false
     * with no error shown.
     */
    private boolean isPhoneNumberValid() {
        if (binding.fourthInput.getText() != null) {
            if (binding.fourthInput.getText().toString().isEmpty()) {
                binding.fourthInput.setError(getText(R.string.error_phone_number));
            } else {
                if (binding.countryPicker.isValidFullNumber()) {
                    return true;
                } else {
                    binding.fourthInput.setError(getText(R.string.error_phone_number));
                }
            }
        }
        return false;
    }

    private void observeUser() {
        viewModel.getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                viewModel.setUser(user);
            }
        });
    }

    /**
     * Sends the values the getters read back from the view model, plus a copy of the selected
     * category ids; setActive is cleared on both outcomes. When the screen was opened with
     * extra_close_on_update, isLoading is true and success finishes with RESULT_OK; otherwise the
     * screen stays open and shows the updated alert.
     */
    private void saveProfile() {
        viewModel.setActive(true);
        viewModel.updateProfile(getPhone(), getFirstName(), getEmail(), getCountryCode(), getLastName(), getRoleId(), new ArrayList<>(viewModel.getSelectedIds())).observe(this, (Resource<User> res) -> {
            if (res.isSuccess()) {
                viewModel.setActive(false);
                viewModel.selectUser(res.getData());
                if (viewModel.isLoading()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AlertHelper.showProfileUpdatedAlert(this, sessionManager.isFeatureDisabled());
                }
            } else {
                viewModel.setActive(false);
                ErrorDialogs.handleError(this, res.getException());
            }
        });
    }

    /**
     * Titles the screen by sign-up method: a username equal to the email, ignoring case, means
     * email registration, and anything else means phone registration.
     */
    private void observeUserRegistration() {
        viewModel.getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                currentUser = user;
                if (currentUser.getUsername().equalsIgnoreCase(currentUser.getEmail())) {
                    binding.titleView.setText(R.string.email_registration);
                } else {
                    binding.titleView.setText(R.string.phone_registration);
                }
                viewModel.setUser(currentUser);
            }
        });
    }

    /**
     * Stores the raw field text with setPhone, then removes one leading zero from the value
     * getName returns, so "00123" becomes "0123".
     */
    private void normalizePhoneNumber() {
        viewModel.setPhone(binding.fourthInput.getText().toString());
        // Strip a leading zero from the entered number
        if (viewModel.getName().startsWith("0")) {
            viewModel.setPhone(viewModel.getName().substring(1));
        }
    }

    /**
     * Seeds the selected ids from the user's specialties, skipping any with no category, before
     * starting the role and category observers, so those chips are created already checked.
     */
    private void observeSpecialties() {
        viewModel.getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                for (Specialty s : user.getSpecialties()) {
                    if (s.getCategory() != null) {
                        viewModel.addSelectedId(s.getCategory().getId());
                    }
                }
                observeRolesAndCategories();
                // Detaching after the first user keeps later emissions from re-adding ids and
                // registering another pair of role and category observers, which would add a
                // second set of chips.
                viewModel.getUserLiveData().removeObserver(this);
            }
        });
    }

    /**
     * Fills the form only for a non-null user, but still passes the value, null included, to
     * setUser.
     */
    private void observeCurrentUser() {
        viewModel.getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                ProfileActivity.this.currentUser = user;
                if (currentUser != null) {
                    populateForm(currentUser);
                }
                viewModel.setUser(currentUser);
            }
        });
    }

    /**
     * A tapped dropdown row stores its position, which onClick later uses to take the role from
     * getRoles.
     */
    private void observeRolesAndCategories() {
        viewModel.getRolesLiveData().observe(this, new Observer<List<Role>>() {
            @Override
            public void onChanged(List<Role> customerTypes) {
                viewModel.setRoles(customerTypes);
                ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dropdown_menu_popup_item, customerTypes);
                binding.dropdown.setAdapter(arrayAdapter);
                binding.dropdown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        viewModel.setPosition(position);
                    }
                });
                // Preselects the current user's role; passing false to setText keeps the dropdown
                // from filtering its list down to that one name.
                int roleIndex = viewModel.indexOfRole(currentUser.getRoleId());
                viewModel.setPosition(roleIndex);
                binding.dropdown.setText(customerTypes.get(roleIndex).getName(), false);
            }
        });

        viewModel.getCategoriesLiveData().observe(this, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {
                viewModel.setCategories(categories);
                addCategoryChips(viewModel.getCategories());
            }
        });
    }

    /**
     * An account whose username is its email shows the email in the first field and locks it;
     * otherwise the phone field and picker are filled and locked. Objects.equals counts two nulls
     * as equal, so that case takes the email branch.
     */
    private void populateForm(User user) {
        if (Objects.equals(user.getEmail(), user.getUsername())) {
            binding.firstInput.setText(user.getEmail());
            binding.firstLayout.setEnabled(false);
        } else {
            binding.fourthInput.setEnabled(false);
            binding.countryPicker.setEnabled(false);
            binding.fourthInput.setText(user.getPhoneNumber());
            binding.countryPicker.setCountryForPhoneCode(Integer.parseInt(user.getCountryCode()));
        }
        // Sets the picker from the stored calling code, parsed as a decimal integer, in either
        // branch.
        if (user.getCountryCode() != null) {
            binding.countryPicker.setCountryForPhoneCode(Integer.parseInt(user.getCountryCode()));
        }
    }

    /**
     * Each getter returns a value onClick stored; this one returns the setMinPrice value, which
     * onClick takes from the picker's selected country code.
     */
    public String getFirstName() {
        return viewModel.getMinPrice();
    }

    /**
     * Returns the setMaxPrice value, taken from the first input.
     */
    public String getLastName() {
        return viewModel.getMaxPrice();
    }

    /**
     * Returns the setBrand value, taken from the second input.
     */
    public String getEmail() {
        return viewModel.getBrand();
    }

    /**
     * Returns the setModel value, taken from the third input.
     */
    public String getCountryCode() {
        return viewModel.getModel();
    }

    /**
     * Returns the value normalizePhoneNumber strips a leading zero from.
     */
    public String getPhone() {
        return viewModel.getName();
    }

    public int getRoleId() {
        return viewModel.getRole().getId();
    }

    /**
     * The check listener is attached only after setChecked, so the initial checked state does not
     * call addSelectedId again. Later taps add or remove the id and swap the colors.
     */
    public void addCategoryChips(List<Category> categories) {
        for (Category c : categories) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.view_item_chip, null, false);
            chip.setText(c.getName());
            chip.setChecked(viewModel.getSelectedIds().contains(c.getId()));
            if (viewModel.getSelectedIds().contains(c.getId())) {
                chip.setChipBackgroundColor(ColorStateList.valueOf(getResources().getColor(R.color.primary)));
                chip.setChipStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.primary)));
                chip.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.background)));
            }
            // Converts 10dp to pixels for the screen density, truncating: at density 2.75 this
            // gives 27 px.
            int paddingDp = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    getResources().getDisplayMetrics()
            );
            chip.setPadding(paddingDp, 0, paddingDp, 0);
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean selected) {
                    if (selected) {
                        viewModel.addSelectedId(c.getId());
                        chip.setChipBackgroundColor(ColorStateList.valueOf(getResources().getColor(R.color.primary)));
                        chip.setChipStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.primary)));
                        chip.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.background)));
                    } else {
                        viewModel.removeSelectedId(c.getId());
                        chip.setChipBackgroundColor(ColorStateList.valueOf(getResources().getColor(R.color.background)));
                        chip.setChipStrokeColor(ColorStateList.valueOf((getResources().getColor(R.color.onSurface))));
                        chip.setTextColor(ColorStateList.valueOf((getResources().getColor(R.color.onSurface))));
                    }
                }
            });
            binding.chipGroup.addView(chip);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Copies the form into view model fields first, because both the checks below and the
        // getters read those fields.
        if (v.getId() == R.id.save) {
            normalizePhoneNumber();
            viewModel.setMinPrice(binding.countryPicker.getSelectedCountryCode());
            viewModel.setBrand(getViewText(binding.secondInput));
            viewModel.setModel(getViewText(binding.thirdInput));
            viewModel.setMaxPrice(getViewText(binding.firstInput));
            // Uses the stored dropdown position, which is the current user's role index unless a
            // row was tapped.
            viewModel.setRole(viewModel.getRoles().get(viewModel.getPosition()));
            // Saves only when the phone is valid, the second and third inputs pass
            // hasMinWordLength, the first input is non-empty, a category is selected and the role
            // id is not 0. The checks short-circuit, so an invalid phone skips the rest.
            if (isPhoneNumberValid() && ValidationUtils.hasMinWordLength(viewModel.getBrand()) &&
                    ValidationUtils.hasMinWordLength(viewModel.getModel()) && !viewModel.getMaxPrice().isEmpty() && viewModel.getSelectedIds().size() != 0 &&
                    viewModel.getRole().getId() != 0) {
                saveProfile();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_PROFILE, null);
        viewModel = ViewModelModule.provideFilterViewModel(this);
        sessionManager = ViewModelModule.provideSessionViewModel(getApplication());
        // When the caller passes true, a successful save finishes the screen instead of showing an
        // alert.
        boolean closeOnUpdate = getIntent().getBooleanExtra("extra_close_on_update", false);
        viewModel.setLoading(closeOnUpdate);
        binding = (FormBinding2) getBinding();
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        // Enables the country picker only for accounts whose username equals their email, ignoring
        // case, and sets its country from the session.
        viewModel.getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    HomeFragment.setViewGroupEnabled(binding.countryPicker,
                            user.getUsername().equalsIgnoreCase(user.getEmail()));
                    binding.countryPicker.setCountryForNameCode(sessionManager.getCountryCode());
                }
            }
        });
        setNavigationIconColor(R.color.darkGreen);
        setToolbarTitle("Update Profile");
        // Links the phone field to the picker, so isValidFullNumber in isPhoneNumberValid checks
        // that field's text against the selected country.
        binding.countryPicker.registerCarrierNumberEditText(binding.fourthInput);
        observeCurrentUser();
        observeUserRegistration();
        observeUser();
        observeSpecialties();
    }
}
