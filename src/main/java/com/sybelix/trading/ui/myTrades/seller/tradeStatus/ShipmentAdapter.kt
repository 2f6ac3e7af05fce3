/*
 * RecyclerView adapter that draws one timeline row per entry in shipments, reusing the same row
 * layout for a payment entry. onCreateViewHolder inflates a row and records the status text's
 * initial colours. bind fills each row from shipments[position]. Payment rows show an amount and
 * date and take no taps; shipment rows show quantity and delivery status and pass taps to the
 * listener by position. A match on the status label then recolours the status and may tick the
 * indicator, and the last row hides its connector line.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment
import com.sybelix.trading.ui.myTrades.ShipmentStatus
import app.databinding.TradeStatusItemBinding
import com.sybelix.trading.R

class ShipmentAdapter(
    private val context: Context,
    private val shipments: List<Shipment>,
    private val listener: ShipmentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from every newly inflated row, each one overwriting the last. Because onCreateViewHolder
     * always runs before a row is bound, the value is set before any use. The payment branch
     * restores these colours so a reused row drops a colour set for an earlier status.
     */
    private lateinit var defaultStatusColors: ColorStateList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TradeStatusViewHolder).binding.bind(context, position, shipments)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            TradeStatusItemBinding.inflateTradeStatus(LayoutInflater.from(parent.context), parent)
        defaultStatusColors = binding.statusValue.textColors
        return TradeStatusViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return shipments.size
    }

    private inner class TradeStatusViewHolder(
        val binding: TradeStatusItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun TradeStatusItemBinding.bind(
        context: Context,
        position: Int,
        shipments: List<Shipment>
    ) {
        val shipment = shipments[position]
        // The payment entry is shown in the same row layout as the shipments
        val isPayment = shipment.shipmentId == "Payment"
        if (isPayment) {
            statusLine.visibility = View.INVISIBLE
            indicator.isChecked = true
            // Clears any tap handler left from when this reused row showed a shipment.
            cardShipment.setOnClickListener(null)
            shipmentLabel.text = context.getString(R.string.payment)
            val isCompleted = shipment.shipmentStatus == "Completed"
            // A completed payment turns the status accept-coloured and shows the bare date.
            // Otherwise the default colours come back and the date gets the expected prefix. The
            // colour call runs as a side effect inside the if expression, whose last expression
            // becomes the text.
            dateValue.text = if (isCompleted) {
                statusValue.setTextColor(
                    ContextCompat.getColor(context, R.color.accept)
                ); CommonUtils.toLocalTimeText(shipment.expectedDelivery?.expectedDeliveryInfo)
            } else {
                statusValue.setTextColor(defaultStatusColors)
                "${context.getString(R.string.expected)}${
                    CommonUtils.toLocalTimeText(
                        shipment.expectedDelivery?.expectedDeliveryInfo
                    )
                }"
            }
            // For the payment entry, the unit field is converted to a number and formatted as
            // rupees.
            quantityValue.text = CommonUtils.formatRupees(shipment.unit.toDouble())
            statusValue.text = shipment.shipmentStatus
            deliveryStatus.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            statusLine.visibility = View.VISIBLE
            // Shipment rows start unticked; a shipped or delivered status below can tick them
            // again.
            indicator.isChecked = false
            shipmentLabel.text =
                "${context.getString(R.string.text_shipment)} ${shipment.shipmentNumber}"
            dateValue.text = shipment.expectedDelivery?.expectedDeliveryInfo
            quantityValue.text = "${shipment.quantity} ${shipment.unit}"
            statusValue.text = shipment.shipmentStatus
            // The delivery status label shows only when expectedDelivery and its status are both
            // non-null. Otherwise it is made invisible but keeps its space.
            shipment.expectedDelivery?.status?.let {
                deliveryStatus.let { value ->
                    value.visibility = View.VISIBLE
                    value.text = shipment.expectedDelivery.status
                }
            } ?: run {
                deliveryStatus.let { value ->
                    value.visibility = View.INVISIBLE
                }
            }
            // Taps report the position captured when the row was bound.
            cardShipment.setOnClickListener {
                listener.getShipmentDetails(position)
            }
        }

        /**
         * Only exact label matches recolour the status or tick the indicator; other statuses keep
         * whatever colour the row already had.
         */
        when (shipment.shipmentStatus) {
            // This match also runs for payment rows. A payment whose status equals one of these
            // labels ends up with that colour instead of the one set above.
            ShipmentStatus.PENDING.label -> {
                statusValue.setTextColor(
                    ContextCompat.getColor(context, R.color.carrotOrange)
                )
            }

            ShipmentStatus.APPROVED.label -> {
                statusValue.setTextColor(
                    ContextCompat.getColor(context, R.color.accept)
                )
            }

            ShipmentStatus.NOT_SHIPPED.label -> {
                statusValue.setTextColor(
                    ContextCompat.getColor(context, R.color.reject)
                )
            }

            ShipmentStatus.SHIPPED.label -> {
                statusValue.setTextColor(
                    ContextCompat.getColor(context, R.color.havelockBlue)
                )
                // Only shipped and delivered tick the indicator. No case unticks it, so payment
                // rows always stay ticked.
                indicator.isChecked = true
            }

            ShipmentStatus.DELAYED.label -> {
                statusValue.setTextColor(
                    ContextCompat.getColor(context, R.color.carrotOrange)
                )
            }

            ShipmentStatus.DELIVERED.label -> {
                statusValue.setTextColor(
                    ContextCompat.getColor(context, R.color.accept)
                )
                indicator.isChecked = true
            }
        }

        /**
         * Only the last row hides its connector line; every other row shows it.
         */
        if (position == shipments.size - 1) {
            // Rechecked on every bind, because a reused row may have been the last one before.
            // With three shipments, only position 2 hides its line.
            connectorLine.visibility = View.INVISIBLE
        } else {
            connectorLine.visibility = View.VISIBLE
        }
    }
}
