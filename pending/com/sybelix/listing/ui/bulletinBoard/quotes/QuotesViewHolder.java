package com.sybelix.listing.ui.bulletinBoard.quotes;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusinessListingItemBinding;

/**
 * ViewHolder class that represents each row/ post in the RecyclerView.
 */
public final class QuotesViewHolder extends RecyclerView.ViewHolder {
    public final BusinessListingItemBinding binding;

    public QuotesViewHolder(BusinessListingItemBinding binding) {
        // The card view is the row root, so the binding must already be inflated.
        super(binding.getCardView());
        this.binding = binding;
    }

}
