/*
 * Holds one sent-quote row's bound views and sets its status label to the sent text at creation;
 * it keeps the paging adapter but sets no click listener.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

import androidx.recyclerview.widget.RecyclerView;


import com.sybelix.listing.databinding.ListItemReceivedQuoteBinding;
import app.resources6.StringResources;

public final class SentQuoteViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ListItemReceivedQuoteBinding binding;
    public final SentQuotesPagingAdapter
        listener;

    public SentQuoteViewHolder(SentQuotesPagingAdapter listener,
                        ListItemReceivedQuoteBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;

        // Fixed once per holder, so rebinding never resets this label.
        binding.tvStatus.setText(
            binding.getRoot().getContext().getString(StringResources.sent));
    }
}
