package com.sybelix.trading.ui.myTrades.seller.shipment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import ui.binding.RfqSentDetailsBinding;

/**
 * Shipment detail row; the binding's root is cast to MaterialCardView.
 */
public final class ShipmentViewHolder extends RecyclerView.ViewHolder {
    public final ShipmentDetailsAdapter adapter;
    public final RfqSentDetailsBinding binding;

    public ShipmentViewHolder(ShipmentDetailsAdapter shipmentDetailsAdapter, RfqSentDetailsBinding rfqSentDetailsBinding) {
        super((MaterialCardView) rfqSentDetailsBinding.rootView);
        this.adapter = shipmentDetailsAdapter;
        this.binding = rfqSentDetailsBinding;
    }
}
