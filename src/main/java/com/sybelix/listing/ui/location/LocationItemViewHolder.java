/*
 * Row holder that keeps the owning LocationPagingAdapter and the item binding, and uses the
 * binding's root view as the RecyclerView item.
 */
package com.sybelix.listing.ui.location;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.listing.databinding.ListItemLocationBinding;

public final class LocationItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    /**
     * Both fields are final and set once at construction.
     */
    public final LocationPagingAdapter adapter;
    public final ListItemLocationBinding binding;

    public LocationItemViewHolder(LocationPagingAdapter adapter, ListItemLocationBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }


}
