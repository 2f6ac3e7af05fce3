/*
 * Wraps the given business list in ShowBusinessList and sends it once to the model's event
 * channel.
 */
package com.sybelix.trading.ui.main

import app.business2.MyBusinesses

internal class ShowBusinessListSender(
    private val model: TradingMainViewModel,
    private val data: List<MyBusinesses>
) {
    suspend fun run() {
        model._stateEvent.send(ShowBusinessList(data))
    }
}
