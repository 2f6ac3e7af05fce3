package com.sybelix.trading.ui.tradeRequests.sendRequest;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemTradeRequestBinding;

/**
 * Holds one trade-request row binding and the adapter that created it. The root view passed to the
 * superclass is the binding's root.
 */
public final class SendRequestViewHolder extends RecyclerView.ViewHolder {

    public final SentRequestsAdapter callback;
    public final ListItemTradeRequestBinding binding;
    /**
     * The only view type declared here, 0.
     */
    public static final int ITEM_VIEW_TYPE = 0;

    public SendRequestViewHolder(SentRequestsAdapter callback, ListItemTradeRequestBinding binding) {
        super(binding.root);
        this.callback = callback;
        this.binding = binding;
    }
}
