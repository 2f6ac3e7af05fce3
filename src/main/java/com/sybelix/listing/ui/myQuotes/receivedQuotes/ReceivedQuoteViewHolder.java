/*
 * Holds the bound views of one received-quote row, sets its status label to the received text when
 * the holder is created, and sends taps on the row's root view to the adapter.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;

import com.sybelix.listing.databinding.ListItemReceivedQuoteBinding;
import app.resources6.StringResources;

public final class ReceivedQuoteViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ListItemReceivedQuoteBinding binding;
    public final ReceivedQuotesAdapter listener;

    public ReceivedQuoteViewHolder(ReceivedQuotesAdapter listener,
                            ListItemReceivedQuoteBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;

        // Set once at creation, not at bind time, so rebinding the holder to another item keeps
        // this label.
        binding.tvStatus.setText(
            binding.getRoot().getContext().getString(StringResources.text_received));

        // The adapter and this holder are passed to ActionClickListener under action code 20.
        binding.getRoot().setOnClickListener(
            new ActionClickListener(20, listener, this)
        );
    }
}
