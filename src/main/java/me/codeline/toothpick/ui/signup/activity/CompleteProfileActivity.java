/*
 * Collects the remaining profile details for a signed-in user and submits them. onCreate stores
 * the launch type from the intent as the view model's status, binds the form and starts three
 * LiveData observers: the current user prefills and locks either the email or the phone fields,
 * and roles and categories fill the two spinners. The Next click copies the inputs into reused
 * view-model slots, checks selections, names and phone number in that order, then calls
 * completeProfile. The status then decides whether the result goes straight back to the caller or
 * through MapActivity first, whose clinic is handed back from onActivityResult.
 */
package me.codeline.toothpick.ui.signup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.clinic.activity.MapActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.permission.LocationPermissionActivity;
import me.codeline.toothpick.util.MultiSelectionSpinner;

import app.adapter.RoleAdapter;
import app.api.payload.ResultObserver;
import app.api.payload.ValidationUtils;
import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.ContactFormBinding;
import app.checkout.CheckoutViewModel;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;

public class CompleteProfileActivity extends ToolbarActivity {

  private ContactFormBinding binding;

  private CheckoutViewModel viewModel;
  private SessionViewModel preferences;
  private RoleAdapter roleAdapter;
  /**
   * Last user delivered by getUserData in populateFields; it may be null.
   */
  private User currentUser;


  /**
   * Returns true only for a non-empty number that the country picker accepts as a full number for
   * the selected country. Empty or invalid input shows countryLabel as the error, and a valid
   * number hides it. If getText() is null the result is false and the label is left as it was.
   */
  private boolean validatePhoneNumber() {
    Editable phoneEditable = binding.nameInput.getText();
    boolean valid = false;

    if (phoneEditable != null) {
      if (binding.nameInput.getText().toString().isEmpty()) {
        binding.countryLabel.setVisibility(View.VISIBLE);
      } else if (!binding.countryPicker.isValidFullNumber()) {
        binding.countryLabel.setVisibility(View.VISIBLE);
      } else {
        valid = true;
        binding.countryLabel.setVisibility(View.GONE);
      }
    }

    return valid;
  }

  /**
   * The type is read back in onCreate as the view model's status, with -1 when the extra is
   * absent; SplashActivity passes 214.
   */
  public static Intent createIntent(final Context context, int type) {
    Intent intent = new Intent(context, CompleteProfileActivity.class);
    intent.putExtra("extra_type", type);
    return intent;
  }

  /**
   * Keeps the view model's user in step with each emission of getUserData.
   */
  private void observeCurrentUser() {
    viewModel.getUserData().observe(this, new Observer<User>() {
      @Override
      public void onChanged(User user) {
        viewModel.setUser(user);
      }
    });
  }

  private void submitProfile() {
    // The express flag is set before the request and cleared again in both onError and onSuccess.
    viewModel.setExpress(true);
    viewModel.completeProfile(
        getPhoneNumber(),
        getCountryCode(),
        getFirstName(),
        getLastName(),
        getEmail(),
        getSelectedRoleId(),
        getCategoryIds()
    ).observe(this, new ResultObserver<User>() {
      @Override
      public void onError(Exception e) {
        viewModel.setExpress(false);
        ErrorDialogs.handleError(CompleteProfileActivity.this, e);
      }

      @Override
      public void onSuccess(User user) {
        viewModel.setExpress(false);
        viewModel.setUser(user);
        viewModel.updateUser2(user);
        // Clearing skip-login means a completed profile no longer counts as the skipped login that
        // the skip button records.
        preferences.setSkipLogin(false);
        // Status 215 returns RESULT_OK with an empty intent at once. Any other status opens
        // MapActivity under request code 24, passing 227 when the status is 228 and 213 otherwise,
        // and onActivityResult finishes when that screen returns.
        if (viewModel.getStatus() == 215) {
          Intent intent = new Intent();
          setResult(RESULT_OK, intent);
          finish();
        } else {
          Intent mapIntent = MapActivity.createIntent(activity, null, viewModel.getStatus() == 228 ? 227 : 213);
          startActivityForResult(mapIntent, 24);
        }
      }
    });
  }

