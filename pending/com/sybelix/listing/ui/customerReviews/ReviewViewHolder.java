package com.sybelix.listing.ui.customerReviews;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivitySuccessScreenBinding;

/**
 * Holds one review row; the binding's root must be a LinearLayoutCompat or the constructor cast
 * fails.
 */
public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final ActivitySuccessScreenBinding binding;

    public ReviewViewHolder(ActivitySuccessScreenBinding binding) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
    }
}
