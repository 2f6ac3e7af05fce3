/*
 * Shows a list of LikeData cards held in a list typed Any. onCreateViewHolder inflates the card
 * layout, looks up six required child views in order and builds a MarketplaceBinding, throwing
 * with the resource name of any missing view. onBindViewHolder casts the item at the position to
 * LikeData, starts a Glide thumbnail load, and fills in the name, company, shortened address and,
 * when it has a usable value, the price.
 */
package com.sybelix.listing.ui.listingDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.common.business.domain.utils.CommonUtils
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import likes.LikeData
import ui.binding.MarketplaceBinding

class ListingDetailsAdapter2(
    val context: Context, val items: ArrayList<Any>,
    listener: ListingDetailsActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The ListingDetailsActivity argument is stored under the ListingDetailsCallback type, which
     * compiles only because the activity is assignable to that interface.
     */
    private val listener: ListingDetailsCallback = listener

    inner class ListingCardViewHolder(val binding: MarketplaceBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_view_you_may_like, parent, false)
        // As each lookup runs, id is updated, so after a failure it names the first view missing
        // from the inflated card.
        var id = IdRes.container
        val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
        if (container != null) {
            id = IdRes.product_name
            val productName = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (productName != null) {
                id = IdRes.text_price
                val textPrice = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (textPrice != null) {
                    id = IdRes.text_seller_location
                    val textSellerLocation = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (textSellerLocation != null) {
                        id = IdRes.text_seller_name
                        val textSellerName = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (textSellerName != null) {
                            id = IdRes.thumbnail_img
                            val thumbnailImg = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                            if (thumbnailImg != null) {
                                // The root must be a MaterialCardView for this cast. The views are
                                // passed by position, so their order has to match
                                // MarketplaceBinding's constructor.
                                val binding = MarketplaceBinding(
                                    view as MaterialCardView, container, productName, textPrice,
                                    textSellerLocation, textSellerName, thumbnailImg, 4
                                )
                                return ListingCardViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the six lookups returned null. The message carries the full
        // resource name of that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ListingCardViewHolder.
        holder as ListingCardViewHolder
        // Every element of items must be a LikeData, or this cast throws.
        val listingCard = items[position] as LikeData
        // The placeholder covers both the loading period and a failed load of the thumbnail.
        Glide.with(context).load(listingCard.thumbnail)
            .placeholder(DrawableIds.square_image_placeholder)
            .error(DrawableIds.square_image_placeholder)
            .into(holder.binding.thumbnailImg)


        holder.binding.apply {
            productName.text = listingCard.name
            textSellerName.text = listingCard.companyName
            textSellerLocation.text = CommonUtils.shortenAddress(listingCard.address)
            // The price is hidden when it is empty or exactly "/", so "/" is hidden and "250/pc"
            // is shown. Both branches set visibility so that recycled cards reset correctly.
            if (listingCard.price.isNotEmpty()&&listingCard.price!="/") {
                textPrice.text = listingCard.price
                textPrice.visibility=View.VISIBLE
            }
            else{
                textPrice.visibility=View.GONE
            }
        }

    }

}
