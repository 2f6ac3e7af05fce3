/*
 * For each emitted role string, sends a SwitchMenu event. Then, only when the user is logged in
 * and the stored business id is empty, it requests a main refresh.
 */
package com.sybelix.trading.ui.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserRoleCollector(
    private val viewModel: TradingMainViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleUserRole(value)
    }

    private suspend fun handleUserRole(userRole: String?) {
        viewModel._stateEvent.send(SwitchMenu(role = userRole.orEmpty()))

        // Both preference flows are read once with first(), so this check uses the values current
        // at the time of each emission.
        if (viewModel.basePreferencesManager.isLoggedIn().first()) {
            val businessPreference =
                viewModel.basePreferencesManager.businessPreferencesFlow().first()

            if (businessPreference.businessId.length == 0) {
                viewModel.setStateEvent(MainRefreshEvent.INSTANCE)
            }
        }
    }

}
