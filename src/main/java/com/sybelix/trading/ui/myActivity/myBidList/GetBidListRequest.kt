/*
 * Carries the sort order and four optional filters for one bid-list request as a value object, so
 * two requests with the same five values compare equal, hash the same and print the same text.
 */
package com.sybelix.trading.ui.myActivity.myBidList

class GetBidListRequest(
    val sort: Int?,
    val commodity: String?,
    val commodityVariant: String?,
    val state: String?,
    val market: String?,
) :
    MyBidListHolder() {
    /**
     * Another GetBidListRequest is equal only when all five fields match, and a null field matches
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetBidListRequest) {
            return false
        }
        if (commodity != other.commodity) {
            return false
        }
        if (commodityVariant != other.commodityVariant) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (market != other.market) {
            return false
        }
        if (sort != other.sort) return false
        return true
    }

    /**
     * Uses the same five fields as equals with multiplier 31, and a null field adds 0, so a
     * request with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var i = commodity?.hashCode() ?: 0
        i = i * 31 + (commodityVariant?.hashCode() ?: 0)
        i = i * 31 + (state?.hashCode() ?: 0)
        i = i * 31 + (market?.hashCode() ?: 0)
        i = i * 31 + (sort?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        return "GetBidList(commodity=$commodity, commodityVariant=$commodityVariant, state=$state, market=$market, sort=$sort)"
    }
}
