/*
 * Renders paged BusinessListing items as marketplace cards. PagingDataAdapter supplies items, and
 * ListingDiffCallback decides which rows change. Each view holder attaches two
 * ListingItemClickListener instances once, at creation: the card opens details, and the best-quote
 * button starts the RFQ check. Those listeners read back through getListing. The listener passed
 * in is later cast to MarketplaceFragment by the click handler, so it must be that fragment.
 */
package com.sybelix.listing.ui.marketplace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.bumptech.glide.Glide
import app.databinding.BusinessListingItemBinding
import business.BusinessListing
import app.resources6.DrawableIds
import app.resources6.StringResources

class MarketplaceAdapter(val listener : MarketplaceCallback):
    PagingDataAdapter<BusinessListing, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * One shared diff callback instance serves every adapter, since it keeps no state.
     */
    companion object {
        private val DIFF_CALLBACK = ListingDiffCallback()
    }

    /**
     * Public access to the paged item at [position] for the click listeners
     * */
    fun getListing(position : Int) : BusinessListing? = getItem(position)

    /**
     * Create new [RecyclerView] item views (invoked by the layout manager)
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): RecyclerView.ViewHolder {
        val binding =
            BusinessListingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MarketplaceViewHolder(this, binding)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     * */
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        // getItem returns null for a not-yet-loaded placeholder. In that case nothing is bound and
        // the recycled view keeps its previous content.
        val viewHolder = holder as MarketplaceViewHolder
        val business = getItem(position)
        business?.let { item ->
            viewHolder.binding.apply {
                with(root) {
                    Glide.with(context)
                        .load(item.thumbnail)
                        .placeholder(DrawableIds.square_image_placeholder)
                        .error(DrawableIds.square_image_placeholder)
                        .into(catalogueImage as ImageView)
                }
                nameText.text = item.name
                val price = item.priceWithUnit
                if (!price.isNullOrEmpty()) {
                    // The price gets a rupee-sign prefix, so a priceWithUnit of "250/kg" displays
                    // as "₹250/kg". A null or empty price hides the field entirely rather than
                    // showing a bare symbol.
                    priceText.text = "\u20b9${price}"
                    priceText.visibility = View.VISIBLE
                } else {
                    priceText.visibility = View.GONE
                }
                (sellerNameText as TextView).text = item.businessName
                (sellerLocationText as TextView).text = CommonUtils.shortenAddress(item.address)
                (ratingButton as MaterialButton).text = item.ratings.toString()
                // The count is joined with the localized rating label, so a ratingCount of "12"
                // reads "12" followed by a space and that label; enquiries below are built the
                // same way.
                val rating = (item.ratingCount
                    + " "
                    + root.context.getString(
                    StringResources.rating))
                ratingText.text = rating
                val title =
                        "${item.enquiries} ${root.context.getString(StringResources.enquiries)}"
                enquiriesText.text = title
                Glide.with(root.context)
                    .load(
                        when(item.isBusinessVerified) {
                            true -> DrawableIds.ic_email_verified
                            false -> ""
                        })
                    .into(verifiedIcon as ImageView)
                // The verified icon and its text are shown or hidden together, driven only by
                // isBusinessVerified.
                when (item.isBusinessVerified) {
                    true -> {
                        verifiedIcon.visibility = View.VISIBLE
                        verifiedNameText.visibility = View.VISIBLE
                    }
                    false -> {
                        verifiedIcon.visibility = View.GONE
                        verifiedNameText.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * ViewHolder
     * */
    class MarketplaceViewHolder(private val adapter: MarketplaceAdapter,
                                val binding: BusinessListingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set once per holder, not per bind. Action 1 on the best-quote button goes
         * to the RFQ branch and action 0 on the card opens details.
         */
        init {
            binding.bestQuoteButton.setOnClickListener(ListingItemClickListener(adapter, this,
                1))
            binding.cardRoot.setOnClickListener(ListingItemClickListener(adapter, this,
                0))
        }
    }
}
