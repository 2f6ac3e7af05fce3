/*
 * Keeps one cancelled-quote row's binding and adapter, sends root clicks to an ActionClickListener
 * built with code 16, and fills the status label when the holder is built.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;

import com.sybelix.listing.databinding.ListItemReceivedQuoteBinding;
import app.resources6.StringResources;

public final class CancelledQuoteViewHolder extends RecyclerView.ViewHolder {
    public final ListItemReceivedQuoteBinding binding;
    public final CancelledQuotesAdapter adapter;

    public static final int TYPE_ITEM = 0;

    public CancelledQuoteViewHolder(CancelledQuotesAdapter adapter, ListItemReceivedQuoteBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        // Set once here, not per bind, so every row this holder shows keeps the cancelled label
        // unless other code changes tvStatus.
        binding.tvStatus.setText(binding.getRoot().getContext().getString(StringResources.cancelled));
        // The whole row is clickable, not a single button.
        binding.getRoot().setOnClickListener(new ActionClickListener(16, adapter, this));
    }
}
