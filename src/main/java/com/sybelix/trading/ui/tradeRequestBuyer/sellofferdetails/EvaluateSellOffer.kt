package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

/**
 * An action asking for the sell offer to be evaluated; InitiateBuyRequestViewModel accepts it and does nothing.
 */
object EvaluateSellOffer : SellOfferAction()
