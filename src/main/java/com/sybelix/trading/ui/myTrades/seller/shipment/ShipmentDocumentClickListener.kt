package com.sybelix.trading.ui.myTrades.seller.shipment

import android.view.View
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment

/**
 * Opens a shipment's uploaded document: even indexes are the e-way bill picture, odd ones the
 * invoice picture (the index also tells which row state the tap came from).
 */
class ShipmentDocumentClickListener(
    private val adapter: ShipmentDetailsAdapter,
    private val shipment: Shipment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index % 2 == 0) {
            adapter.showShipmentOptions(listOf(shipment.eWayBill?.image))
        } else {
            adapter.showShipmentOptions(listOf(shipment.invoice?.image))
        }
    }
}
