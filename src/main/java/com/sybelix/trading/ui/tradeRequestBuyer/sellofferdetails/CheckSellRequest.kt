/*
 * Action carrying an id. As a data class, two instances with equal ids compare equal.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

data class CheckSellRequest(val id: String) : SellOfferAction()
