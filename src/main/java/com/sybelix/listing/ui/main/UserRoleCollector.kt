/*
 * For each emitted role, switches the menu and may clear the listing state for a business user
 * whose business id is empty.
 */
package com.sybelix.listing.ui.main

import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserRoleCollector(
    private val viewModel: ListingMainViewModel
): FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleUserRole(value)
    }

    suspend fun handleUserRole(role: String) {
        // The menu switch is sent before any preference is read, so it happens for every role.
        viewModel.eventChannel.send(SwitchMenu(role))
        if (viewModel.basePreferencesManager.isBusinessUser().first()) {
            val businessPreferences = viewModel.basePreferencesManager.businessPreferencesFlow().first()
            // Clears the listing state only when BuyLeadsHelper.trimmedLength of the stored
            // business id is 0.
            if (BuyLeadsHelper.trimmedLength(businessPreferences.businessId) == 0) {
                viewModel.setStateEvent(ClearListingState)
            }
        }
    }
}
