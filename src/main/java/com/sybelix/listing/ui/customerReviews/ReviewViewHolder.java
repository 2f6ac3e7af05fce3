/*
 * RecyclerView row holder that uses the binding's root as its item view and keeps the binding for
 * later access to child views.
 */
package com.sybelix.listing.ui.customerReviews;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ListItemCustomerReviewBinding;

/**
 * Holds one review row.
 */
public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final ListItemCustomerReviewBinding binding;

    public ReviewViewHolder(ListItemCustomerReviewBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
