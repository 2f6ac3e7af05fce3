package com.sybelix.trading.ui.myTrades.seller.shipment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sybelix.trading.R

/** Navigation actions leaving the seller's shipments page. */
class ShipmentListFragmentDirections private constructor() {
    companion object {
        fun actionSellerMyShipmentFragmentToCustomerCareActivityRe(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sellerMyShipmentFragment_to_customerCareActivityRe)
    }
}
