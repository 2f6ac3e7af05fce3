/*
 * Holds the views of two different layouts in one type. The two constructors each fix variant: 0
 * for a FrameLayout-rooted form built from text input fields, and 1 for a CoordinatorLayout-rooted
 * screen made mostly of text views. Each stores that layout's views under shared names. The class
 * finds no views itself, so callers pass already-found views to a constructor. Each field is
 * declared with a type that both constructors' arguments fit, and getRoot uses variant to cast the
 * root back.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding shared by two layouts. {@code variant} tells which layout the
 * fields were bound from: 0 for the form with a {@link FrameLayout} root,
 * 1 for the screen with a {@link CoordinatorLayout} root.
 */
public final class ListingFormBinding implements ViewBinding {
    /**
     * This is 0 or 1, because the two constructors are the only places it is written.
     */
    public final int variant;

    public final ViewGroup rootView;

    /**
     * Both variants store a MaterialButton here, as they do for progressIndicator and for the text
     * fields from titleText to footerText, so these fields can be used without checking variant.
     */
    public final MaterialButton submitButton;

    /**
     * This is declared LinearLayout because variant 0 passes a TextInputLayout, which extends
     * LinearLayout, and variant 1 passes a plain LinearLayout.
     */
    public final LinearLayout sectionLayout;

    /**
     * Only View fits both variants here: variant 0 stores a TextInputLayout and variant 1 a
     * MaterialButton.
     */
    public final View priceInputLayout;

    /**
     * In variant 1, this and the other three input-layout fields below hold MaterialTextViews
     * rather than TextInputLayouts, so cast them only after checking variant.
     */
    public final View nameInputLayout;

    public final View locationInputLayout;

    public final View quantityInputLayout;

    public final View descriptionInputLayout;

    public final View avatarImage;

    /**
     * This is a CircleImageView in variant 0 but a Toolbar in variant 1.
     */
    public final View coverImage;

    /**
     * TextView covers both the TextInputEditText that variant 0 stores and the MaterialTextView
     * that variant 1 stores, so the five input fields can be read as text in either variant.
     */
    public final TextView nameInput;

    public final TextView priceInput;

    public final TextView quantityInput;

    public final TextView descriptionInput;

    public final TextView locationInput;

    /**
     * This is a TextInputEditText in variant 0 and a LinearLayoutCompat in variant 1, so it is
     * typed View and must be cast after checking variant.
     */
    public final View contactInput;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialTextView titleText;

    public final MaterialTextView labelText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView hintText;

    public final MaterialTextView errorText;

    public final MaterialTextView countText;

    public final MaterialTextView statusText;

    public final MaterialTextView footerText;

    /**
     * Variant 0: each input field and its TextInputLayout come from the form, and the parameter
     * order follows the field declaration order.
     */
    public ListingFormBinding(FrameLayout rootView,
        MaterialButton submitButton,
        TextInputLayout sectionLayout,
        TextInputLayout priceInputLayout,
        TextInputLayout nameInputLayout,
        TextInputLayout locationInputLayout,
        TextInputLayout quantityInputLayout,
        TextInputLayout descriptionInputLayout,
        CircleImageView avatarImage, CircleImageView coverImage,
        TextInputEditText nameInput, TextInputEditText priceInput,
        TextInputEditText quantityInput,
        TextInputEditText descriptionInput,
        TextInputEditText locationInput,
        TextInputEditText contactInput,
        CircularProgressIndicator progressIndicator,
        MaterialTextView titleText, MaterialTextView labelText,
        MaterialTextView subtitleText, MaterialTextView hintText,
        MaterialTextView errorText, MaterialTextView countText,
        MaterialTextView statusText, MaterialTextView footerText) {
      this.variant = 0;
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.sectionLayout = sectionLayout;
      this.priceInputLayout = priceInputLayout;
      this.nameInputLayout = nameInputLayout;
      this.locationInputLayout = locationInputLayout;
      this.quantityInputLayout = quantityInputLayout;
      this.descriptionInputLayout = descriptionInputLayout;
      this.avatarImage = avatarImage;
      this.coverImage = coverImage;
      this.nameInput = nameInput;
      this.priceInput = priceInput;
      this.quantityInput = quantityInput;
      this.descriptionInput = descriptionInput;
      this.locationInput = locationInput;
      this.contactInput = contactInput;
      this.progressIndicator = progressIndicator;
      this.titleText = titleText;
      this.labelText = labelText;
      this.subtitleText = subtitleText;
      this.hintText = hintText;
      this.errorText = errorText;
      this.countText = countText;
      this.statusText = statusText;
      this.footerText = footerText;
    }

    /**
     * Any variant other than 0 takes the CoordinatorLayout cast; since variant is only 0 or 1,
     * that arm serves variant 1.
     */
    @Override
    public final View getRoot() {
      int variant = this.variant;
      ViewGroup rootView = this.rootView;
      switch (variant) {
        case 0:
          return (FrameLayout) rootView;
        default:
          return (CoordinatorLayout) rootView;
      }
    }

    /**
     * Variant 1: the parameter order differs from the field order, so arguments must follow this
     * signature. For example, sectionLayout comes before submitButton here but after it in the
     * variant 0 constructor.
     */
    public ListingFormBinding(CoordinatorLayout rootView,
        LinearLayout sectionLayout,
        MaterialButton submitButton, MaterialButton priceInputLayout,
        MaterialTextView titleText, CircularProgressIndicator progressIndicator,
        MaterialTextView labelText, MaterialTextView subtitleText,
        MaterialTextView hintText, MaterialTextView errorText,
        MaterialTextView countText, MaterialTextView statusText,
        MaterialTextView footerText, MaterialTextView nameInputLayout,
        MaterialTextView locationInputLayout, MaterialTextView quantityInputLayout,
        MaterialTextView descriptionInputLayout, MaterialTextView avatarImage,
        Toolbar coverImage, MaterialTextView nameInput,
        MaterialTextView priceInput, MaterialTextView quantityInput,
        MaterialTextView descriptionInput, MaterialTextView locationInput,
        LinearLayoutCompat contactInput) {
      this.variant = 1;
      this.rootView = rootView;
      this.sectionLayout = sectionLayout;
      this.submitButton = submitButton;
      this.priceInputLayout = priceInputLayout;
      this.titleText = titleText;
      this.progressIndicator = progressIndicator;
      this.labelText = labelText;
      this.subtitleText = subtitleText;
      this.hintText = hintText;
      this.errorText = errorText;
      this.countText = countText;
      this.statusText = statusText;
      this.footerText = footerText;
      this.nameInputLayout = nameInputLayout;
      this.locationInputLayout = locationInputLayout;
      this.quantityInputLayout = quantityInputLayout;
      this.descriptionInputLayout = descriptionInputLayout;
      this.avatarImage = avatarImage;
      this.coverImage = coverImage;
      this.nameInput = nameInput;
      this.priceInput = priceInput;
      this.quantityInput = quantityInput;
      this.descriptionInput = descriptionInput;
      this.locationInput = locationInput;
      this.contactInput = contactInput;
    }
}
