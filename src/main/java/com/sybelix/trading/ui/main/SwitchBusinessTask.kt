/*
 * Delegates to setStateEvent(Switch), which fetches businesses into myBusinessesSwitchLiveData.
 */
package com.sybelix.trading.ui.main

internal class SwitchBusinessTask(private val model: TradingMainViewModel) {
    suspend fun run() {
        model.setStateEvent(MainEventType.Switch)
    }
}
