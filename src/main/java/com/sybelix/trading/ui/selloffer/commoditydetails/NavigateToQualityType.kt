/*
 * Wraps a sell-offer request, market data and a modification request as one CommodityDetailsHolder
 * value, whose equality, hash and string form are all built from those three values. Unlike
 * ActionNextQc, the modification request here is not nullable, so hashCode calls its hashCode
 * directly.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest

class NavigateToQualityType(
    val sellOfferData: CreateSellOfferRequest,
    val marketEMDData: MarketEMD,
    val mdata: ModifySellOfferRequest
) : CommodityDetailsHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToQualityType) return false

        if (sellOfferData != other.sellOfferData) return false
        if (marketEMDData != other.marketEMDData) return false
        if (mdata != other.mdata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sellOfferData.hashCode()
        result = 31 * result + marketEMDData.hashCode()
        result = 31 * result + mdata.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToQualityType(sellOfferData=$sellOfferData, marketEMDData=$marketEMDData, mdata=$mdata)"
    }


}
