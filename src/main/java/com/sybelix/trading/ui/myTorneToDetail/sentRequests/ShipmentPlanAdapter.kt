/*
 * Binds a list of shipment plans to rows that show the shipment number, the duration, and the
 * quantity with the given unit; every bound row hides its delete button.
 */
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
        // The cast holds because onCreateViewHolder creates only this holder type.
        with(holder as SentRequestViewHolder) {
            val plan = shipmentPlans[position]

            // INVISIBLE keeps the button's layout space, so row alignment stays the same.
            mImgBtnDelete.visibility = View.INVISIBLE
            mTxtShipment.text =
                "${itemView.resources.getString(R.string.text_shipment)} ${plan.shipmentNumber}"

            // For duration 5 and type "days", this shows the t string, then "+ 5 days".
            mTxtDays.text =
                "${itemView.resources.getString(R.string.t)}+ ${plan.duration} ${plan.durationType}"
            mTxtLots.text = "${plan.qty} $measurementUnit "
        }
    }

    override fun getItemCount(): Int = shipmentPlans.size
}
