package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

/**
 * An action asking for the sent request to be loaded; InitiateBuyRequestViewModel accepts it and does nothing.
 */
object LoadRequestSent : SellOfferAction()
