/*
 * Row holder for a catalogue item. A tap on binding.layout goes to a DispatchingClickListener,
 * which is given the adapter, the constant 13, the binding and this holder.
 */
package com.sybelix.listing.ui.catalogueList;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.ui.activities.addMember.DispatchingClickListener;

import app.databinding.ListItemBinding2;

public final class CatalogueListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Constant item view type, 0, for this row.
     */
    public static final int VIEW_TYPE = 0;

    @NonNull
    public final ListItemBinding2 binding;

    public CatalogueListViewHolder(@NonNull final CatalogueListAdapter adapter, ListItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.layout.setOnClickListener(new DispatchingClickListener(adapter, 13, binding, this));
    }
}
