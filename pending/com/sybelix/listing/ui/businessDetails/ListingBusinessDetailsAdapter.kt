package com.sybelix.listing.ui.businessDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.shortenAddress
import com.bumptech.glide.Glide
import app.databinding.BusinessListingItemBinding
import app.models.business.OtherProductsItemDataModel
import app.resources6.DrawableIds
import app.resources6.StringResources

class ListingBusinessDetailsAdapter(
    private val items: ArrayList<OtherProductsItemDataModel>,
    private val activityListener: BusinessDetailsContract
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = BusinessListingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BusinessDetailsItemViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BusinessDetailsItemViewHolder).apply {

            with(items[position]) {
                val binding = holder.binding

                Glide.with(binding.root.context).load(this.thumbnail)
                    .placeholder(DrawableIds.square_image_placeholder)
                    .error(DrawableIds.square_image_placeholder)
                    .into(binding.ratingIndicator)

                binding.subtitleText.text = this.name

                // A price of "/" is treated like an empty price and the view is hidden.
                if (this.price.isEmpty() || this.price == "/") {
                    binding.priceText.visibility = View.GONE
                } else {
                    binding.priceText.text = this.price
                    // Visibility is set in both branches because recycled holders keep the state
                    // of their previous item.
                    binding.priceText.visibility = View.VISIBLE
                }

                binding.verifiedText.text = this.companyName
                binding.sellerText.text = this.address.shortenAddress()
                binding.avatarImage.text = this.ratings.toString()
                // Reads the current text of locationText before this line changes anything, so a
                // recycled view supplies text left from its earlier binding or layout.
                binding.titleText.text = (this.ratingCount + "  " + binding.root.context.getString(
                    StringResources.ratings
                ) + binding.locationText.text + this.enquiries + "  " + binding.root.context.getString(
                    StringResources.enquiries
                ))
                // Hidden unconditionally for every item in this list.
                binding.submitButton.visibility = View.GONE
            }
        }
    }
}
