/*
 * Tells DiffUtil how to compare LocationDataModel rows: two rows are the same item when their _id
 * values match, and are unchanged when the models are equal.
 */
package com.sybelix.listing.ui.location

import androidx.recyclerview.widget.DiffUtil
import location.LocationDataModel

class LocationDiffCallback : DiffUtil.ItemCallback<LocationDataModel>() {
    override fun areItemsTheSame(
        oldItem: LocationDataModel,
        newItem: LocationDataModel,
    ): Boolean {
        return oldItem._id == newItem._id
    }

    override fun areContentsTheSame(
        oldItem: LocationDataModel,
        newItem: LocationDataModel,
    ): Boolean {
        // Uses the model's equals, so any field change triggers a rebind of that row.
        return oldItem == newItem
    }
}
