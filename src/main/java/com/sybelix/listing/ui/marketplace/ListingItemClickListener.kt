/*
 * Handles clicks on a marketplace row. It resolves the listing at the holder's current position
 * through the adapter and reaches the hosting MarketplaceFragment through the adapter's listener.
 * It then either opens the details screen or hands the business and listing ids to the fragment's
 * view model for the RFQ check.
 */
package com.sybelix.listing.ui.marketplace

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.listingDetails.ListingDetailsActivity

class ListingItemClickListener(private val adapter : MarketplaceAdapter,
                               private val holder : MarketplaceAdapter.MarketplaceViewHolder,
                               private val action : Int
):
    View.OnClickListener {

    // Action 0 opens the listing details; any other action starts the RFQ check.
    override fun onClick(view : View) {
        // The position is read at click time, not at construction, so a recycled holder acts on
        // whatever row it now shows. The cast requires the adapter's listener to be a
        // MarketplaceFragment, and the loaded item must be non-null or the !! throws.
        when (action) {
            0 -> {
                val listing = adapter.getListing(holder.absoluteAdapterPosition)!!
                val fragment = adapter.listener as MarketplaceFragment
                val id = listing.id
                val intent = Intent(fragment.activity, ListingDetailsActivity::class.java)
                intent.putExtra("BUSINESS_LISTING_ID", id)
                // The details screen receives the listing id plus a false listing-type flag on
                // every marketplace open.
                intent.putExtra("BUSINESS_LISTING_TYPE", false)
                fragment.startActivity(intent)
            }

            else -> {
                val listing = adapter.getListing(holder.absoluteAdapterPosition)!!
                // A listing without a businessId throws here before the view model is reached.
                val businessId = adapter.getListing(holder.absoluteAdapterPosition)!!.businessId!!
                val fragment = adapter.listener as MarketplaceFragment
                val listingId = listing.id
                val vm = fragment.marketplaceViewModel
                vm.checkRfqClick(businessId, listingId)
            }
        }
    }
}
