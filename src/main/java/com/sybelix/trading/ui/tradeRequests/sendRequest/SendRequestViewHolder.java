/*
 * Holds one sent-request list row's binding, together with the adapter that created it, for
 * RecyclerView reuse.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.trading.databinding.ListItemSentRequestBinding;

public final class SendRequestViewHolder extends RecyclerView.ViewHolder {

    /**
     * The owning adapter, kept so the row can reach it from its binding's handlers.
     */
    public final SentRequestsAdapter callback;
    public final ListItemSentRequestBinding binding;
    /**
     * View type constant for this row kind; it is 0.
     */
    public static final int ITEM_VIEW_TYPE = 0;

    public SendRequestViewHolder(SentRequestsAdapter callback, ListItemSentRequestBinding binding) {
        super(binding.getRoot());
        this.callback = callback;
        this.binding = binding;
    }
}
