package com.sybelix.listing.ui.listingDetails;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import shipments.ShipmentListBinding;

public final class ListingImageViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ShipmentListBinding binding;
    public final CommonNetworkMappers state;

    /**
     * Opens the gallery at position i2, shifted to match the list after an optional first-item
     * drop.
     */
    public final void showPicker(int i2) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.state.items);
        // The first item is dropped from the gallery, so the position shifts by one.
        if (this.state.skipFirst) {
            // Throws if items is empty while skipFirst is set.
            arrayList.remove(0);
            i2--;
        }
        // The listener must be a ListingDetailsActivity or this cast fails.
        ListingDetailsActivity activity = (ListingDetailsActivity) this.state.listener;
        com.google.android.gms.measurement.internal.b_2 gallery = new com.google.android.gms.measurement.internal.b_2(activity, arrayList, new GalleryCallback(activity));
        gallery.l(i2);
        gallery.k();
        gallery.j();
    }

    public ListingImageViewHolder(CommonNetworkMappers state, ShipmentListBinding binding) {
        super(binding.root());
        this.state = state;
        this.binding = binding;
        ((FrameLayout) binding.imageContainer).setOnClickListener(new ListingClickListener(0));
    }
}
