/*
 * Keeps one sales-order row's binding and its adapter, and sends primary-button clicks to an
 * ActionClickListener built with code 15, the adapter and this holder.
 */
package com.sybelix.listing.ui.myOrders.salesOrders;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;

import app.databinding.ListItemBinding;

public final class SalesOrderViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;
    public final SalesOrdersAdapter adapter;

    public static final int TYPE_ITEM = 0;

    /**
     * The primary button must be a LinearLayoutCompat, or the cast throws ClassCastException while
     * the holder is built.
     */
    public SalesOrderViewHolder(SalesOrdersAdapter adapter, ListItemBinding binding) {
        super(binding.getCardRoot());
        this.adapter = adapter;
        this.binding = binding;
        ((LinearLayoutCompat) binding.primaryButton).setOnClickListener(new ActionClickListener(15, adapter, this));
    }
}
