/*
 * Feeds a RecyclerView with one card per BusinessListing. onCreateViewHolder inflates the row
 * layout, looks up every required child view in a fixed order and wraps them in a
 * FormScreenBinding2 that HomeItemViewHolder carries. If any lookup fails, it throws and names the
 * missing view. onBindViewHolder takes the listing at the given position and writes its name,
 * shortened address, business name, price, rating count, rating value, enquiry count, verified
 * badge and thumbnail into that binding's views. Every call reads the list passed to the
 * constructor directly, so getItemCount and binding always agree on the same items.
 */
package com.sybelix.listing.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import business.BusinessListing
import com.sybelix.common.business.domain.utils.CommonUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import ui.binding.FormScreenBinding2

/**
 * context is used for the localized ratings and enquiries words and as the Glide context. items is
 * indexed straight by adapter position.
 */
class RecentListingsAdapter(val context: Context,val items: List<BusinessListing>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder only keeps the binding; onBindViewHolder reaches every view of the row through
     * it.
     */
    inner class HomeItemViewHolder(val binding: FormScreenBinding2) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * viewType is ignored, so every row gets the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_home_recent, parent, false)
        // id is reassigned just before each lookup, so when the chain stops it still holds the id
        // of the first view that was not found. For example, if btn_rating exists but
        // catalogueImage does not, id equals catalogueImage when the exception is built.
        var id = IdRes.btn_rating
        // findChildViewById searches the inflated row's hierarchy and returns null when no child
        // has that id, which is what each nested check below tests.
        val btnRating = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (btnRating != null) {
            id = IdRes.catalogueImage
            val catalogueImage = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
            if (catalogueImage != null) {
                id = IdRes.container
                val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                if (container != null) {
                    id = IdRes.linear_layout1
                    val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (linearLayout1 != null) {
                        id = IdRes.linear_layout2
                        val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (linearLayout2 != null) {
                            id = IdRes.rating_container
                            val ratingContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
                            if (ratingContainer != null) {
                                id = IdRes.text_enquiries
                                val textEnquiries = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                if (textEnquiries != null) {
                                    id = IdRes.text_name
                                    val textName = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                    if (textName != null) {
                                        id = IdRes.text_price
                                        val textPrice = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                        if (textPrice != null) {
                                            id = IdRes.text_rating
                                            val textRating = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                            if (textRating != null) {
                                                id = IdRes.text_seller_location
                                                val textSellerLocation =
                                                    ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                if (textSellerLocation != null) {
                                                    id = IdRes.text_seller_name
                                                    val textSellerName =
                                                        ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                    if (textSellerName != null) {
                                                        id = IdRes.text_verified_name
                                                        val textVerifiedName =
                                                            ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                        if (textVerifiedName != null) {
                                                            id = IdRes.verified_iv
                                                            val verifiedIv =
                                                                ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                                                            if (verifiedIv != null) {
                                                                // The inflated root is cast to MaterialCardView, so
                                                                // the layout's root element must be one or the cast
                                                                // throws. The views are passed by position, so their
                                                                // order must match FormScreenBinding2's constructor
                                                                // parameters.
                                                                val binding = FormScreenBinding2(
                                                                    view as MaterialCardView, btnRating,
                                                                    catalogueImage, container, linearLayout1,
                                                                    linearLayout2, ratingContainer, textEnquiries,
                                                                    textName, textPrice, textRating,
                                                                    textSellerLocation, textSellerName,
                                                                    textVerifiedName, verifiedIv
                                                                )
                                                                // This is the only normal return, reached only after
                                                                // all fourteen lookups have succeeded.
                                                                return HomeItemViewHolder(binding)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last tried id
        // into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The count is read live from items, so it matches the indices used in onBindViewHolder.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only ever returns
        // HomeItemViewHolder.
        holder as HomeItemViewHolder
        // position comes from RecyclerView and lies in 0 until items.size.
        val listing = items[position]

        holder.binding.apply {
            subtitleText.text = listing.name
            (countView as MaterialTextView).text = CommonUtils.shortenAddress(listing.address)
            (fieldLayout as MaterialTextView).text = listing.businessName
            // The price is shown only when priceWithUnit is non-null and non-empty, prefixed with
            // the rupee sign. For example, "500/kg" becomes "₹500/kg", while null or "" hides the
            // view.
            listing.priceWithUnit?.let {
                if (it.isNotEmpty()) {
                    footnoteText.text = "\u20B9" + it
                    // Visibility is set in every branch because holders are recycled. A view
                    // hidden for an earlier row would otherwise stay hidden for a row that has a
                    // price.
                    footnoteText.visibility = View.VISIBLE
                } else {
                    // An empty price string hides the view the same way a null price does.
                    footnoteText.visibility = View.GONE
                }
            } ?: run {
                // The null case reaches this branch through the elvis operator, because let is
                // skipped when priceWithUnit is null.
                footnoteText.visibility = View.GONE
            }
            // The count is followed by the localized word, so a ratingCount of 12 gives "12 " plus
            // the ratings string.
            hintText.text = "${listing.ratingCount} ${context.getString(StringResources.ratings)}"
            (primaryButton as MaterialButton).text = listing.ratings.toString()
            // Built like the ratings line, for example 3 enquiries gives "3 " plus the enquiries
            // string.
            titleText.text = "${listing.enquiries} ${context.getString(StringResources.enquiries)}"
            // The verified path sets the icon and label, and the other path hides both views, so a
            // recycled holder never keeps a badge from an earlier verified listing.
            if (listing.isBusinessVerified) {
                (toolbarView as ShapeableImageView).setImageResource(DrawableIds.ic_email_verified)
                // The colour filter is cleared so the verified drawable shows in its own colours,
                // whatever tint the view had before.
                toolbarView.clearColorFilter()
                toolbarView.visibility=View.VISIBLE
                (secondInput as MaterialTextView).text = "Verified"
                secondInput.visibility = View.VISIBLE
            } else {
                toolbarView.visibility = View.GONE
                secondInput.visibility = View.GONE
            }
            // The same placeholder drawable is shown while the thumbnail loads and again if the
            // load fails, so the image view is never left empty.
            Glide.with(context).load(listing.thumbnail)
                .placeholder(DrawableIds.square_image_placeholder)
                .error(DrawableIds.square_image_placeholder)
                .into(imageView as ShapeableImageView)
        }
    }
}
