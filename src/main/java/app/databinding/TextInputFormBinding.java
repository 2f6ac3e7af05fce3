package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fixed-shape binding for a form with seven input/layout pairs; getRoot always returns the
 * ConstraintLayout root.
 */
public final class TextInputFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText cityInput;

  public final TextInputEditText stateInput;

  public final TextInputEditText zipInput;

  public final ShapeableImageView avatar;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout addressLayout;

  public final TextInputLayout cityLayout;

  public final TextInputLayout stateLayout;

  public final TextInputLayout zipLayout;

  public final CircularProgressIndicator progressIndicator;

  public final Toolbar toolbar;

  public TextInputFormBinding(ConstraintLayout rootView, MaterialButton button,
      TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput,
      TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText stateInput,
      TextInputEditText zipInput, ShapeableImageView avatar, TextInputLayout nameLayout,
      TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout,
      TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout zipLayout,
      CircularProgressIndicator progressIndicator, Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.avatar = avatar;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.zipLayout = zipLayout;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
