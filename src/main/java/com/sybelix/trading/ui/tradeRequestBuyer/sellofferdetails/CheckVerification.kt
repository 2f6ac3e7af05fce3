package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

/**
 * An action asking for the user's verification to be checked; InitiateBuyRequestViewModel accepts it and does nothing.
 */
object CheckVerification : SellOfferAction()