  /**
   * Keeps the phone number as entered, minus one leading zero, so "0501" becomes "501". The next
   * handler then removes spaces from this value.
   */
  private void normalizePhoneNumber() {
    viewModel.setName(binding.nameInput.getText().toString());
    // Drop a leading zero from the entered number
    if (viewModel.getName().startsWith("0")) {
      viewModel.setName(viewModel.getName().substring(1));
    }
  }

  /**
   * An email, when present, goes into streetInput with cityLayout disabled. Otherwise the phone
   * input and picker are locked and filled from the stored number and country code, so the user
   * edits only the other contact field.
   */
  private void populateFields() {
    viewModel.getUserData().observe(this, new Observer<User>() {
      @Override
      public void onChanged(User user) {
        currentUser = user;
        if (currentUser != null) {
          if (currentUser.getEmail() != null) {
            binding.streetInput.setText(currentUser.getEmail());
            binding.cityLayout.setEnabled(false);
          } else {
            binding.nameInput.setEnabled(false);
            binding.countryPicker.setEnabled(false);

            binding.nameInput.setText(currentUser.getPhoneNumber());
            // parseInt needs a decimal string such as "44"; a null or non-numeric country code
            // throws NumberFormatException here.
            binding.countryPicker.setCountryForPhoneCode(Integer.parseInt(currentUser.getCountryCode()));
          }
        }
        // setUser runs even when the user is null.
        viewModel.setUser(currentUser);
      }
    });
  }

