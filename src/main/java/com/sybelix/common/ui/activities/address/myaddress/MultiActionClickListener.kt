/*
 * One View.OnClickListener class serves three screens: kind, fixed by the constructor used,
 * decides how owner and target are cast and what onClick does. Kind 0 opens an address row's popup
 * menu, kind 1 closes a rating alert and may finish its activity, and kind 2 forwards a shipment's
 * payment figures to the trade status fragment. Each branch casts owner and target, so the objects
 * passed in must match the kind or onClick throws ClassCastException.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import app.trades.ui.ShipmentAdapter

// Click listener shared by several screens; [kind] picks the action and what [owner] and [target] hold.
class MultiActionClickListener : View.OnClickListener {
    /**
     * Kind 0 is the address menu, 1 is the rating alert, 2 is shipment payment; any other value
     * does nothing (the image picker library's own click, recovered into this class, is split off
     * into its own file).
     */
    val kind: Int
    val position: Int
    val owner: Any
    val target: Any

    /**
     * Rating alert click: position decides whether the activity is finished as well.
     */
    constructor(
        position: Int,
        alert: AlertDialog,
        actionsService: AddRatingActivity
    ) {
        kind = 1
        this.position = position
        owner = actionsService
        target = alert
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val addressAdapter = owner as AddressListAdapter
                val buttonItem = target as AddressViewHolder
                // The menu anchors on the row's menu button and carries the row's position to
                // AddressMenuClickListener.
                val popupMenu = PopupMenu(addressAdapter.context, buttonItem.menuButton)
                popupMenu.inflate(R.menu.menu_address)
                popupMenu.setOnMenuItemClickListener(
                    AddressMenuClickListener(
                        addressAdapter,
                        position
                    )
                )
                popupMenu.show()
            }

            1 -> {
                val actionsService = owner as AddRatingActivity
                val alert = target as AlertDialog
                // Position 1 also finishes the activity; the alert is dismissed for any position.
                if (position == 1) {
                    actionsService.finish()
                }
                alert.dismiss()
            }

            2 -> {
                val item = owner as ShipmentAdapter
                val shipment = target as BuyerTradeDetailedResponse.Data.Shipment
                val tradeId = item.tradeId
                // unit is converted to Double before being passed on; the other values come from
                // the adapter, not the shipment.
                val unit = shipment.unit.toDouble()
                val unitPrice = item.unitPrice
                val status = item.paymentStatus.status
                val totalValue = item.totalValue
                item.tradeStatusFragment.handlePaymentStatus(
                    position,
                    tradeId,
                    unit,
                    unitPrice,
                    status,
                    totalValue,
                )
            }

            else -> {}
        }
    }

    /**
     * The only constructor that takes kind from the caller; AddressListAdapter passes 0 with the
     * row's view holder as target.
     */
    constructor(
        adapter: RecyclerView.Adapter<*>,
        target: Any,
        position: Int,
        kind: Int
    ) {
        this.kind = kind
        owner = adapter
        this.target = target
        this.position = position
    }

    constructor(
        item: ShipmentAdapter,
        position: Int,
        shipment: BuyerTradeDetailedResponse.Data.Shipment
    ) {
        kind = 2
        owner = item
        this.position = position
        target = shipment
    }
}
