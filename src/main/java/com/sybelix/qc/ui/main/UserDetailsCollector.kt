/*
 * Turns each emitted UserPreferences into a SetUserDetails event on the view model's channel,
 * adding the current email-verified value.
 */
package com.sybelix.qc.ui.main

import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserDetailsCollector(private val viewModel: QcMainViewModel) : FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) = collectUserDetails(value)

    private suspend fun collectUserDetails(userPrefs: UserPreferences) {
        // The cast throws if the manager is not a PreferencesDataStore; first() waits for one
        // value, and send suspends until the channel accepts the event.
        viewModel.eventChannel.send(SetUserDetails(userPrefs.userName, userPrefs.userMobile, userPrefs.userEmail, userPrefs.userProfilePic, (viewModel.basePreferencesManager as PreferencesDataStore).emailVerifiedFlow().first()))
    }
}
