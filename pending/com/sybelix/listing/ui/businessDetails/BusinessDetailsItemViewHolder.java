package com.sybelix.listing.ui.businessDetails;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusinessListingItemBinding;

import com.sybelix.common.ui.activities.addMember.SwitchedClickListener;
import com.google.android.material.button.MaterialButton;

/**
 * Row holder for a business listing; the submit button is always hidden and the best-quote button
 * forwards taps to the adapter.
 */
public final class BusinessDetailsItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    @NonNull
    public final BusinessListingItemBinding binding;

    public BusinessDetailsItemViewHolder(@NonNull final ListingBusinessDetailsAdapter adapter, final BusinessListingItemBinding binding) {
        // The binding becomes the item view, so it must stay attached to this holder only.
        super(binding.getCardView());

        this.binding = binding;
        ((MaterialButton) binding.submitButton).setVisibility(View.GONE);
        ((LinearLayoutCompat) binding.bestQuoteButton).setOnClickListener(new SwitchedClickListener(21, adapter, this));
    }

}
