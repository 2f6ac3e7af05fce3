/*
 * Groups the views of an input form: a header, a submit button, a checkbox, and email, password,
 * name, phone, address, city and zip fields, each with its TextInputLayout, plus a country
 * dropdown and several text labels. Instances come only from the constructor, which stores the 24
 * references it is given. Nothing is looked up or inflated here, so the caller must have found
 * every view first. getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The only state is these references. Whatever the form shows or the user types lives in the
 * widgets themselves, so reading emailInput's text reflects the current field content.
 */
public final class FormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialTextView headerText;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final MaterialCheckBox checkBox;
    @NonNull public final MaterialTextView messageText;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final TextInputLayout nameLayout;
    @NonNull public final TextInputLayout phoneLayout;
    @NonNull public final TextInputLayout addressLayout;
    @NonNull public final TextInputLayout cityLayout;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputEditText passwordInput;
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final MaterialTextView errorText;
    @NonNull public final TextInputEditText addressInput;
    @NonNull public final TextInputEditText cityInput;
    @NonNull public final MaterialAutoCompleteTextView countryDropdown;
    @NonNull public final TextInputEditText zipInput;
    @NonNull public final TextInputLayout zipLayout;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final MaterialTextView noteText;
    @NonNull public final MaterialTextView footerText;

    /**
     * Parameters follow field order. Fourteen of them are TextInputEditText or TextInputLayout and
     * six are MaterialTextView, so a shifted argument still compiles and silently binds the wrong
     * widget. Keep call sites in this exact order.
     */
    public FormBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView headerText,
            @NonNull MaterialButton submitButton,
            @NonNull MaterialCheckBox checkBox,
            @NonNull MaterialTextView messageText,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout cityLayout,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText phoneInput,
            @NonNull MaterialTextView errorText,
            @NonNull TextInputEditText addressInput,
            @NonNull TextInputEditText cityInput,
            @NonNull MaterialAutoCompleteTextView countryDropdown,
            @NonNull TextInputEditText zipInput,
            @NonNull TextInputLayout zipLayout,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView noteText,
            @NonNull MaterialTextView footerText) {
        // No argument is checked for null; the @NonNull marks are hints for tools only.
        this.root = root;
        this.headerText = headerText;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.messageText = messageText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.countryDropdown = countryDropdown;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    /**
     * Returns the root given to the constructor, the view to attach or return as the screen's
     * content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