  private void observeOptions() {
    viewModel.fetchRoles().observe(this, new Observer<List<Role>>() {
      @Override
      public void onChanged(List<Role> roles) {
        // A fresh adapter is built on every role emission, replacing the previous one and its
        // selection.
        roleAdapter = new RoleAdapter(binding.roleSpinner, roles, "dark");
        binding.roleSpinner.setAdapter(roleAdapter);
        viewModel.setRoles(roles);
        binding.roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Choosing a role restores the normal divider, clearing any red border that
            // validateSelections set.
            binding.bottomDivider.setBackground(ContextCompat.getDrawable(activity, R.color.dividerNewColor));
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {
          }
        });
      }
    });

    binding.categorySpinner.reset();
    viewModel.fetchCategories().observe(this, new Observer<List<Category>>() {
      @Override
      public void onChanged(List<Category> categories) {
        viewModel.setCategories(categories);
        // The cast requires fetchCategories to deliver an ArrayList; any other List type throws
        // ClassCastException.
        binding.categorySpinner.setItems((ArrayList<Category>) categories);
        binding.categorySpinner.setListener(new MultiSelectionSpinner.OnSelectionListener() {
          @Override
          public void onSelectionChanged(List<Integer> selectedIndices) {
            // Stores positions in the list, not category ids; getCategoryIds converts them on
            // submit.
            viewModel.setSelectedIds(selectedIndices);
            binding.topDivider.setBackground(ContextCompat.getDrawable(activity, R.color.dividerNewColor));
          }

          @Override
          public void onSelectionCleared(List<String> list) {

          }
        });
      }
    });
  }

  /**
   * First name, last name and email, held in the phone, street and city slots, must all pass. The
   * first two need ValidationUtils.hasMinWordLength, while the email only has to be non-empty.
   */
  private boolean hasRequiredFields() {
    return ValidationUtils.hasMinWordLength(viewModel.getPhone()) &&
        ValidationUtils.hasMinWordLength(viewModel.getStreet()) &&
        !viewModel.getCity().isEmpty();
  }

  /**
   * Both checks always run, so each divider is marked red or reset on every press, even when the
   * first check has already failed.
   */
  private boolean validateSelections() {
    boolean valid = true;

    if (viewModel.getSelectedIds().size() == 0) {
      binding.topDivider.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_border_bottom_red));
      valid = false;
    } else {
      binding.topDivider.setBackground(ContextCompat.getDrawable(activity, R.color.dividerNewColor));
    }

    // A missing role, or one whose id is 0, counts as no selection.
    if (viewModel.getShippingRole() == null || viewModel.getShippingRole().getId() == 0) {
      binding.bottomDivider.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_border_bottom_red));
      valid = false;
    } else {
      binding.bottomDivider.setBackground(ContextCompat.getDrawable(activity, R.color.dividerNewColor));
    }

    return valid;
  }

  /**
   * Each stored index is looked up in getCategories3(). For selected indices [0, 2] the result is
   * the ids of the categories at positions 0 and 2, in selection order.
   */
  public List<Integer> getCategoryIds() {
    List<Integer> ids = new ArrayList<>();
    for (Integer index : viewModel.getSelectedIds()) {
      ids.add(((Category) viewModel.getCategories3().get(index)).getId());
    }
    return ids;
  }

  /**
   * The getters read view-model slots that are reused under other names. These mappings must match
   * the setters in onClick: name holds the phone number, email the picker's country code, phone the
   * first name, street the last name and city the email.
   */
  public String getFirstName() {
    return viewModel.getPhone();
  }

  public String getLastName() {
    return viewModel.getStreet();
  }

  public String getCountryCode() {
    return viewModel.getEmail();
  }

  public String getEmail() {
    return viewModel.getCity();
  }

  public String getPhoneNumber() {
    return viewModel.getName();
  }

  /**
   * Relies on validateSelections having confirmed a non-null role; a null role throws here.
   */
  public int getSelectedRoleId() {
    return viewModel.getShippingRole().getId();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_complete_profile;
  }

  @Override
  public boolean isDataBindingEnabled() {
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 24 is the request code submitProfile uses for MapActivity; the clinic it returns is passed
    // unchanged to this activity's caller.
    if (requestCode == 24 && resultCode == RESULT_OK) {
      Intent intent = new Intent();
      intent.putExtra("extra_clinic", (Clinic) data.getSerializableExtra("extra_clinic"));
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.skip:
        // Skip records skip-login before choosing a target. Status 228 cancels back to the caller,
        // a country code of "no_country" opens the location permission screen with 206, and
        // anything else goes home.
        preferences.setSkipLogin(true);
        if (viewModel.getStatus() == 228) {
          setResult(RESULT_CANCELED);
          finish();
        } else if (preferences.getCountryCode().equals("no_country")) {
          startIntent(LocationPermissionActivity.createIntent(activity, 206));
        } else {
          startIntent(HomeActivity.createIntent(activity));
        }
        break;
      case R.id.next:
        // normalizePhoneNumber must run first, because the space stripping below works on the
        // value it leaves in the name slot.
        normalizePhoneNumber();
        viewModel.setEmail(binding.countryPicker.getSelectedCountryCode());
        viewModel.setPhone(getViewText(binding.cityInput));
        viewModel.setStreet(getViewText(binding.phoneInput));
        // The country code that is kept is this space-free one, which replaces the value set
        // above.
        viewModel.setEmail(binding.countryPicker.getSelectedCountryCode().replace(" ", ""));
        // The phone number is stored again with spaces removed, keeping the zero-stripped value
        // from normalizePhoneNumber.
        viewModel.setName(viewModel.getName().replace(" ", ""));
        viewModel.setCity(getViewText(binding.streetInput));
        viewModel.setShippingRole((Role) binding.roleSpinner.getSelectedItem());
        // The chain short-circuits, so hasRequiredFields runs only after validateSelections
        // passes. The phone error label is updated only when the names and email also pass.
        if (validateSelections() && hasRequiredFields() && validatePhoneNumber()) {
          submitProfile();
        }
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setNavigationIconColor(R.color.colorAccent);
    viewModel = ViewModelModule.provideCheckoutViewModel(this);
    preferences = ViewModelModule.provideSessionViewModel(getApplication());
    // Set before any observer fires, since submitProfile and the skip branch both read this
    // status.
    viewModel.setStatus(getIntent().getIntExtra("extra_type", -1));
    binding = (ContactFormBinding) getBinding();
    binding.setClickListener(this);
    binding.setContactState(viewModel);
    // Links the picker to the phone input so that its isValidFullNumber() check can judge that number.
    binding.countryPicker.registerCarrierNumberEditText(binding.nameInput);
    populateFields();
    observeCurrentUser();
    observeOptions();
  }
}
