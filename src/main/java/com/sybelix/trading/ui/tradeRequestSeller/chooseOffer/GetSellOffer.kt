/*
 * State naming the commodity, variant and unit of the sell offers to fetch.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

data class GetSellOffer(val commodityId: String,val commodityVariantId: String,val unitMeasure: String): ChooseOfferStateBase() {

    // The page number is always 1 and takes part in hashCode and toString
    override fun hashCode(): Int {
        // Each step adds one field's hash and multiplies by 31; unitMeasure, the last field, is
        // only added.
        var result = 1.hashCode() * 31
        result = (result + commodityId.hashCode()) * 31
        result = (result + commodityVariantId.hashCode()) * 31
        return unitMeasure.hashCode() + result
    }

    override fun toString(): String =
        "GetSellOffer(pageNumber=1, commodityId=$commodityId, commodityVariantId=$commodityVariantId, unitMeasure=$unitMeasure)"
}
