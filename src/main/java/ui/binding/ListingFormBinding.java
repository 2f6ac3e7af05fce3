/*
 * Holds the views of a listing form under a coordinator-layout root: action buttons, a card,
 * checkboxes, text inputs with their input layouts, a category dropdown, a radio group, two web
 * views, two images, a progress indicator and several message texts. Nothing is looked up or
 * validated here; the constructor stores whatever the caller passes, and getRoot returns the
 * coordinator layout. The constructor's parameter order differs from the order in which the fields
 * are declared, so a caller must follow the constructor, not the field list.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ListingFormBinding implements ViewBinding {
    /**
     * positiveButton and negativeButton share a type, so swapping them in a constructor call
     * compiles but exchanges their roles.
     */
    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final MaterialCardView cardContainer;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final MaterialCheckBox termsCheckBox;

    public final MaterialCheckBox newsletterCheckBox;

    public final MaterialTextView titleText;

    public final MaterialTextView descriptionText;

    public final ImageView coverImage;

    public final TextInputEditText zipInput;

    public final TextInputLayout addressLayout;

    public final TextInputLayout cityLayout;

    public final TextInputLayout zipLayout;

    public final RadioGroup optionGroup;

    public final TextInputEditText addressInput;

    public final MaterialTextView errorText;

    public final ImageView thumbnailImage;

    public final TextInputLayout phoneLayout;

    public final CoordinatorLayout rootView;

    public final TextInputEditText nameInput;

    public final MaterialTextView helperText;

    public final MaterialAutoCompleteTextView categoryDropdown;

    public final TextInputEditText cityInput;

    /**
     * termsWebView and privacyWebView also share a type, and the constructor takes termsWebView
     * first.
     */
    public final WebView termsWebView;

    public final WebView privacyWebView;

    public final TextInputEditText emailInput;

    public final MaterialTextView counterText;

    public final CircularProgressIndicator progressBar;


    /**
     * As an example of the ordering, the second argument is positiveButton and the eleventh is
     * coverImage, with thumbnailImage right after it, while the field list places coverImage tenth
     * and thumbnailImage eighteenth. Runs of same-typed parameters, such as the four
     * TextInputLayout arguments from phoneLayout to zipLayout, would accept a swap silently.
     */
    public ListingFormBinding(CoordinatorLayout rootView, MaterialButton positiveButton, 
             MaterialButton negativeButton, MaterialCardView cardContainer, 
             TextInputLayout nameLayout, TextInputLayout emailLayout, 
             MaterialCheckBox termsCheckBox, MaterialCheckBox newsletterCheckBox, 
             MaterialTextView titleText, MaterialTextView descriptionText, 
             ImageView coverImage, ImageView thumbnailImage, 
             TextInputLayout phoneLayout, TextInputLayout addressLayout, 
             TextInputLayout cityLayout, TextInputLayout zipLayout, 
             TextInputEditText nameInput, TextInputEditText emailInput, 
             WebView termsWebView, WebView privacyWebView, TextInputEditText zipInput, 
             TextInputEditText addressInput, MaterialAutoCompleteTextView categoryDropdown, 
             TextInputEditText cityInput, CircularProgressIndicator progressBar, 
             RadioGroup optionGroup, MaterialTextView errorText, MaterialTextView helperText, 
             MaterialTextView counterText) {
        // Every final field is assigned exactly once here; leaving one out or assigning it twice
        // fails compilation.
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.cardContainer = cardContainer;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.termsCheckBox = termsCheckBox;
        this.newsletterCheckBox = newsletterCheckBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.termsWebView = termsWebView;
        this.privacyWebView = privacyWebView;
        this.zipInput = zipInput;
        this.addressInput = addressInput;
        this.categoryDropdown = categoryDropdown;
        this.cityInput = cityInput;
        this.progressBar = progressBar;
        this.optionGroup = optionGroup;
        this.errorText = errorText;
        this.helperText = helperText;
        this.counterText = counterText;
    }

    @Override
    public View getRoot() {
        // Returns the coordinator layout, not cardContainer, as the binding's root.
        return rootView;
    }

}
