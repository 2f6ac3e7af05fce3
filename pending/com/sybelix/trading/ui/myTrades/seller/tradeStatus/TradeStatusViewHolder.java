/*
 * Holds one trade-status row for a RecyclerView, keeping the item binding and the owning
 * ShipmentAdapter for row code, and picks the row's root view from the binding for the base
 * holder.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TradeStatusItemBinding;

public final class TradeStatusViewHolder extends RecyclerView.ViewHolder{
    public final static int DEFAULT_VIEW_TYPE = 0;

    public final ShipmentAdapter adapter;
    public final TradeStatusItemBinding binding;

    public TradeStatusViewHolder(
            @NonNull ShipmentAdapter adapter,
            TradeStatusItemBinding binding
    ) {
        // getItemView is static because it runs inside the super call, before this holder's fields
        // are set.
        super(getItemView(binding));
        this.adapter = adapter;
        this.binding = binding;
    }

    // The binding keeps its root view in a different field depending on its layout variant.
    private static ConstraintLayout getItemView(TradeStatusItemBinding viewBinding) {
        if(viewBinding.variant == 4)
            return (ConstraintLayout) viewBinding.secondaryRoot;
        else
            return (ConstraintLayout) viewBinding.root;
    }

}
