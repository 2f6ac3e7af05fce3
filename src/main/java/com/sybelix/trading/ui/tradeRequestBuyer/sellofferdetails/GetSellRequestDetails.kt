package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

/**
 * An action asking for a sell request's details; InitiateBuyRequestViewModel accepts it and does nothing.
 */
class GetSellRequestDetails : SellOfferAction()
