package com.sybelix.trading.ui.myTrades.seller.tradeStatus

/**
 * Told which row of the trade status timeline was tapped.
 */
interface ShipmentClickListener {
    fun getShipmentDetails(position: Int)
}
