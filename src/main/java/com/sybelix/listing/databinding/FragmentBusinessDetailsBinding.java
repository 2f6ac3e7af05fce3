/*
 * Wraps the business details fragment's views in typed fields, resolved once when bind is called
 * on the already inflated fragment view. Unlike the bindings that receive views through a
 * constructor, the private constructor takes only the root and looks up all 28 child ids itself.
 * bind is the only way to get an instance. The views form the catalogue header, the business and
 * contact inputs, two parallel mobile-number groups and the footer with the next button and
 * progress.
 */
package com.sybelix.listing.databinding;

import android.view.View;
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
import com.sybelix.listing.R;

/**
 * Binding of fragment_business_details: the catalogue button, who the listing is made by (self or
 * a third party), the business and contact person, and the two mobile numbers with their country
 * codes and verify boxes (the "Self" ones are the alternate number).
 */
public final class FragmentBusinessDetailsBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final MaterialTextView titleChooseProduct;
    public final MaterialButton btnCatalogue;
    public final RadioGroup radioGroupListingBy;
    /**
     * Fields named edt hold TextInputLayouts and the matching input fields hold the editable
     * views. Typed text must be read from the input field, since a TextInputLayout has no getText.
     */
    public final TextInputLayout edtBusiness;
    public final TextInputEditText inputBusiness;
    public final MaterialCardView cardContact;
    public final TextInputLayout edtContact;
    /**
     * Unlike the other inputs, this is a MaterialAutoCompleteTextView, so it can show a dropdown
     * of suggestions while typing.
     */
    public final MaterialAutoCompleteTextView inputContact;
    public final TextInputLayout edtBusinessName;
    public final TextInputEditText inputBusinessName;
    public final TextInputLayout edtContactPerson;
    public final TextInputEditText inputContactName;
    public final MaterialTextView titleMobile;
    public final MaterialCardView cardMobileNumber;
    public final ImageView flagIv;
    public final TextInputEditText countryCode;
    public final ImageView downArrow;
    public final TextInputEditText etMobile;
    public final MaterialCheckBox cbxVerifyMobile;
    /**
     * The Self group mirrors the group above view for view, with ids carrying a self part.
     * Matching fields of the two groups have the same types, so using one group's field in place
     * of the other's compiles without error.
     */
    public final MaterialTextView titleMobileSelf;
    public final MaterialCardView cardMobileNumberSelf;
    public final ImageView flagIvSelf;
    public final TextInputEditText countryCodeSelf;
    public final ImageView downArrowSelf;
    public final TextInputEditText etMobileSelf;
    public final MaterialCheckBox cbxVerifyMobileSelf;
    public final MaterialButton btnNext;
    public final CircularProgressIndicator progressBar;

    /**
     * The root is cast to CoordinatorLayout before any lookup, so a root of another type throws
     * first. An id that is not found leaves its field null.
     */
    private FragmentBusinessDetailsBinding(View root) {
        this.root = (CoordinatorLayout) root;
        titleChooseProduct = root.findViewById(R.id.title_choose_product_bd);
        btnCatalogue = root.findViewById(R.id.btn_catalogue_bd);
        radioGroupListingBy = root.findViewById(R.id.radio_group_listing_by_bd);
        edtBusiness = root.findViewById(R.id.edt_business_bd);
        inputBusiness = root.findViewById(R.id.input_business_bd);
        cardContact = root.findViewById(R.id.card_contact_bd);
        edtContact = root.findViewById(R.id.edt_contact_bd);
        inputContact = root.findViewById(R.id.input_contact_bd);
        edtBusinessName = root.findViewById(R.id.edt_business_name_bd);
        inputBusinessName = root.findViewById(R.id.input_business_name_bd);
        edtContactPerson = root.findViewById(R.id.edt_contact_person_bd);
        inputContactName = root.findViewById(R.id.input_contact_name_bd);
        titleMobile = root.findViewById(R.id.title_mobile_bd);
        cardMobileNumber = root.findViewById(R.id.card_mobile_number_bd);
        flagIv = root.findViewById(R.id.flag_iv_bd);
        countryCode = root.findViewById(R.id.country_code_bd);
        downArrow = root.findViewById(R.id.down_arrow_bd);
        etMobile = root.findViewById(R.id.et_mobile_bd);
        cbxVerifyMobile = root.findViewById(R.id.cbx_verify_mobile_bd);
        titleMobileSelf = root.findViewById(R.id.title_mobile_self_bd);
        cardMobileNumberSelf = root.findViewById(R.id.card_mobile_number_self_bd);
        flagIvSelf = root.findViewById(R.id.flag_iv_self_bd);
        countryCodeSelf = root.findViewById(R.id.country_code_self_bd);
        downArrowSelf = root.findViewById(R.id.down_arrow_self_bd);
        etMobileSelf = root.findViewById(R.id.et_mobile_self_bd);
        cbxVerifyMobileSelf = root.findViewById(R.id.cbx_verify_mobile_self_bd);
        btnNext = root.findViewById(R.id.btn_next_bd);
        progressBar = root.findViewById(R.id.progress_bd);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * There is no inflate here, so the caller must inflate fragment_business_details before
     * passing its root.
     */
    public static FragmentBusinessDetailsBinding bind(View root) {
        return new FragmentBusinessDetailsBinding(root);
    }
}
