/*
 * Sends a district list as a SetDistrictList event on the view model's event channel.
 */
package com.sybelix.trading.ui.buySell

import district.DistrictListData

class SetDistrictListOperation(
    private val viewModel: BuySellViewModel,
    private val data: List<DistrictListData>
) {

    suspend fun run() {
        viewModel._eventFlow.send(SetDistrictList(data))
    }
}
