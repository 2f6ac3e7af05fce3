package com.sybelix.listing.ui.bulletinBoard.quotes;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.databinding.ListItemQuotesBulletinBoardBinding;

/**
 * ViewHolder class that represents each row/ post in the RecyclerView.
 */
public final class QuotesViewHolder extends RecyclerView.ViewHolder {
    public final ListItemQuotesBulletinBoardBinding binding;

    public QuotesViewHolder(ListItemQuotesBulletinBoardBinding binding) {
        // The card view is the row root, so the binding must already be inflated.
        super(binding.getRoot());
        this.binding = binding;
    }

}
