package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

/**
 * An action telling that the user's business was created; InitiateBuyRequestViewModel accepts it and does nothing.
 */
object CreatedBusiness : SellOfferAction()
