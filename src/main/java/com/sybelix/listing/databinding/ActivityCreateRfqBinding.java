/*
 * Holds typed references to the views of the RFQ creation screen, so the screen's code can reach
 * them without doing its own lookups. inflate builds the view tree from the layout with no parent
 * and hands it to bind. bind casts the root to CoordinatorLayout and resolves each of the eleven
 * other views by id once. Every field is final, so a binding stays tied to the tree it was built
 * from.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_create_rfq: the listing the RFQ is for, the container the RFQ form is built
 * into, the terms check box and the send button, inside a scroll view.
 */
public final class ActivityCreateRfqBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which returns the CoordinatorLayout type
     * instead of plain View, so callers need no cast.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final NestedScrollView scroll;
    public final MaterialTextView textProductName;
    public final MaterialTextView textPrice;
    public final MaterialTextView textSellerName;
    public final MaterialTextView textSellerLocation;
    public final LinearLayout formContainer;
    public final MaterialCheckBox cbxTerms;
    public final MaterialTextView txtTerms;
    public final MaterialButton btnSubmit;
    public final CircularProgressIndicator progressBar;

    private ActivityCreateRfqBinding(CoordinatorLayout root, Toolbar toolbar, NestedScrollView scroll,
                                     MaterialTextView textProductName, MaterialTextView textPrice,
                                     MaterialTextView textSellerName, MaterialTextView textSellerLocation,
                                     LinearLayout formContainer, MaterialCheckBox cbxTerms, MaterialTextView txtTerms,
                                     MaterialButton btnSubmit, CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.scroll = scroll;
        this.textProductName = textProductName;
        this.textPrice = textPrice;
        this.textSellerName = textSellerName;
        this.textSellerLocation = textSellerLocation;
        this.formContainer = formContainer;
        this.cbxTerms = cbxTerms;
        this.txtTerms = txtTerms;
        this.btnSubmit = btnSubmit;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityCreateRfqBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root
        // unattached, so its layout params come from the layout root rather than from a parent;
        // the caller attaches it, for example with setContentView(binding.getRoot()).
        return bind(inflater.inflate(R.layout.activity_create_rfq, null, false));
    }

    /**
     * Can also wrap a tree inflated elsewhere. The cast throws ClassCastException if the given
     * view is not a CoordinatorLayout. Each findViewById returns null for an id absent from the
     * tree, which leaves that field null instead of failing here.
     */
    public static ActivityCreateRfqBinding bind(View root) {
        return new ActivityCreateRfqBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_create_rfq),
                root.findViewById(R.id.scroll_create_rfq), root.findViewById(R.id.text_product_name_create_rfq),
                root.findViewById(R.id.text_price_create_rfq), root.findViewById(R.id.text_seller_name_create_rfq),
                root.findViewById(R.id.text_seller_location_create_rfq), root.findViewById(R.id.form_container_create_rfq),
                root.findViewById(R.id.cbx_terms_create_rfq), root.findViewById(R.id.txt_terms_create_rfq),
                root.findViewById(R.id.btn_submit_create_rfq), root.findViewById(R.id.progress_create_rfq));
    }
}
