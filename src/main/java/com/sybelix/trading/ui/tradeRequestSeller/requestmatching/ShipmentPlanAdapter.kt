/*
 * Shows shipment plan entries as cards in a RecyclerView, one card per dataSet item.
 * onCreateViewHolder inflates the card, looks up four child views and wraps them in a binding held
 * by a RequestMatchingViewHolder. onBindViewHolder numbers each item by its position and fills the
 * card texts, reading the unit strings through the holder's listener.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import shipment.ShipmentPlanItem
import com.google.android.material.card.MaterialCardView

/**
 * dataSet is held by reference, and binding writes shipmentNumber back into its items.
 */
class ShipmentPlanAdapter(val dataSet: ArrayList<ShipmentPlanItem>, val shipmentPlanIn:String, val measurementUnit: String,
                          val listener: RequestMatchingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_shipment, parent, false)
        // id always holds the last view ID looked up, so a failed lookup leaves it on the missing
        // view for the error message.
        var id = IdResources.img_btn_delete
        val deleteButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (deleteButton != null) {
            id = IdResources.txt_days
            val daysText = ViewBindings.findChildViewById<TextView>(view, id)
            if (daysText != null) {
                id = IdResources.txt_lots
                val lotsText = ViewBindings.findChildViewById<TextView>(view, id)
                if (lotsText != null) {
                    id = IdResources.txt_shipment
                    val shipmentText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (shipmentText != null) {
                        // 13 selects the shipment item layout of the shared binding class
                        val binding = MultiLayoutBinding(
                            view as MaterialCardView,
                            deleteButton,
                            daysText,
                            lotsText,
                            shipmentText,
                            13
                        )
                        return RequestMatchingViewHolder(this, binding)
                    }
                }
            }
        }
        // For example, if txt_lots is absent, id is still txt_lots and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as RequestMatchingViewHolder).binding
        // For position 2 with duration 5 and qty 10, the texts are the shipment label plus " 3",
        // the t string plus "+ 5 " and shipmentPlanIn, and "10 " plus measurementUnit with a
        // trailing space.
        val item = dataSet[position]
        // The number is 1-based and follows the current position, so a card rebound after removals
        // gets a new number.
        item.shipmentNumber = position + 1
        (binding.fourth as TextView).text =
            binding.cardRoot.context.getString(StringIds.text_shipment) + " " + (position + 1)
        (binding.second as TextView).text =
            binding.cardRoot.context.getString(StringIds.t) + "+ " + item.duration + " " + holder.listener.shipmentPlanIn
        (binding.third as TextView).text = "${item.qty} ${holder.listener.measurementUnit} "

    }
}
