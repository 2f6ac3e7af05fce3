/*
 * Commodity details event that carries one nullable state string.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

data class GetMarketNearBy(
    val state: String?
):CommodityDetailsBase()
