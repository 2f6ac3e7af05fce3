package com.sybelix.trading.ui.myTrades.buyer.shipments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sybelix.trading.R

/** Navigation actions leaving the buyer's shipments page. */
class BuyerShipmentFragmentDirections private constructor() {
    companion object {
        fun actionBuyerShipmentsFragmentToCustomerCareActivityRe(): NavDirections =
            ActionOnlyNavDirections(R.id.action_buyerShipmentsFragment_to_customerCareActivityRe)
    }
}
