/*
 * Holds final references to the views of a data-entry form rooted in a CoordinatorLayout: action
 * buttons, a checkbox, a spinner, a progress indicator, and text fields with their TextInputLayout
 * wrappers. The constructor only stores what it is given, and getRoot hands back the root so the
 * form can be used wherever a ViewBinding is expected.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final MaterialButton cancelButton;

  public final MaterialButton saveButton;

  public final MaterialCheckBox checkBox;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout addressLayout;

  public final TextInputLayout cityLayout;

  public final TextInputLayout zipLayout;

  public final CircularProgressIndicator progressIndicator;

  public final Spinner spinner;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText cityInput;

  public final TextInputEditText zipInput;

  public final TextInputEditText noteInput;

  public final TextInputEditText extraInput;

  /**
   * Stores each argument in the field of the same name without checking for null, so a null passed
   * here only surfaces when that field is used. Every field is final, so the set of views is fixed
   * for the binding's lifetime. Six layouts wrap name, email, phone, address, city and zip, while
   * noteInput and extraInput have no layout field here.
   */
  public FormBinding(CoordinatorLayout root, MaterialButton cancelButton,
      MaterialButton saveButton, MaterialCheckBox checkBox,
      TextInputLayout nameLayout, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, TextInputLayout addressLayout,
      TextInputLayout cityLayout, TextInputLayout zipLayout,
      CircularProgressIndicator progressIndicator, Spinner spinner,
      TextInputEditText nameInput, TextInputEditText emailInput,
      TextInputEditText phoneInput, TextInputEditText addressInput,
      TextInputEditText cityInput, TextInputEditText zipInput,
      TextInputEditText noteInput, TextInputEditText extraInput) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.checkBox = checkBox;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.zipLayout = zipLayout;
    this.progressIndicator = progressIndicator;
    this.spinner = spinner;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.noteInput = noteInput;
    this.extraInput = extraInput;
  }

  /**
   * Returns the CoordinatorLayout passed first to the constructor, which is the view the
   * ViewBinding contract exposes as this layout's root.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
