/*
 * Carries a buyer trade request as one RequestMatchingState value, and prints it under the name
 * CreateBuyerTradeRequest.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requestmatching

import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest

data class CreateBuyerTradeRequestEvent(
  val buyerTradeRequest: CreateBuyerTradeRequest
) : RequestMatchingState() {
  override fun toString(): String = "CreateBuyerTradeRequest(buyerTradeRequest=$buyerTradeRequest)"
}
