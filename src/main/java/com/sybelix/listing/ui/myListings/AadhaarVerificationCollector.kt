/*
 * Collected from a Boolean flow, this sends the listings screen either to its empty state or to a
 * subscription-count request. A false emission, or a stored Aadhaar flag that reads false, sends
 * MyListingsEmptyState; only when both are true is GetSubscriptionCount dispatched.
 */
package com.sybelix.listing.ui.myListings

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class AadhaarVerificationCollector(val viewModel: MyListingsViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleVerification(value)
    }

    suspend fun handleVerification(value: Boolean) {
        if (value) {
            // The cast requires the preferences manager to be a PreferencesDataStore, or a
            // ClassCastException is thrown.
            val kycStatus = (viewModel.basePreferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().first()
            if (!kycStatus) {
                viewModel.eventChannel.send(MyListingsEmptyState)
            } else {
                // Only the first stored value is taken, so a later change to the business id does
                // not dispatch again.
                val businessId =
                    viewModel.basePreferencesManager.businessPreferencesFlow().first().businessId
                viewModel.setStateEvent(GetSubscriptionCount(businessId = businessId))
            }
        } else {
            viewModel.eventChannel.send(MyListingsEmptyState)
        }
    }
}
