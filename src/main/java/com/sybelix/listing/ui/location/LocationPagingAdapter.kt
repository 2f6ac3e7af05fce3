/*
 * Paging adapter that shows each LocationDataModel as a row with its city name. Rows are diffed
 * with one shared LocationDiffCallback. Each view holder gets the adapter itself, so its click
 * handler can reach the adapter's listener, which is the LocationCallback passed in;
 * ChooseLocationActivity passes itself. Clicks go through ActionClickListener with the holder's
 * adapter and the holder.
 */
package com.sybelix.listing.ui.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.databinding.ListItemLocationBinding
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import location.LocationDataModel

class LocationPagingAdapter(val listener: LocationCallback) :
    PagingDataAdapter<LocationDataModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LocationItemViewHolder).apply {
            // getItem returns null for a placeholder that has not loaded yet, and such a row is
            // left unbound.
            getItem(position)?.let {
                binding.apply {
                    (cityName as TextView).text = it.city

                    (itemLayout as LinearLayout).setOnClickListener(ActionClickListener(
                        9, holder.adapter, holder))
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // A new binding is inflated for each view holder that RecyclerView creates, using the
        // parent's context.
        val binding = ListItemLocationBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return LocationItemViewHolder(this, binding)
    }

    companion object {
        /**
         * One callback instance is shared by all adapters; it holds no state.
         */
        val DIFF_CALLBACK = LocationDiffCallback()
    }

}
