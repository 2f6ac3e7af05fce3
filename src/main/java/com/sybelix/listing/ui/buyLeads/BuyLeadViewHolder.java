/*
 * RecyclerView holder that keeps a ListItemHomeRfqBinding and uses its root as the item view; it
 * adds no listeners or other behavior.
 */
package com.sybelix.listing.ui.buyLeads;

import com.sybelix.listing.databinding.ListItemHomeRfqBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BuyLeadViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    @NonNull
    public final ListItemHomeRfqBinding binding;

    public BuyLeadViewHolder(ListItemHomeRfqBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
