package com.sybelix.trading.ui.myTorneToDetail.sentRequests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan

class ShipmentPlanAdapter(
    context: Context,
    shipmentPlan: List<ShipmentPlan>,
    @JvmField val measurementUnit: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val shipmentPlans: List<ShipmentPlan> = shipmentPlan

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_shipment, parent, false)
        return SentRequestViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SentRequestViewHolder) {
            val plan = shipmentPlans[position]

            // The delete button is hidden but keeps its space, because a shipment plan here cannot
            // be removed.
            deleteButton.visibility = View.INVISIBLE
            shipmentText.text =
                "${itemView.resources.getString(R.string.text_shipment)} ${plan.shipmentNumber}"

            daysText.text =
                "${itemView.resources.getString(R.string.t)}+ ${plan.duration} ${plan.durationUnit}"
            // Example: quantity 20 with unit "MT" shows "20 MT" with a trailing space.
            lotsText.text = "${plan.quantity} $measurementUnit "
        }
    }

    override fun getItemCount(): Int = shipmentPlans.size
}
