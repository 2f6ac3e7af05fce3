/*
 * Holds one cancelled-order row. It sets the row's fifth text field to the cancelled label and
 * gives its primary button a ListingClickListener built with 1.
 */
package com.sybelix.listing.ui.myOrders.cancelledOrders;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBinding;

import app.resources6.StringResources;

import com.sybelix.listing.ui.listingDetails.ListingClickListener;
import com.google.android.material.textview.MaterialTextView;

public final class CancelledOrdersViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public CancelledOrdersViewHolder(ListItemBinding binding) {
        // The label is read through the root view's context, so it follows that context's
        // resources. The holder keeps no reference to the binding after the constructor.
        super(binding.getCardRoot());

        ((MaterialTextView) binding.textFifth).setText(binding.getCardRoot().getContext().getString(StringResources.cancelled));
        ((LinearLayoutCompat) binding.primaryButton).setOnClickListener(new ListingClickListener(1));
    }
}
