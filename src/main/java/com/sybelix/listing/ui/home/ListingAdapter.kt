/*
 * Shows RFQ cards in a RecyclerView, where every position is inflated and bound as the same home
 * RFQ card and each item is cast to AllRfqData. The items list must be assigned before the adapter
 * is first queried, because it is lateinit and getItemCount reads it.
 */
package com.sybelix.listing.ui.home

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.listing.databinding.ListItemHomeRfqBinding
import app.rfq.model.AllRfqData
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import java.util.ArrayList

class ListingAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    lateinit var items: ArrayList<Any>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemHomeRfqBinding.inflate(inflater, parent)
        return HomeCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position:Int){
        // Both casts assume a single view type and list entries of AllRfqData, so any other entry
        // throws ClassCastException.
        holder as HomeCardViewHolder
        val item = items[position] as AllRfqData
        val bind = holder.binding
        bind.textRfqHeading.text = item.headingName
        // A null location leaves the text null, which the TextView shows as empty.
        bind.textRfqLocation.text = item.location?.let { CommonUtils.shortenAddress(it) }
        bind.textRfqQuantity.text = item.requiredQuantity
        bind.textRfqPrice.text =" \u20B9 ${(item.expectedPrice)}"
        // Time formatting is used only on API 26 and above; older devices show the raw createdAt
        // string.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            bind.textRfqTime.text= CommonUtils.toLocalTimeText(item.createdAt)
        }else{
            bind.textRfqTime.text=item.createdAt
        }
        bind.rfqContainer.setOnClickListener(ActionClickListener(2, holder, item))
    }

    override fun getItemCount(): Int {
       return items.size
    }

}
