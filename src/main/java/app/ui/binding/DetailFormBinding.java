/*
 * Groups the views of one form screen so callers reach them as typed fields instead of repeated
 * lookups. The object does no lookup of its own: whoever creates it finds every view and passes it
 * to the constructor in declaration order. After that the references never change, because every
 * field is final. getRoot hands back the top ConstraintLayout, which is the view a host attaches
 * or returns as its content. Each text field is held twice, once as the input widget or dropdown
 * and once as the TextInputLayout around it, and the two are separate references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable holder with no setters, so a layout that is inflated again needs a new instance rather
 * than a rebinding of this one.
 */
public final class DetailFormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final MaterialCardView card;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final TextInputLayout nameLayout;
    @NonNull public final MaterialTextView statusText;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextInputLayout phoneLayout;
    @NonNull public final TextInputLayout addressLayout;
    @NonNull public final TextInputLayout cityLayout;
    @NonNull public final TextInputLayout stateLayout;
    @NonNull public final TextInputLayout zipLayout;
    @NonNull public final TextInputLayout countryLayout;
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final MaterialAutoCompleteTextView stateDropdown;
    @NonNull public final MaterialAutoCompleteTextView countryDropdown;
    @NonNull public final MaterialTextView hintText;
    @NonNull public final TextInputEditText addressInput;
    @NonNull public final TextInputEditText cityInput;
    @NonNull public final TextInputEditText zipInput;
    @NonNull public final MaterialAutoCompleteTextView typeDropdown;
    @NonNull public final TextInputEditText noteInput;
    @NonNull public final TextInputLayout noteLayout;
    @NonNull public final MaterialTextView errorText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView itemList;
    @NonNull public final MaterialTextView emptyText;
    @NonNull public final ConstraintLayout footer;
    @NonNull public final MaterialTextView totalText;
    @NonNull public final MaterialTextView taxText;
    @NonNull public final MaterialTextView discountText;
    @NonNull public final MaterialTextView grandTotalText;

    /**
     * Takes all 35 views in the same order as the fields. Several parameters share a type:
     * titleText, subtitleText and statusText, for example, are all MaterialTextView. Swapping two
     * of these still compiles but points a field at the wrong widget.
     */
    public DetailFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialCardView card,
            @NonNull MaterialTextView subtitleText,
            @NonNull TextInputLayout nameLayout,
            @NonNull MaterialTextView statusText,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout cityLayout,
            @NonNull TextInputLayout stateLayout,
            @NonNull TextInputLayout zipLayout,
            @NonNull TextInputLayout countryLayout,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText phoneInput,
            @NonNull MaterialAutoCompleteTextView stateDropdown,
            @NonNull MaterialAutoCompleteTextView countryDropdown,
            @NonNull MaterialTextView hintText,
            @NonNull TextInputEditText addressInput,
            @NonNull TextInputEditText cityInput,
            @NonNull TextInputEditText zipInput,
            @NonNull MaterialAutoCompleteTextView typeDropdown,
            @NonNull TextInputEditText noteInput,
            @NonNull TextInputLayout noteLayout,
            @NonNull MaterialTextView errorText,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView itemList,
            @NonNull MaterialTextView emptyText,
            @NonNull ConstraintLayout footer,
            @NonNull MaterialTextView totalText,
            @NonNull MaterialTextView taxText,
            @NonNull MaterialTextView discountText,
            @NonNull MaterialTextView grandTotalText) {
        // No argument is checked for null here; @NonNull is only a hint for tools, so a null
        // argument is stored as is and fails later wherever that field is used.
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.card = card;
        this.subtitleText = subtitleText;
        this.nameLayout = nameLayout;
        this.statusText = statusText;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.stateDropdown = stateDropdown;
        this.countryDropdown = countryDropdown;
        this.hintText = hintText;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.typeDropdown = typeDropdown;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.footer = footer;
        this.totalText = totalText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.grandTotalText = grandTotalText;
    }

    /**
     * Returns the ConstraintLayout passed in as root, the same object on every call, which lets
     * generic ViewBinding helpers attach the screen without knowing its other fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
