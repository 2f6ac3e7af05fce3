/*
 * Shows the cart's listings as rows in a RecyclerView. onCreateViewHolder inflates the delivery
 * row layout, looks up each required child view by ID and wraps them in a MyCartItemBinding held
 * by a MyCartViewHolder. onBindViewHolder then reads the listing at the row's position from the
 * shared items list and writes its fields as text into that binding. getItemCount bounds the
 * positions the RecyclerView asks for to the list's current size.
 */
package com.sybelix.listing.ui.myCart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.MyCartItemBinding
import app.cart.model2.ListingDetailsModel
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import app.resources6.StringResources
import java.util.ArrayList

/**
 * Keeps a reference to the caller's list rather than a copy, so row count and bound text follow
 * whatever that list holds when the RecyclerView asks.
 */
class CartItemAdapter(
    val items: ArrayList<ListingDetailsModel>,
    activity: MyCartActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_delivery, parent, false)

        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // the ID of the view that was missing.
        var id = IdRes.container
        val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
        // Each nested check requires one more child; the first absent view skips every later check
        // and falls through to the throw below.
        if (container != null) {
            id = IdRes.text_delivery_days
            val deliveryDaysView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (deliveryDaysView != null) {
                id = IdRes.text_id
                val idView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (idView != null) {
                    id = IdRes.text_name
                    val nameView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (nameView != null) {
                        id = IdRes.text_price
                        val priceView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (priceView != null) {
                            id = IdRes.text_seller_location
                            val sellerLocationView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                            if (sellerLocationView != null) {
                                id = IdRes.tvItemQuote
                                val itemQuoteView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                if (itemQuoteView != null) {
                                    id = IdRes.tvQuotedQuantity
                                    val quotedQuantityView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                    if (quotedQuantityView != null) {
                                        // the last argument selects the layout variant of the shared binding class
                                        val inflatedView = MyCartItemBinding(
                                            view as MaterialCardView,
                                            container,
                                            deliveryDaysView,
                                            idView,
                                            nameView,
                                            priceView,
                                            sellerLocationView,
                                            itemQuoteView,
                                            quotedQuantityView,
                                            6
                                        )
                                        // Reached only when all eight children were found; the
                                        // root cast to MaterialCardView throws ClassCastException
                                        // if the layout's root is another view type.
                                        return MyCartViewHolder(inflatedView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_price is absent, id still equals IdRes.text_price, so the message
        // names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listingDetail = items[position]
        // The cast holds because onCreateViewHolder returns only MyCartViewHolder. Each binding
        // field is cast to MaterialTextView, and the listing ID is shown after the localized
        // prefix from StringResources.id.
        with((holder as MyCartViewHolder).binding) {
            (imageContainer as MaterialTextView).text =
                "${cardView.context.getString(StringResources.id)} ${listingDetail.id}"
            (detailView as MaterialTextView).text = listingDetail.listingName
            (listView as MaterialTextView).text = listingDetail.businessName
            (priceView as MaterialTextView).text = listingDetail.unitPrice
            (footerView as MaterialTextView).text = listingDetail.requiredQuantity
            (contentView as MaterialTextView).text = listingDetail.deliveryTime
            (progressView as MaterialTextView).text = CommonUtils.shortenAddress(listingDetail.listingAddress)
        }
    }

    /**
     * Read on every layout pass, so changes to items must be followed by an adapter notification
     * before positions beyond the old size are bound.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
