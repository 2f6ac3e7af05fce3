/*
 * Binds the form layout's views into final fields and fails fast when any required view is absent.
 * inflate() inflates the layout without a parent and hands it to bind(). bind() looks up each view
 * under the root in a fixed order and only then calls the public constructor with all of them. A
 * lookup that finds nothing ends the sequence and raises an exception naming that view's resource
 * id, so a binding returned by bind never holds a null view field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sybelix.common.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fixed-shape binding for a form with seven input/layout pairs; getRoot always returns the
 * ConstraintLayout root.
 */
public final class ActivityAddBankAccountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind() casts the root to it.
   */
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

  /**
   * Public, and stores its arguments as given with no null checks; bind() is the path that ensures
   * every argument was found.
   */
  public ActivityAddBankAccountBinding(ConstraintLayout rootView, MaterialButton button,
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

  /**
   * Uses the layout id from the com.sybelix.common R class; with a null parent the root's XML
   * layout parameters are not applied, so the caller attaches getRoot() itself.
   */
  public static ActivityAddBankAccountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_add_bank_account, null, false));
  }

  /**
   * The labeled block missingId runs each lookup in turn and breaks out on the first null; id is
   * set before each lookup, so after a break it still names the view that was not found.
   * ViewBindings.findChildViewById searches the children of a ViewGroup root and their
   * descendants, not the root itself, and returns null for a root that is not a ViewGroup, so in
   * that case the first check fails and the button's id is reported.
   */
  public static ActivityAddBankAccountBinding bind(View rootView) {
    int id;
    missingId: {
      // Check order decides which id is reported: if both button and toolbar are missing, only
      // button is named.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }
      id = R.id.city_input;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }
      id = R.id.state_input;
      TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }
      id = R.id.zip_input;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.address_layout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }
      id = R.id.state_layout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.zip_layout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all lookups succeeded; the cast means a root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityAddBankAccountBinding((ConstraintLayout) rootView, button, nameInput, emailInput, phoneInput, addressInput, cityInput, stateInput, zipInput, avatar, nameLayout, emailLayout, phoneLayout, addressLayout, cityLayout, stateLayout, zipLayout, progressIndicator, toolbar);
    }
    // Runs only after a break; getResourceName turns the id into its package:type/entry name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared final and returns the root typed as View for the ViewBinding interface, though the
   * field itself is a ConstraintLayout.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
