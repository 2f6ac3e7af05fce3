/*
 * Gives the seller EMD screen typed access to its views. Calls run inflate(inflater) to
 * inflate(inflater, parent, attach) to bind, and bind alone does the id lookups. That means a view
 * inflated elsewhere can be wrapped through bind without inflating again. The private constructor
 * just stores what bind found.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.listing.R;

/**
 * Binding of activity_seller_emd: the seller's EMD summary (listing, quantity, delivery time,
 * billing address, order and EMD amounts), the pay button and the progress indicator.
 */
public final class ActivitySellerEmdBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final MaterialTextView textEmdMessage;
    public final MaterialTextView textSellerEMDId;
    public final MaterialTextView textSellerListingName;
    public final MaterialTextView textSellerUnitPrice;
    public final MaterialTextView textSellerQuantity;
    public final MaterialTextView textSellerDeliveryTime;
    public final MaterialTextView textSellerBillingAddress;
    public final MaterialTextView textTotalOrderAmount;
    public final MaterialTextView textEmdAmountTitle;
    public final MaterialTextView textEMDTotalOrderAmount;
    public final MaterialButton btnPayEMD;
    public final CircularProgressIndicator progressBar;

    /**
     * Takes fourteen views in the order bind passes them. Ten are MaterialTextViews, so reordering
     * the lookups in bind compiles but routes text to the wrong view.
     */
    private ActivitySellerEmdBinding(CoordinatorLayout root, Toolbar toolbar, MaterialTextView textEmdMessage, MaterialTextView textSellerEMDId, MaterialTextView textSellerListingName, MaterialTextView textSellerUnitPrice, MaterialTextView textSellerQuantity, MaterialTextView textSellerDeliveryTime, MaterialTextView textSellerBillingAddress, MaterialTextView textTotalOrderAmount, MaterialTextView textEmdAmountTitle, MaterialTextView textEMDTotalOrderAmount, MaterialButton btnPayEMD, CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.textEmdMessage = textEmdMessage;
        this.textSellerEMDId = textSellerEMDId;
        this.textSellerListingName = textSellerListingName;
        this.textSellerUnitPrice = textSellerUnitPrice;
        this.textSellerQuantity = textSellerQuantity;
        this.textSellerDeliveryTime = textSellerDeliveryTime;
        this.textSellerBillingAddress = textSellerBillingAddress;
        this.textTotalOrderAmount = textTotalOrderAmount;
        this.textEmdAmountTitle = textEmdAmountTitle;
        this.textEMDTotalOrderAmount = textEMDTotalOrderAmount;
        this.btnPayEMD = btnPayEMD;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * With no parent, layout_ attributes on the root element are ignored because there is nothing
     * to build params from, and nothing is attached.
     */
    public static ActivitySellerEmdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySellerEmdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; addView below does. So with attachToParent true, a null
        // parent throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_seller_emd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Casts the given view to CoordinatorLayout, so a view with another root type throws
     * ClassCastException. A missing id leaves its field null rather than failing here.
     */
    public static ActivitySellerEmdBinding bind(View view) {
        // Each findViewById result is typed by the constructor parameter in the same position, so
        // a lookup whose view has another class fails with ClassCastException at this call.
        return new ActivitySellerEmdBinding((CoordinatorLayout) view,
                view.findViewById(R.id.seller_emd_toolbar),
                view.findViewById(R.id.seller_emd_text_emd_message),
                view.findViewById(R.id.seller_emd_text_id),
                view.findViewById(R.id.seller_emd_text_listing_name),
                view.findViewById(R.id.seller_emd_text_unit_price),
                view.findViewById(R.id.seller_emd_text_quantity),
                view.findViewById(R.id.seller_emd_text_delivery_time),
                view.findViewById(R.id.seller_emd_text_billing_address),
                view.findViewById(R.id.seller_emd_text_total_order_amount),
                view.findViewById(R.id.seller_emd_text_emd_amount_title),
                view.findViewById(R.id.seller_emd_text_emd_total_amount),
                view.findViewById(R.id.seller_emd_btn_pay),
                view.findViewById(R.id.seller_emd_progress_bar));
    }
}
