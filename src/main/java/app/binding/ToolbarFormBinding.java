/*
 * Holds the views of a form screen with a toolbar: back and menu buttons, logo, title text, search
 * and title inputs, progress bar, submit button and content containers. A subclass receives a
 * FormViewModel and a click listener through the setters and binds them to these views. Every view
 * field is final and assigned once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.FormViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarFormBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final FrameLayout frameLayout;

  public final ProgressBar progressBar;

  public final EditText titleInput;

  public final ImageButton backButton;

  public final ImageButton menuButton;

  public final ImageView logoImage;

  public final TextView titleText;

  public final EditText searchInput;

  public final Button submitButton;

  public final LinearLayout contentLayout;

  public final Toolbar toolbar;

  protected FormViewModel viewModel;

  protected View.OnClickListener clickListener;

  /**
   * Parameters map one-to-one onto the same-named fields; several share a type, such as the two
   * EditTexts and two ImageButtons, so swapped arguments would still compile but wire the wrong
   * views.
   */
  protected ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout frameLayout, ProgressBar progressBar,
      EditText titleInput, ImageButton backButton, ImageButton menuButton, ImageView logoImage,
      TextView titleText, EditText searchInput, Button submitButton, LinearLayout contentLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.titleInput = titleInput;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(FormViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
