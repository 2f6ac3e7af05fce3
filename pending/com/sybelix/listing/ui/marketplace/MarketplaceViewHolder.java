/*
 * Holds the binding for one marketplace listing row and connects its two buttons to
 * ListingItemClickListener objects that share the adapter and this holder.
 */
package com.sybelix.listing.ui.marketplace;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusinessListingItemBinding;

import com.google.android.material.button.MaterialButton;

public final class MarketplaceViewHolder extends RecyclerView.ViewHolder {
    public final BusinessListingItemBinding binding;

    public MarketplaceViewHolder(MarketplaceAdapter marketplaceAdapter, BusinessListingItemBinding businessListingItemBinding) {
        // The card view is the row's root, so RecyclerView recycles the whole card. The best-quote
        // area gets listener code 0 and the submit button gets code 1.
        super(businessListingItemBinding.getCardView());
        this.binding = businessListingItemBinding;
        ((LinearLayoutCompat) businessListingItemBinding.bestQuoteButton).setOnClickListener(new ListingItemClickListener(marketplaceAdapter, this, 0));
        ((MaterialButton) businessListingItemBinding.submitButton).setOnClickListener(new ListingItemClickListener(marketplaceAdapter, this, 1));
    }
}
