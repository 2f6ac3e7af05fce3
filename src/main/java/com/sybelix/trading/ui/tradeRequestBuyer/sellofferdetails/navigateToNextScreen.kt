/*
 * State signalling a move to the next screen, carrying the fromFcm string.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

data class navigateToNextScreen(val fromFcm: String) : SellOfferState()
