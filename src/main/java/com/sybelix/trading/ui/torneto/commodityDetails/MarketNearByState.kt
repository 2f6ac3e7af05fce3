/*
 * Carries a nullable state and prints as GetMarketNearBy(state=…).
 */
package com.sybelix.trading.ui.torneto.commodityDetails

data class MarketNearByState(val state : String?) : CommodityDetailsBase() {
    override fun toString(): String = "GetMarketNearBy(state=$state)"
}
