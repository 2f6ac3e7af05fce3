/*
 * Fills each row of a RecyclerView from a list of product items. onCreateViewHolder wraps the
 * inflated item layout in a BusinessDetailsItemViewHolder. onBindViewHolder reads the item at the
 * row's position and sets the thumbnail through Glide, the name, price, seller, rating and an
 * enquiries line, and hides the quote button. The item list is read directly, so its current size
 * and contents decide what each row shows.
 */
package com.sybelix.listing.ui.businessDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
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
        val binding = BusinessListingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // Every holder is created here as a BusinessDetailsItemViewHolder, which is why
        // onBindViewHolder can cast without checking the view type.
        return BusinessDetailsItemViewHolder(this, binding)
    }

    override fun getItemCount(): Int {
        // The list is read directly, so changes to it reach the screen only after the adapter is
        // notified.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BusinessDetailsItemViewHolder).apply {

            with(items[position]) {
                val binding = holder.binding

                // Glide replaces any earlier request for the same ImageView, so a recycled row
                // does not keep a previous item's thumbnail. The placeholder is also shown when
                // loading fails.
                Glide.with(binding.root.context).load(this.thumbnail)
                    .placeholder(DrawableIds.square_image_placeholder)
                    .error(DrawableIds.square_image_placeholder)
                    .into(binding.catalogueImage as ImageView)

                binding.nameText.text = this.name

                // An empty price or "/" hides the field: "/" gives GONE, while "250" is shown as
                // its text.
                if (this.price.isEmpty() || this.price == "/") {
                    binding.priceText.visibility = View.GONE
                } else {
                    binding.priceText.text = this.price
                    // This is set back to VISIBLE because a recycled row may still be GONE from an
                    // earlier item that had no price.
                    binding.priceText.visibility = View.VISIBLE
                }

                (binding.sellerNameText as TextView).text = this.companyName
                (binding.sellerLocationText as TextView).text = CommonUtils.shortenAddress(this.address)
                (binding.ratingButton as MaterialButton).text = this.ratings.toString()
                // Reads the current text of ratingText before this line changes anything, so a
                // recycled view supplies text left from its earlier binding or layout.
                binding.enquiriesText.text = (this.ratingCount.toString() + "  " + binding.root.context.getString(
                    StringResources.ratings
                ) + binding.ratingText.text + this.enquiries + "  " + binding.root.context.getString(
                    StringResources.enquiries
                ))
                binding.bestQuoteButton.visibility = View.GONE
            }
        }
    }
}
