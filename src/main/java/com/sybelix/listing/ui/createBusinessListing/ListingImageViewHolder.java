/*
 * Holds one uploaded-file list row and routes clicks on its quaternary view to the owning
 * ImageUploadAdapter.
 */
package com.sybelix.listing.ui.createBusinessListing;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sybelix.common.ui.activities.addMember.SwitchedClickListener;

import com.sybelix.listing.databinding.ListItemUploadedFileBinding;

public final class ListingImageViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final ListItemUploadedFileBinding binding;
    public final ImageUploadAdapter listener;

    public ListingImageViewHolder(
            ImageUploadAdapter listener,
            ListItemUploadedFileBinding binding
    ) {
        // The binding's card root becomes the item view that RecyclerView lays out and recycles.
        super(binding.getCardRoot());
        this.listener = listener;
        this.binding = binding;

        // Clicks are passed to SwitchedClickListener along with 25, this holder and the adapter.
        binding.quaternary.setOnClickListener(
                new SwitchedClickListener(25, this, listener)
        );
    }
}
