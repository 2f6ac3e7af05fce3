/*
 * Binds one already inflated shipment row. The constructor looks up four text views, two image
 * views and a button through the shared find helper, in field order, and stops at the first one
 * that is missing. getRoot returns the given view without a cast, so any view type can serve as
 * the root.
 */
package com.sybelix.trading.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of list_item_buyer_shipment: one shipment row of the buyer's trade, with its documents and the confirm button. */
public final class ListItemBuyerShipmentBinding implements ViewBinding {
    private final View root;
    public final MaterialTextView shipmentNumberListTv;
    public final MaterialTextView deliveryExpectedTv;
    public final MaterialTextView quantityDtlTv;
    public final MaterialTextView shipmentStatusFalseTv;
    public final ShapeableImageView ewayBillIv;
    public final ShapeableImageView invoiceIv;
    public final MaterialButton btnConfirmDelivery;

    private ListItemBuyerShipmentBinding(View root) {
        this.root = root;
        shipmentNumberListTv = find(root, R.id.shipmentNumberListTv);
        deliveryExpectedTv = find(root, R.id.deliveryExpectedTv);
        quantityDtlTv = find(root, R.id.quantityDtlTv);
        shipmentStatusFalseTv = find(root, R.id.shipmentStatusFalseTv);
        ewayBillIv = find(root, R.id.eway_bill_iv);
        invoiceIv = find(root, R.id.invoice_iv);
        btnConfirmDelivery = find(root, R.id.btn_confirm_delivery);
    }

    /**
     * Generic, so each call returns the field's own type with no cast at the call site. A null
     * from ViewBindings.findChildViewById, which searches only below root, becomes a
     * NullPointerException carrying the missing id's resource name, so construction never
     * completes with a null field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ListItemBuyerShipmentBinding bind(View root) {
        return new ListItemBuyerShipmentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
