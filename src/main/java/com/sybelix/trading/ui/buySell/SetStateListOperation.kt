/*
 * Sends a state list as a SetStateList event on the view model's channel.
 */
package com.sybelix.trading.ui.buySell

import states.StateRecord

class SetStateListOperation(
    private val viewModel: BuySellViewModel,
    private val list: List<StateRecord>,
) {

    suspend fun run() {
        viewModel._eventFlow.send(SetStateList(list))
    }
}
