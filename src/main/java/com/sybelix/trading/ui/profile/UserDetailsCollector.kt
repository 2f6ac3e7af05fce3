/*
 * Turns each emitted user-preferences snapshot into a SetUserDetails event on the view model's
 * event channel. It adds the email-verified flag, which it reads separately from the preferences
 * data store.
 */
package com.sybelix.trading.ui.profile

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserDetailsCollector(
    val viewModel: ProfileFragmentTradingViewModel
) : FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        emitUserDetails(value)
    }

    /**
     * Each snapshot waits for the first email-verified value before sending, and send suspends
     * while the channel cannot accept the event. If basePreferencesManager is not a
     * PreferencesDataStore, the cast throws.
     */
    private suspend fun emitUserDetails(userPreferences: UserPreferences) {
        with(userPreferences) {
            viewModel.eventChannel.send(
                SetUserDetails(
                    userName,
                    userMobile,
                    userEmail,
                    userProfilePic,
                    (viewModel.basePreferencesManager as PreferencesDataStore).getEmailVerified()
                        .first()
                )
            )
        }
    }
}
