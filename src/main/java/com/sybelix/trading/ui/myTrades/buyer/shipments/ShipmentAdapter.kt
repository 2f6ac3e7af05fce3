/*
 * Renders each shipment of a buyer trade as one row: its number, expected delivery text, quantity
 * with unit, and a status text whose colour depends on the status. The row also shows e-way bill
 * and invoice thumbnails loaded with Glide, and a confirm-delivery button that appears only for
 * some statuses. Clicks on the thumbnails and the button go to ShipmentActionClickListener with
 * this adapter, the row's shipment and an int code. submitList opens the given image strings in a
 * full-screen StfalconImageViewer and leaves the rows alone. The shipment list is fixed at
 * construction, and the item count is its size.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import com.stfalcon.imageviewer.StfalconImageViewer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.trading.databinding.ListItemBuyerShipmentBinding
import com.sybelix.trading.R.color as ColorRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.listing.ui.profile.CallbackRouter
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.myTrades.ShipmentStatus
import com.bumptech.glide.Glide

class ShipmentAdapter(
    private val dataSet: List<BuyerTradeDetailedResponse.Data.Shipment>,
    val context: Context,
    val listener: ShipmentsCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Inner so that binding can read the outer adapter's dataSet and context.
     */
    inner class ShipmentViewHolder(private val binding: ListItemBuyerShipmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            position: Int,
            listener: ShipmentsCallback
        ) {
            // position must be a valid index into dataSet, which onBindViewHolder provides.
            val shipment = dataSet[position]

            binding.apply {
                // Joins the resource string, a space and the number, so shipment 3 is shown as the
                // resource text followed by " 3".
                shipmentNumberListTv.text =
                    context.getString(StringIds.text_shipment) + " ${shipment.shipmentNumber}"

                deliveryExpectedTv.text = shipment.expectedDelivery.expectedDeliveryInfo
                // For example, quantity 20 with unit "kg" gives "20 kg".
                quantityDtlTv.text = "${shipment.quantity} ${shipment.unit}"
                shipmentStatusFalseTv.text = shipment.shipmentStatus

                // Safe call guards a missing eWayBill or image; when absent, the image and click
                // listener are cleared, so recycled rows do not keep the previous item's image and
                // listener.
                if (shipment.eWayBill?.image != null) {
                    // After the null check, shipment.eWayBill.image is used without a safe call
                    // because the compiler smart-casts it.
                    Glide.with(context).load(shipment.eWayBill.image)
                        .placeholder(DrawableIds.ic_placeholder).into(ewayBillIv)

                    ewayBillIv.setOnClickListener(ShipmentActionClickListener(this@ShipmentAdapter, shipment, 0))
                } else {
                    Glide.with(context).clear(ewayBillIv)
                    ewayBillIv.setOnClickListener(null)
                }

                // Same rule as the e-way bill: no invoice image means the view and its listener
                // are cleared.
                if (shipment.invoice?.image != null) {
                    Glide.with(context).load(shipment.invoice.image)
                        .placeholder(DrawableIds.ic_placeholder).into(invoiceIv)
                    invoiceIv.setOnClickListener(ShipmentActionClickListener(this@ShipmentAdapter, shipment, 1))
                } else {
                    Glide.with(context).clear(invoiceIv)
                    invoiceIv.setOnClickListener(null)
                }

                // Status colour and confirm-button visibility follow the shipment status
                when (shipment.shipmentStatus) {
                    ShipmentStatus.PENDING.label -> {
                        shipmentStatusFalseTv.setTextColor(
                            ContextCompat.getColor(context, ColorRes.carrotOrange)
                        )
                        btnConfirmDelivery.visibility = View.GONE
                    }
                    ShipmentStatus.APPROVED.label -> {
                        shipmentStatusFalseTv.setTextColor(
                            ContextCompat.getColor(context, ColorRes.accept)
                        )
                        btnConfirmDelivery.visibility = View.VISIBLE

                    }
                    ShipmentStatus.NOT_SHIPPED.label -> {
                        shipmentStatusFalseTv.setTextColor(
                            ContextCompat.getColor(context, ColorRes.reject)
                        )
                        btnConfirmDelivery.visibility = View.GONE
                    }
                    ShipmentStatus.SHIPPED.label -> {
                        shipmentStatusFalseTv.setTextColor(
                            ContextCompat.getColor(context, ColorRes.havelockBlue)
                        )
                        btnConfirmDelivery.visibility = View.VISIBLE

                    }
                    ShipmentStatus.DELAYED.label -> {
                        shipmentStatusFalseTv.setTextColor(
                            ContextCompat.getColor(context, ColorRes.carrotOrange)
                        )
                        btnConfirmDelivery.visibility = View.GONE
                    }
                    ShipmentStatus.DELIVERED.label -> {
                        shipmentStatusFalseTv.setTextColor(
                            ContextCompat.getColor(context, ColorRes.accept)
                        )
                        btnConfirmDelivery.visibility = View.GONE
                    }
                }
                // Set on every row whatever the status; where the button is GONE it cannot be
                // tapped.
                btnConfirmDelivery.setOnClickListener(ShipmentActionClickListener(this@ShipmentAdapter, shipment, 2))
            }
        }
    }


    /**
     * Shows the given document images in the image viewer; dataSet is not
     * replaced here.
     */
    public fun submitList(list: List<String?>) {

        // The third Builder argument is the image loader the viewer calls for each entry.
        // withStartPosition(0) opens on the first string in list.
        StfalconImageViewer.Builder(
            context,
            list,
            CallbackRouter(this@ShipmentAdapter, 23)
        ).withStartPosition(0).show()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_buyer_shipment, parent, false)

        val binding = ListItemBuyerShipmentBinding.bind(view)
        return ShipmentViewHolder(binding)
    }

    /**
     * Fixed by the constructor's list, since the adapter never replaces dataSet.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only ShipmentViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShipmentViewHolder).bindData( position, listener)
    }
}
