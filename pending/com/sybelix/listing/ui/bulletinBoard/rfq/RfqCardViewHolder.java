package com.sybelix.listing.ui.bulletinBoard.rfq;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ui.binding.PaymentSummaryBinding;

/**
 * Holds one RFQ card; the binding root must be a MaterialCardView or the constructor's cast fails.
 */
public final class RfqCardViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final PaymentSummaryBinding binding;

    public RfqCardViewHolder(@NonNull PaymentSummaryBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
