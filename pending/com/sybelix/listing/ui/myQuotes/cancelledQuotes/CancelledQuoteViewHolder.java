package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.BusinessUnitsBinding;
import app.resources6.StringResources;

/**
 * Row holder for a cancelled quote; the status label is fixed at construction.
 */
public final class CancelledQuoteViewHolder extends RecyclerView.ViewHolder {
    public final BusinessUnitsBinding binding;
    public final CancelledQuotesAdapter adapter;

    public static final int TYPE_ITEM = 0;

    public CancelledQuoteViewHolder(CancelledQuotesAdapter adapter, BusinessUnitsBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        ((MaterialTextView) binding.statusText).setText(binding.getRoot().getContext().getString(StringResources.cancelled));
        ((LinearLayoutCompat) binding.rootLayout).setOnClickListener(new ActionClickListener(16, adapter, this));
    }
}
