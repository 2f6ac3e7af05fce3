/*
 * Binds a list of image address strings to rows of list_item_commodity_image. Each row loads its
 * image with Glide and gets a click handler. onCreateViewHolder inflates a
 * CommodityImageViewHolder, and onBindViewHolder fills in the image view that the holder found
 * once.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.bumptech.glide.Glide
import app.resources3.DrawableIds
import com.sybelix.trading.R.layout as LayoutRes

class CommodityImageAdapter(
    val context: Context,
    val items:ArrayList<String>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommodityImageViewHolder(LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_commodity_image, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CommodityImageViewHolder. It
        // would throw if another view type were added.
        var holder = holder as CommodityImageViewHolder
        val item = items[position]
        // Shows the placeholder drawable until the load for this position finishes. A recycled row
        // starts a new load into the same view.
        Glide.with(context).load(item)
            .placeholder(DrawableIds.ic_placeholder)
            .into(holder.imageView)
        // The listener gets action code 5, this adapter and the tapped item's string. A new
        // listener is set on every bind, so a recycled row never keeps the old item.
        holder.imageView.setOnClickListener(MultiActionClickListener(5, this, item))
    }
}
