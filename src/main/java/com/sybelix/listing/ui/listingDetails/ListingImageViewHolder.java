package com.sybelix.listing.ui.listingDetails;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.stfalcon.imageviewer.StfalconImageViewer;

import com.sybelix.listing.databinding.ListItemPicturesAndVideosBinding;

public final class ListingImageViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ListItemPicturesAndVideosBinding binding;
    public final ListingPicturesAdapter state;

    /**
     * Opens the gallery at the given position, shifted to match the list after an optional
     * first-item drop.
     */
    public final void showPicker(int position) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.state.getPictures());
        // The first item is dropped from the gallery, so the position shifts by one.
        if (this.state.getShowVideos()) {
            // Throws if pictures is empty while showVideos is set.
            arrayList.remove(0);
            position--;
        }
        // The listener must be a ListingDetailsActivity or this cast fails.
        ListingDetailsActivity activity = (ListingDetailsActivity) this.state.getListener();
        new StfalconImageViewer.Builder<Object>(activity, arrayList, new ListingResultCallback(activity))
                .withStartPosition(position)
                .show();
    }

    public ListingImageViewHolder(ListingPicturesAdapter state, ListItemPicturesAndVideosBinding binding) {
        super(binding.root());
        this.state = state;
        this.binding = binding;
        binding.imageContainer.setOnClickListener(new ListingClickListener(0));
    }
}
