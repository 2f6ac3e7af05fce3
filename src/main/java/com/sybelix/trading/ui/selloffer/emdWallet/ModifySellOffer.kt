/*
 * Wraps a ModifySellOfferRequest as an EmdWalletBase value. equals, hashCode and toString all
 * derive from that single request, so two instances holding equal requests behave alike.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest

class ModifySellOffer(
    val modifysellOffer: ModifySellOfferRequest
):EmdWalletBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifySellOffer) return false

        if (modifysellOffer != other.modifysellOffer) return false

        return true
    }

    override fun hashCode(): Int {
        return modifysellOffer.hashCode()
    }

    override fun toString(): String {
        return "ModifySellOffer(modifysellOffer=$modifysellOffer)"
    }
}
