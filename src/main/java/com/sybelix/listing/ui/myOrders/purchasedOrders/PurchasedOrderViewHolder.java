/*
 * Keeps one order row's binding and its adapter, and sends primary-button clicks to an
 * ActionClickListener built with code 14, the adapter and this holder.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;

import app.databinding.ListItemBinding;

public final class PurchasedOrderViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;
    public final PurchasedOrdersAdapter adapter;

    public static final int TYPE_ITEM = 0;

    /**
     * The binding's primary button must be a LinearLayoutCompat, or the cast throws
     * ClassCastException while the holder is built.
     */
    public PurchasedOrderViewHolder(PurchasedOrdersAdapter adapter, ListItemBinding binding) {
        super(binding.getCardRoot());
        this.adapter = adapter;
        this.binding = binding;
        ((LinearLayoutCompat) binding.primaryButton).setOnClickListener(new ActionClickListener(14, adapter, this));
    }
}
