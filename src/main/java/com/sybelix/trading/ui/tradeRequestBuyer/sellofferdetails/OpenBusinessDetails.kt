/*
 * State telling the screen to open one business's details, identified by businessId.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

data class OpenBusinessDetails(val businessId: String) : SellOfferState()
