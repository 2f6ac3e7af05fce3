/*
 * Shows QcParam entries in a RecyclerView, one row each, reusing ReceivedRequestViewHolder with
 * the quality-parameters row layout. Callers replace or fill items and must notify the adapter
 * themselves.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.QcParam

class QcParamAdapter : RecyclerView.Adapter<ReceivedRequestViewHolder>() {
    var items: ArrayList<QcParam> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceivedRequestViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReceivedRequestViewHolder(inflater.inflate(R.layout.list_item_quality_parameters, parent, false))
    }

    override fun onBindViewHolder(holder: ReceivedRequestViewHolder, position: Int) {
        val result = items[position]
        holder.parameter.text=result.name
        // The value cell joins base and rejection values; for example, 10 and 15 give "10 - 15".
        holder.parameterValue.text=result.baseValue+" - "+result.rejectionValue
    }

    override fun getItemCount(): Int = items.size
}
