/*
 * Sends a commodity-variant list as a SetCommodityVariant event on the view model's channel.
 */
package com.sybelix.trading.ui.buySell

import commodity.CommodityVariantListData

class SetCommodityVariantOperation(
    private val viewModel: BuySellViewModel,
    private val data: List<CommodityVariantListData>
) {

    suspend fun run() {
        viewModel._eventFlow.send(SetCommodityVariant(data))
    }
}
