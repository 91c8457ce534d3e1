/*
 * Binds a form of six text inputs, each paired with its own TextInputLayout, plus a progress bar
 * and a submit button inside a container. Three bindable variables are declared: a click listener,
 * a Currency and a CartViewModel2. The protected constructor receives each located view from a
 * subclass and keeps it in a public final field, so callers can reach the inputs directly. The
 * abstract setters, left to that subclass, update the protected variables.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CurrencyFormBinding extends ViewDataBinding {

	// views
	@NonNull
	public final android.widget.LinearLayout container;
	/**
	 * Each EditText field is followed by the TextInputLayout for the same entry; the two are
	 * passed and stored as a pair, first through sixth.
	 */
	@NonNull
	public final android.widget.EditText firstInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
	@NonNull
	public final android.widget.EditText secondInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
	@NonNull
	public final android.widget.EditText thirdInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;
	@NonNull
	public final android.widget.EditText fourthInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout fourthInputLayout;
	@NonNull
	public final android.widget.EditText fifthInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout fifthInputLayout;
	@NonNull
	public final android.widget.EditText sixthInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout sixthInputLayout;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final android.widget.Button submitButton;
	// variables
	@Bindable
	protected android.view.View.OnClickListener clickHandler;
	/**
	 * Currency and the view model are separate bindable variables, so each can be set on its own;
	 * both are null until their setters are called.
	 */
	@Bindable
	protected me.codeline.toothpick.data.model.user.Currency currency;
	@Bindable
	protected app.viewmodel.detail.CartViewModel2 viewModel;

	protected CurrencyFormBinding(Object bindingComponent, View root, int localFieldCount
			, android.widget.LinearLayout container
			, android.widget.EditText firstInput
			, com.google.android.material.textfield.TextInputLayout firstInputLayout
			, android.widget.EditText secondInput
			, com.google.android.material.textfield.TextInputLayout secondInputLayout
			, android.widget.EditText thirdInput
			, com.google.android.material.textfield.TextInputLayout thirdInputLayout
			, android.widget.EditText fourthInput
			, com.google.android.material.textfield.TextInputLayout fourthInputLayout
			, android.widget.EditText fifthInput
			, com.google.android.material.textfield.TextInputLayout fifthInputLayout
			, android.widget.EditText sixthInput
			, com.google.android.material.textfield.TextInputLayout sixthInputLayout
			, android.widget.ProgressBar progressBar
			, android.widget.Button submitButton
			) {
		// Views are assigned only after the ViewDataBinding constructor returns, in parameter
		// order; swapping two arguments of the same type, such as two EditTexts, would compile but
		// wire the wrong field.
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.firstInput = firstInput;
		this.firstInputLayout = firstInputLayout;
		this.secondInput = secondInput;
		this.secondInputLayout = secondInputLayout;
		this.thirdInput = thirdInput;
		this.thirdInputLayout = thirdInputLayout;
		this.fourthInput = fourthInput;
		this.fourthInputLayout = fourthInputLayout;
		this.fifthInput = fifthInput;
		this.fifthInputLayout = fifthInputLayout;
		this.sixthInput = sixthInput;
		this.sixthInputLayout = sixthInputLayout;
		this.progressBar = progressBar;
		this.submitButton = submitButton;
	}

	public abstract void setCurrency(@Nullable me.codeline.toothpick.data.model.user.Currency Currency);
	public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
	public abstract void setViewModel(@Nullable app.viewmodel.detail.CartViewModel2 ViewModel);
}
