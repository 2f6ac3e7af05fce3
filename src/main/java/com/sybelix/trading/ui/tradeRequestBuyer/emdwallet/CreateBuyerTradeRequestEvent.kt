/*
 * Carries a buyer trade request as an EmdWalletState, so the EMD wallet flow can pass it on as one
 * event.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet

import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest

data class CreateBuyerTradeRequestEvent(
  val buyerTradeRequest: CreateBuyerTradeRequest
) : EmdWalletState() {
  /**
   * The printed name is CreateBuyerTradeRequest, not the class name.
   */
  override fun toString(): String = "CreateBuyerTradeRequest(buyerTradeRequest=$buyerTradeRequest)"
}
