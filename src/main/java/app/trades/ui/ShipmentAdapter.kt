/*
 * Binds trade shipment rows into a RecyclerView, drawing a row whose shipmentId is "Payment" as a
 * payment step and every other row as a numbered shipment whose status picks its text colour. Each
 * ShipmentViewHolder is given this adapter, and binding reads context, shipments and
 * tradeStatusFragment back through viewHolder.adapter. RecyclerView creates a holder before
 * binding it, so defaultStatusColors is set before any bind reads it. Shipment taps go to
 * TradeStatusFragment.onShipmentClick and payment taps to a MultiActionClickListener.
 */
package app.trades.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.TradeStatusItemBinding
import com.project.sybelix.R.color as ColorRes
import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.myaddress.MultiActionClickListener
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.myTrades.ShipmentStatus
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragment

class ShipmentAdapter(
    private val context: Context,
    private val shipments: List<BuyerTradeDetailedResponse.Data.Shipment>,
    val tradeId: String,
    val unitPrice: Double,
    val paymentStatus: BuyerTradeDetailedResponse.Data.PaymentStatus,
    val totalValue: Double,
    val tradeStatusFragment: TradeStatusFragment,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Status text colours of a freshly inflated row; payment rows that are not completed reset to
     * it, so a recycled holder drops an earlier status colour. Each onCreateViewHolder call
     * overwrites it.
     */
    private lateinit var defaultStatusColors: ColorStateList

    override fun getItemCount(): Int = shipments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as ShipmentViewHolder
        with(viewHolder.binding) {
            val shipment = shipments[position]
            // Matches the literal shipmentId "Payment"; INVISIBLE hides the secondary group while
            // keeping its space, and the radio is always checked.
            if (shipment.shipmentId == "Payment") {
                groupSecondary.visibility = View.INVISIBLE
                radioButton.isChecked = true
                shipmentTaskLvl.text = viewHolder.adapter.context.getString(StringIds.payment)
                // A "Completed" payment gets the accept colour and the bare date; any other status
                // restores the default colour and puts the expected string before the date. Both
                // need a non-null expectedDeliveryInfo.
                if (shipment.shipmentStatus == "Completed") {
                    shipmentTaskStatusValue.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.adapter.context, ColorRes.accept
                        )
                    )

                    shipmentExpectedValue.text =
                        CommonUtils.toLocalDateText(shipment.expectedDelivery.expectedDeliveryInfo!!)
                } else {
                    shipmentTaskStatusValue.setTextColor(defaultStatusColors)
                    shipmentExpectedValue.text =
                        viewHolder.adapter.context.getString(
                            StringIds.expected
                        ) + CommonUtils.toLocalDateText(shipment.expectedDelivery.expectedDeliveryInfo!!)
                }
                // Payment rows show the unit field converted to Double and formatted by
                // CommonUtils.formatRupees instead of quantity and unit.
                shipmentTimeValue.text =
                    CommonUtils.formatRupees(shipment.unit.toDouble())
                shipmentTaskStatusValue.text = shipment.shipmentStatus
                shipmentAutomationValue.visibility = View.INVISIBLE
                // Payment taps go through a MultiActionClickListener built from the adapter,
                // position and shipment, not through onShipmentClick.
                cvShipment.setOnClickListener(
                    MultiActionClickListener(
                        viewHolder.adapter,
                        position,
                        shipment
                    )
                )
            } else {
                // A recycled holder may come from a payment or shipped row, so the group is shown
                // again and the radio cleared until SHIPPED or DELIVERED checks it.
                groupSecondary.visibility = View.VISIBLE
                radioButton.isChecked = false
                // A shipmentNumber of 3 gives the text_shipment string, a space, then "3".
                shipmentTaskLvl.text =
                    viewHolder.adapter.context.getString(StringIds.text_shipment) + " " + shipment.shipmentNumber
                // Shown as received, unlike the payment row, which passes it through
                // toLocalDateText.
                shipmentExpectedValue.text = shipment.expectedDelivery.expectedDeliveryInfo
                // Quantity 10 with unit "kg" reads "10 kg".
                shipmentTimeValue.text = "" + shipment.quantity + " " + shipment.unit
                shipmentTaskStatusValue.text =
                    shipment.shipmentStatus
                // The position is captured at this bind and the shipment is looked up when tapped.
                cvShipment.setOnClickListener {
                    viewHolder.adapter.tradeStatusFragment.onShipmentClick(viewHolder.adapter.shipments[position])
                }
                // INVISIBLE, not GONE, keeps the layout the same whether or not a status exists.
                if (shipment.expectedDelivery.status != null) {
                    shipmentAutomationValue.visibility = View.VISIBLE
                    shipmentAutomationValue.text = shipment.expectedDelivery.status
                } else
                    shipmentAutomationValue.visibility = View.INVISIBLE

                // Only listed statuses set a text colour or check the radio button. A recycled
                // holder keeps the colour from its previous row for any other status.
                when (shipment.shipmentStatus) {
                    // Labels match by exact string equality: PENDING and DELAYED use carrotOrange,
                    // APPROVED and DELIVERED accept, NOT_SHIPPED reject, SHIPPED havelockBlue.
                    ShipmentStatus.PENDING.label -> {
                        shipmentTaskStatusValue.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.adapter.context,
                                ColorRes.carrotOrange
                            )
                        )
                    }

                    ShipmentStatus.APPROVED.label -> {
                        shipmentTaskStatusValue.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.adapter.context,
                                ColorRes.accept
                            )
                        )
                    }

                    ShipmentStatus.NOT_SHIPPED.label -> {
                        shipmentTaskStatusValue.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.adapter.context,
                                ColorRes.reject
                            )
                        )
                    }

                    ShipmentStatus.SHIPPED.label -> {
                        shipmentTaskStatusValue.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.adapter.context,
                                ColorRes.havelockBlue
                            )
                        )
                        // Only SHIPPED and DELIVERED re-check the radio after it was cleared
                        // above.
                        radioButton.isChecked = true
                    }

                    ShipmentStatus.DELAYED.label -> {
                        shipmentTaskStatusValue.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.adapter.context,
                                ColorRes.carrotOrange
                            )
                        )
                    }

                    ShipmentStatus.DELIVERED.label -> {
                        shipmentTaskStatusValue.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.adapter.context,
                                ColorRes.accept
                            )
                        )
                        radioButton.isChecked = true
                    }
                }
            }

            // Hides the connector below the last row and shows it on every other row.
            if (position == shipments.size - 1)
                (secondaryView as View).visibility = View.INVISIBLE
            else
                (secondaryView as View).visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TradeStatusItemBinding.inflateTradeStatus(layoutInflater, parent)
        // Read straight after inflation, so it holds the layout's own colours rather than a bound
        // status colour.
        defaultStatusColors = binding.shipmentTaskStatusValue.textColors
        return ShipmentViewHolder(this, binding)
    }
}
