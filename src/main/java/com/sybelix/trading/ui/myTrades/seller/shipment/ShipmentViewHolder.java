/*
 * Holds one shipment detail row: the owning ShipmentDetailsAdapter and the row binding, whose root
 * becomes the item view.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import databinding.ListItemShipmentDetailsBinding;

/**
 * Shipment detail row; the binding root is the row card.
 */
public final class ShipmentViewHolder extends RecyclerView.ViewHolder {
    public final ShipmentDetailsAdapter adapter;
    public final ListItemShipmentDetailsBinding binding;

    public ShipmentViewHolder(ShipmentDetailsAdapter shipmentDetailsAdapter, ListItemShipmentDetailsBinding rfqSentDetailsBinding) {
        super(rfqSentDetailsBinding.getRoot());
        this.adapter = shipmentDetailsAdapter;
        this.binding = rfqSentDetailsBinding;
    }
}
