/*
 * Row holder for the shipment list: the binding's root becomes the item view, and the
 * ShipmentAdapter is kept as the listener.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.trading.databinding.ListItemBuyerShipmentBinding;

public final class ShipmentViewHolder extends RecyclerView.ViewHolder {

    public final ShipmentAdapter listener;

    public final ListItemBuyerShipmentBinding binding;

    public ShipmentViewHolder(ShipmentAdapter listener, ListItemBuyerShipmentBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}
