package com.sybelix.trading.ui.buySell

import states.StateRecord as Record2

class SetStateListOperation(
    private val viewModel: BuySellViewModel,
    private val list: List<Record2>,
) {

    /**
     * Suspends until eventFlow delivers the state list.
     */
    suspend fun run() {
        viewModel._eventFlow.send(SetStateList(list))
    }
}
