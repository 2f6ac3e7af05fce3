/*
 * Carries a CreateBuyerTradeRequest as an EmdWalletHolder; its toString prints the label
 * CreateBuyerTradeRequest instead of the class name.
 */
package com.sybelix.trading.ui.torneto.emdWallet

import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest

data class CreateBuyerTradeRequestEvent(val buyerTradeRequest: CreateBuyerTradeRequest) : EmdWalletHolder() {
    override fun toString(): String = "CreateBuyerTradeRequest(buyerTradeRequest=$buyerTradeRequest)"
}
