package com.sybelix.qc.ui.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserRoleCollector(private val viewModel: QcMainViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) = collectUserRole(value)

    private suspend fun collectUserRole(role: String) {
        viewModel.eventChannel.send(SwitchMenu(role)) // Set up the appropriate menu

        // The menu event is sent for every role. A blank or whitespace-only business id for a
        // business user also triggers the ready state.
        if (viewModel.basePreferencesManager.isBusinessUser().first()) { // For business users, check whether the business id has been set
            if (viewModel.basePreferencesManager.getBusinessPreferences().first().businessId.trim().isNullOrEmpty()) { viewModel.setStateEvent(MainViewStateReady.INSTANCE) }
        }
    }
}
