package com.sybelix.listing.ui.businessDetails;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusinessListingItemBinding;

import com.sybelix.common.ui.activities.addMember.SwitchedClickListener;

/**
 * Row holder for a business listing; the request button is always hidden and a tap on the card
 * goes to the adapter.
 */
public final class BusinessDetailsItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    @NonNull
    public final BusinessListingItemBinding binding;

    public BusinessDetailsItemViewHolder(@NonNull final ListingBusinessDetailsAdapter adapter, final BusinessListingItemBinding binding) {
        // The binding becomes the item view, so it must stay attached to this holder only.
        super(binding.getCardRoot());

        this.binding = binding;
        binding.bestQuoteButton.setVisibility(View.GONE);
        binding.getCardRoot().setOnClickListener(new SwitchedClickListener(21, adapter, this));
    }

}
