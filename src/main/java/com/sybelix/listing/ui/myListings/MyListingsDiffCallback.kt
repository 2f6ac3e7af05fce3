package com.sybelix.listing.ui.myListings

import androidx.recyclerview.widget.DiffUtil
import business.BusinessListing

class MyListingsDiffCallback : DiffUtil.ItemCallback<BusinessListing>() {
    /**
     * Identity is the listing id alone, so an edited listing keeps its row and is rebound rather
     * than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: BusinessListing, newItem: BusinessListing): Boolean =
        oldItem.id == newItem.id

    /**
     * Relies on BusinessListing equality; any changed field triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItem: BusinessListing, newItem: BusinessListing): Boolean =
        oldItem == newItem

}
