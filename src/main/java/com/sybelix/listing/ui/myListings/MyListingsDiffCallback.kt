package com.sybelix.listing.ui.myListings

import androidx.recyclerview.widget.DiffUtil
import business.BusinessListing as ListingItem

class MyListingsDiffCallback : DiffUtil.ItemCallback<ListingItem>() {
    /**
     * Identity is the listing id alone, so an edited listing keeps its row and is rebound rather
     * than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: ListingItem, newItem: ListingItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Relies on ListingItem equality; any changed field triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItem: ListingItem, newItem: ListingItem): Boolean =
        oldItem == newItem

}
