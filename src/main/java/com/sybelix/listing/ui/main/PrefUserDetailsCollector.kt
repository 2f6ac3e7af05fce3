/*
 * Turns each emitted UserPreferences into a SetUserDetails event on the view model's event
 * channel, adding the current email-verified value.
 */
package com.sybelix.listing.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class PrefUserDetailsCollector(
    private val viewModel: ListingMainViewModel
): FlowCollector<UserPreferences> {

    override suspend fun emit(value: UserPreferences) {
        handlePrefUserDetails(value)
    }

    suspend fun handlePrefUserDetails(userPref: UserPreferences) {
        // send suspends while the channel cannot accept the event, so the collecting flow waits
        // too.
        viewModel.eventChannel.send(
            SetUserDetails(
                userPref.userName,
                userPref.userMobile,
                userPref.userEmail,
                userPref.userProfilePic,
                (viewModel.basePreferencesManager as PreferencesDataStore).emailVerifiedFlow().first()
            )
        )
    }
}
