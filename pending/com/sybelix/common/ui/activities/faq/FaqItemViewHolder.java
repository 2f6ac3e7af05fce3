package com.sybelix.common.ui.activities.faq;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ShipmentListBinding;

/**
 * Holds one FAQ item row.
 */
public final class FaqItemViewHolder extends RecyclerView.ViewHolder {
    public final ShipmentListBinding binding;

    public FaqItemViewHolder(ShipmentListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final int viewType = 0;
}
