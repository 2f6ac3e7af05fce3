package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

data class ChooseBidFilter(
    val commodityId: String,
    val commodityVariantId: String,
    val unitMeasure: String
) : ChooseBidBase() {
    // The page number is always 1 and takes part in the hash and text form.
    override fun hashCode(): Int {
        // The constant 1 seeds the hash, so the page number counts toward it.
        var result = 1.hashCode()
        result = result * 31 + commodityId.hashCode()
        result = result * 31 + commodityVariantId.hashCode()
        result = result * 31 + unitMeasure.hashCode()
        return result
    }

    /**
     * The text says "ChooseBid" with a fixed page number, not the class name.
     */
    override fun toString(): String =
        "ChooseBid(pageNumber=1, commodityId=$commodityId, commodityVariantId=$commodityVariantId, unitMeasure=$unitMeasure)"
}
