/*
 * Wraps an inflated buyer-shipment layout and keeps typed references to its four child views, so
 * the fragment does not repeat lookups. Callers pass an already inflated root to bind, which casts
 * it to FrameLayout. The constructor then resolves every view through find, so a layout missing
 * any id fails when bind runs rather than on first use.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of fragment_buyer_shipment: the buyer's shipment rows, the empty text, the support button and the progress indicator. */
public final class FragmentBuyerShipmentBinding implements ViewBinding {
    private final FrameLayout root;
    public final MaterialButton btnGetSupport;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView rvShipmentDetailsList;
    public final MaterialTextView noShipmentsTv;

    /**
     * Lookups run in field order, so if several ids are missing the exception names
     * btn_get_support first.
     */
    private FragmentBuyerShipmentBinding(FrameLayout root) {
        this.root = root;
        btnGetSupport = find(root, R.id.btn_get_support);
        progressBar = find(root, R.id.progressBar);
        rvShipmentDetailsList = find(root, R.id.rv_shipmentDetailsList);
        noShipmentsTv = find(root, R.id.no_shipments_tv);
    }

    /**
     * Searches the root's descendants for id. A missing view throws a NullPointerException whose
     * message ends with the full resource name from getResourceName.
     */
    private static <T extends View> T find(View root, int id) {
        // The generic return makes each assignment infer its widget type. A view of the wrong
        // class therefore throws ClassCastException at that assignment, not inside find.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentBuyerShipmentBinding bind(View root) {
        // A root that is not a FrameLayout throws ClassCastException here, before any view is
        // looked up.
        return new FragmentBuyerShipmentBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
