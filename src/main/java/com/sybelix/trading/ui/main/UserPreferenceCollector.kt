/*
 * Collects a UserPreferences flow and turns each value into a SetUserDetails event on the view
 * model's state channel. Each event pairs the name, mobile, email and profile picture with the
 * email-verified flag read at that moment.
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserPreferenceCollector(
    private val viewModel: TradingMainViewModel
) : FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        handleUserPreference(value)
    }


    /**
     * The cast below requires basePreferencesManager to be a PreferencesDataStore; any other
     * implementation throws ClassCastException on the first emission.
     */
    private suspend fun handleUserPreference(userPrefs: UserPreferences) {
        // Each emission becomes one SetUserDetails, suspending until the current
        // email-verified value is read and the channel accepts it.
        viewModel._stateEvent.send(
            SetUserDetails(
                userPrefs.userName,
                userPrefs.userMobile,
                userPrefs.userEmail,
                userPrefs.userProfilePic,
                (viewModel.basePreferencesManager as PreferencesDataStore).emailVerifiedFlow().first()
            )
        )
    }
}
