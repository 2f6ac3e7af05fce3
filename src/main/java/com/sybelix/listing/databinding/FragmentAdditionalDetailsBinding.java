/*
 * Groups the additional-details fragment's views into one object, so the fragment reads fields
 * instead of keeping its own references. It does no inflation or lookup. Whoever constructs it
 * passes in fourteen views already found, and each lands unchanged in the field of the same name.
 * getRoot returns the CoordinatorLayout passed first.
 */
package com.sybelix.listing.databinding;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_additional_details, built by the fragment from the views it looks up: the
 * additional-details form, the optional second catalogue, the terms check box and the next button.
 */
public final class FragmentAdditionalDetailsBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final MaterialButton btnNext;
    public final MaterialCheckBox cbxCatalogue;
    public final MaterialCheckBox cbxTermsPolicy;
    public final LinearLayout containerCbxTermsPolicy;
    public final LinearLayout containerCheckbox1;
    public final LinearLayout formContainerAdditional;
    public final MaterialCardView planViewCard;
    public final CircularProgressIndicator progressBar;
    public final NestedScrollView scroll;
    public final MaterialTextView selectedOptionalCatalog;
    public final MaterialTextView titleBasicDetails;
    public final MaterialTextView txtCatalogue;
    public final MaterialTextView txtTermsPolicy;

    /**
     * Parameters are positional. The two check boxes, the three LinearLayouts and the four
     * MaterialTextViews each share a type, so swapping two of a kind compiles and binds the wrong
     * view. Nothing checks for null, so a view the caller failed to find stays null in its field.
     */
    public FragmentAdditionalDetailsBinding(CoordinatorLayout root, MaterialButton btnNext, MaterialCheckBox cbxCatalogue,
                                            MaterialCheckBox cbxTermsPolicy, LinearLayout containerCbxTermsPolicy,
                                            LinearLayout containerCheckbox1, LinearLayout formContainerAdditional,
                                            MaterialCardView planViewCard, CircularProgressIndicator progressBar,
                                            NestedScrollView scroll, MaterialTextView selectedOptionalCatalog,
                                            MaterialTextView titleBasicDetails, MaterialTextView txtCatalogue,
                                            MaterialTextView txtTermsPolicy) {
        this.root = root;
        this.btnNext = btnNext;
        this.cbxCatalogue = cbxCatalogue;
        this.cbxTermsPolicy = cbxTermsPolicy;
        this.containerCbxTermsPolicy = containerCbxTermsPolicy;
        this.containerCheckbox1 = containerCheckbox1;
        this.formContainerAdditional = formContainerAdditional;
        this.planViewCard = planViewCard;
        this.progressBar = progressBar;
        this.scroll = scroll;
        this.selectedOptionalCatalog = selectedOptionalCatalog;
        this.titleBasicDetails = titleBasicDetails;
        this.txtCatalogue = txtCatalogue;
        this.txtTermsPolicy = txtTermsPolicy;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
