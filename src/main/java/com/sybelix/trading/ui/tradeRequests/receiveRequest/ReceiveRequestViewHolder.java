/*
 * Holds a trade request row's binding and its ReceiveRequestAdapter, with the binding's root as
 * the item view. It sets no click listeners.
 */
package com.sybelix.trading.ui.tradeRequests.receiveRequest;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemTradeRequestBinding;

/**
 * ViewHolder for ReceiveRequest items.
 */
public final class ReceiveRequestViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final ReceiveRequestAdapter listener;
    public final ListItemTradeRequestBinding binding;

    public ReceiveRequestViewHolder(ReceiveRequestAdapter listener, ListItemTradeRequestBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}
