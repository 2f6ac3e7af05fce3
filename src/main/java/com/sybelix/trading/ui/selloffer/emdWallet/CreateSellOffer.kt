/*
 * Wraps a CreateSellOfferRequest as an EmdWalletBase value. equals, hashCode and toString all go
 * through that one request, so equal requests give equal instances.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest

class CreateSellOffer (val sellOffer:CreateSellOfferRequest) : EmdWalletBase(){
override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateSellOffer) return false

        if (sellOffer != other.sellOffer) return false

        return true
    }

override fun hashCode(): Int {
        return sellOffer.hashCode()
    }

override fun toString(): String {
        return "CreateSellOffer(sellOffer=$sellOffer)"
    }
}
