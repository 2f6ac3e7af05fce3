/*
 * Describes one offer-list search, holding a numeric sort direction and four optional filters, and
 * overrides hashing and printing so both follow the filter fields before sort.
 */
package com.sybelix.trading.ui.myActivity.myOfferList

data class GetOfferListEvent(
    val sort: Int?,
    val commodity: String?,
    val commodityVariant: String?,
    val state: String?,
    val market: String?
) : MyOfferListMarker() {

    // Hashed and printed in commodity, variant, state, market, sort order
    override fun hashCode(): Int {
        // Each null field counts as 0, so an event whose fields are all null hashes to 0.
        var result = commodity?.hashCode() ?: 0
        result = result * 31 + (commodityVariant?.hashCode() ?: 0)
        result = result * 31 + (state?.hashCode() ?: 0)
        result = result * 31 + (market?.hashCode() ?: 0)
        return result * 31 + (sort?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "GetOfferList(commodity=$commodity, commodityVariant=$commodityVariant, state=$state, market=$market, sort=$sort)"
}
