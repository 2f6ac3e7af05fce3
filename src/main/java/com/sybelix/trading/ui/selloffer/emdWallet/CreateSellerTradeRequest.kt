/*
 * Wraps one CreateTradeRequestSeller as an EmdWalletBase value. Equality depends only on the
 * wrapped request, and the hash is that request's own hash, which keeps the two consistent.
 * toString prints the request through its own toString.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller

class CreateSellerTradeRequest(val createTradeRequestSeller : CreateTradeRequestSeller) : EmdWalletBase(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateSellerTradeRequest) return false

        if (createTradeRequestSeller != other.createTradeRequestSeller) return false

        return true
    }

    override fun hashCode(): Int {
        return createTradeRequestSeller.hashCode()
    }

    override fun toString(): String {
        return "CreateSellerTradeRequest(createTradeRequestSeller=$createTradeRequestSeller)"
    }
}
