/*
 * Holds the seller's shipment list views. There is no bind method, so the public constructor,
 * which only stores the four given views, is the one way to build it.
 */
package com.sybelix.trading.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Binding of fragment_shipment_list: the seller's shipment rows, the support button and the progress bar. */
public final class FragmentShipmentListBinding implements ViewBinding {
    private final FrameLayout root;
    public final MaterialButton btnGetSupport;
    public final ProgressBar progressBar;
    public final RecyclerView rvShipmentDetailsList;

    /**
     * No view is looked up or checked here; the caller supplies each reference already typed.
     */
    public FragmentShipmentListBinding(FrameLayout root, MaterialButton btnGetSupport, ProgressBar progressBar,
            RecyclerView rvShipmentDetailsList) {
        this.root = root;
        this.btnGetSupport = btnGetSupport;
        this.progressBar = progressBar;
        this.rvShipmentDetailsList = rvShipmentDetailsList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
