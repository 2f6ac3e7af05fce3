/*
 * Tells the paging adapter how to diff BusinessListing items. Identity is the id alone, and
 * content uses full equals, so a changed field on the same id rebinds that row instead of
 * replacing it.
 */
package com.sybelix.listing.ui.marketplace

import androidx.recyclerview.widget.DiffUtil
import business.BusinessListing

class ListingDiffCallback : DiffUtil.ItemCallback<BusinessListing>() {
    override fun areItemsTheSame(oldItem : BusinessListing, newItem : BusinessListing) : Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem : BusinessListing, newItem : BusinessListing) : Boolean {
        return oldItem == newItem
    }
}
