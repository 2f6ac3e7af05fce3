/*
 * Holds one listings row and wires its secondary button to an ActionClickListener built from the
 * code 13, the adapter and this holder.
 */
package com.sybelix.listing.ui.myListings;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.FormScreenBinding2;

import com.sybelix.listing.ui.customerReviews.ActionClickListener;

public final class MyListingsViewHolder extends RecyclerView.ViewHolder {
    public final FormScreenBinding2 binding;

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    /**
     * The adapter is passed only to the click listener; the holder keeps no reference of its own
     * to it.
     */
    public MyListingsViewHolder(MyListingsAdapter adapter, final FormScreenBinding2 binding) {
        super(binding.cardRoot());
        this.binding = binding;
        ((LinearLayoutCompat) this.binding.secondaryButton).setOnClickListener(new ActionClickListener( 13,adapter, this));
    }
}
