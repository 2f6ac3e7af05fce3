/*
 * Collects the choose-product-or-service fragment's views into typed fields. bind wraps an already
 * inflated view, and the private constructor casts it to CoordinatorLayout and finds each child by
 * id once. The views cover the business and product or service shown at the top, the container the
 * form is placed in, the terms row, and the footer controls.
 */
package com.sybelix.listing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of fragment_choose_product_service: the business the listing is for, the chosen product
 * or service, the basic-details form, the terms check box and the next button.
 */
public final class FragmentChooseProductServiceBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final NestedScrollView scroll;
    public final TextInputEditText inputBusinessName;
    public final MaterialTextView titleProductService;
    /**
     * A MaterialTextView, not an edit text, so the product or service is displayed here rather
     * than typed into it.
     */
    public final MaterialTextView inputProductService;
    public final LinearLayout formContainer;
    public final LinearLayout containerCbxTermsPolicy;
    public final MaterialCheckBox cbxTermsPolicy;
    public final MaterialTextView txtTermsPolicy;
    public final MaterialButton btnNext;
    public final CircularProgressIndicator progressBar;

    /**
     * The cast runs first, so a root that is not a CoordinatorLayout throws before any lookup.
     * Each id not found leaves its field null.
     */
    private FragmentChooseProductServiceBinding(View root) {
        this.root = (CoordinatorLayout) root;
        this.scroll = root.findViewById(R.id.scroll_choose_product_service);
        this.inputBusinessName = root.findViewById(R.id.input_business_name_choose_product_service);
        this.titleProductService = root.findViewById(R.id.title_product_service_choose_product_service);
        this.inputProductService = root.findViewById(R.id.input_product_service_choose_product_service);
        this.formContainer = root.findViewById(R.id.form_container_choose_product_service);
        this.containerCbxTermsPolicy = root.findViewById(R.id.container_terms_choose_product_service);
        this.cbxTermsPolicy = root.findViewById(R.id.cbx_terms_choose_product_service);
        this.txtTermsPolicy = root.findViewById(R.id.txt_terms_choose_product_service);
        this.btnNext = root.findViewById(R.id.btn_next_choose_product_service);
        this.progressBar = root.findViewById(R.id.progress_choose_product_service);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Does not inflate; the view passed in must already be the inflated
     * fragment_choose_product_service layout.
     */
    public static FragmentChooseProductServiceBinding bind(View root) {
        return new FragmentChooseProductServiceBinding(root);
    }
}
