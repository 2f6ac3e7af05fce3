package com.sybelix.qc.ui.demo;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ShipmentListBinding;

/**
 * Holds one shipment list item; the binding root must be a CardView or the cast throws.
 */
public final class DemoViewHolder extends RecyclerView.ViewHolder {

    public final ShipmentListBinding binding;

    public DemoViewHolder(ShipmentListBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
