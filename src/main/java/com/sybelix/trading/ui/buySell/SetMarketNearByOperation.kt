/*
 * Sends a market list as a SetMarketNearByList event on the view model's channel.
 */
package com.sybelix.trading.ui.buySell

import markets.MarketItem

class SetMarketNearByOperation(
    private val viewModel: BuySellViewModel,
    private val data: List<MarketItem>
) {

    suspend fun run() {
        viewModel._eventFlow.send(SetMarketNearByList(data))
    }
}
