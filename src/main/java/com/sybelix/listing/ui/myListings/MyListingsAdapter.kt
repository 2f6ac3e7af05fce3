/*
 * Binds paged BusinessListing items into cards on the My Listings list. onCreateViewHolder
 * inflates the row layout, resolves each child view by id into a FormScreenBinding2 and wraps it
 * in a MyListingsViewHolder. onBindViewHolder then fills that binding from the item at the
 * position, loading images with Glide and colouring the status button by its text.
 * MyListingsDiffCallback tells the paging adapter which rows are the same listing and which need
 * rebinding.
 */
package com.sybelix.listing.ui.myListings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import business.BusinessListing
import com.sybelix.listing.R.color as ColorRes
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import com.sybelix.common.business.domain.utils.shortenAddress
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import ui.binding.FormScreenBinding2

class MyListingsAdapter(
    val listener: MyListingsCallbacks,
) : PagingDataAdapter<BusinessListing, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below builds no other holder type.
        val holder = holder as MyListingsViewHolder
        val catalogueItem = getItem(position)
        // With paging placeholders, getItem returns null for a position not yet loaded, and such a
        // row keeps whatever its view already showed.
        if (catalogueItem != null) {
            val binding = holder.binding
            binding.apply {
                // The same placeholder image is used while loading and on a failed load.
                Glide.with(cardRoot().context)
                    .load(catalogueItem.thumbnail)
                    .placeholder(DrawableIds.square_image_placeholder)
                    .error(DrawableIds.square_image_placeholder)
                    .into(imageView as ShapeableImageView)

                (progressIndicator as MaterialButton).text = catalogueItem.status
                // The status text chooses the button colour, and Rejected and Deleted share one
                // colour. A status outside these five leaves the background as it was.
                when(catalogueItem.status) {
                    "Active" -> progressIndicator.setBackgroundColor(ContextCompat.getColor(cardRoot().context, ColorRes.green))
                    "Inactive" -> progressIndicator.setBackgroundColor(ContextCompat.getColor(cardRoot().context, ColorRes.carrotOrange))
                    "Pending Verification" -> progressIndicator.setBackgroundColor(ContextCompat.getColor(cardRoot().context, ColorRes.disapprove))
                    "Rejected" -> progressIndicator.setBackgroundColor(ContextCompat.getColor(cardRoot().context, ColorRes.reject))
                    "Deleted" -> progressIndicator.setBackgroundColor(ContextCompat.getColor(cardRoot().context, ColorRes.reject))
                }

                subtitleText.text = catalogueItem.name
                // An empty price hides the price line instead of showing a lone currency sign; a
                // price of "250" shows as ₹250.
                if (catalogueItem.price.isEmpty()) {
                    footnoteText.visibility = View.GONE
                } else {
                    footnoteText.text = "₹" + catalogueItem.price
                    footnoteText.visibility = View.VISIBLE
                }
                (fieldLayout as MaterialTextView).text = catalogueItem.businessName
                (countView as MaterialTextView).text = shortenAddress(catalogueItem.address)
                (primaryButton as MaterialButton).text = catalogueItem.ratings.toString()
                // The count comes first, then the localized label, so a ratingCount of 12 shows
                // "12 " followed by the rating string.
                hintText.text = "${catalogueItem.ratingCount} " + cardRoot().context.getString(
                    StringResources.rating)
                titleText.text = "${catalogueItem.enquiries} " + cardRoot().context.getString(
                    StringResources.enquiries)
                Glide.with(cardRoot().context)
                    .load(if (catalogueItem.isBusinessVerified == true) DrawableIds.ic_email_verified else "")
                    .into(toolbarView as ShapeableImageView)
                // isBusinessVerified is nullable, so comparing with true treats null as not
                // verified, which hides both the verified icon and the second field.
                if (catalogueItem.isBusinessVerified == true) {
                    toolbarView.visibility = View.VISIBLE
                    secondInput.visibility = View.VISIBLE
                } else {
                    toolbarView.visibility = View.GONE
                    secondInput.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the binding by hand from the inflated view instead of using a generated inflate call.
     * Any missing child ends in an exception that names it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_my_listings, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = IdRes.btn_rating
        // run gives a block that return@run can leave early. If every lookup succeeds, the holder
        // is returned from onCreateViewHolder itself from inside the block.
        run {
            val btnRating = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = IdRes.btn_status
            val btnStatus = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = IdRes.catalogueImage
            val catalogueImage = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = IdRes.container
            val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = IdRes.linear_layout1
            val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = IdRes.linear_layout2
            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = IdRes.text_enquiries
            val textEnquiries = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = IdRes.text_name
            val textName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = IdRes.text_price
            val textPrice = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = IdRes.text_rating
            val textRating = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = IdRes.text_seller_location
            val textSellerLocation = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = IdRes.text_seller_name
            val textSellerName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = IdRes.text_verified_name
            val textVerifiedName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = IdRes.verified_iv
            val verifiedIv = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            // This is a non-local return, so the throw below is reached only after an early exit.
            // The arguments must stay in the order of FormScreenBinding2's constructor, and the
            // root view is cast to MaterialCardView.
            return MyListingsViewHolder(
                this, FormScreenBinding2(
                    view as MaterialCardView,
                    btnRating,
                    btnStatus,
                    catalogueImage,
                    container,
                    linearLayout1,
                    linearLayout2,
                    textEnquiries,
                    textName,
                    textPrice,
                    textRating,
                    textSellerLocation,
                    textSellerName,
                    textVerifiedName,
                    verifiedIv
                )
            )
        }
        // id still holds the lookup that returned null, so a layout lacking text_price reports
        // that resource's name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    companion object {
        /**
         * A single callback instance is shared by every adapter created.
         */
        private val DIFF_CALLBACK = MyListingsDiffCallback()
    }
}
