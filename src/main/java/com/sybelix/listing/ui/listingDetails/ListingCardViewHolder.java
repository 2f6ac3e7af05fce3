/*
 * Row holder that uses the binding's card view as its item view. It routes taps on the content
 * layout to an ActionClickListener built with action 7, the adapter and this holder.
 */
package com.sybelix.listing.ui.listingDetails;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;
import com.google.android.material.card.MaterialCardView;

import ui.binding.MarketplaceBinding;

public final class ListingCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed at zero and never read inside this class.
     */
    public static final int VIEW_TYPE = 0;
    public final MarketplaceBinding binding;

    public ListingCardViewHolder(ListingDetailsAdapter2 adapter, MarketplaceBinding binding) {
        super(binding.cardView);
        this.binding = binding;
        binding.contentLayout.setOnClickListener(new ActionClickListener(7, adapter, this));
    }
}
