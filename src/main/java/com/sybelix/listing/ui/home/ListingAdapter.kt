package com.sybelix.listing.ui.home

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import android.support.v4.media.q_2
import app.rfq.model.AllRfqData
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.customerReviews.ActionClickListener
import com.google.android.material.textview.MaterialTextView
import java.util.ArrayList

class ListingAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Must be set before the adapter is attached; getItemCount throws if it is still
     * uninitialised.
     */
    lateinit var items: ArrayList<Any>

    /**
     * Every row uses the same card layout, regardless of viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = q_2.d(inflater, parent)
        return HomeCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position:Int){
        holder as HomeCardViewHolder
        // Every element must be an AllRfqData, otherwise the cast throws.
        val item = items[position] as AllRfqData
        val bind = holder.binding
        (bind.v as MaterialTextView).text = item.headingName
        (bind.r as MaterialTextView).text = item.location?.let { CommonUtils.shortenAddress(it) }
        (bind.x as MaterialTextView).text = item.requiredQuantity
        (bind.w as MaterialTextView).text =" \u20B9 ${(item.expectedPrice)}"
        // Local-time formatting is only applied on API 26 and above; older devices show the raw
        // createdAt text.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            (bind.g as MaterialTextView).text= CommonUtils.toLocalTimeText(item.createdAt)
        }else{
            (bind.g as MaterialTextView).text=item.createdAt
        }
        (bind.f as LinearLayoutCompat).setOnClickListener(ActionClickListener(2, holder, item))
    }

    override fun getItemCount(): Int {
       return items.size
    }

}
