/*
 * Feeds stored user preferences into the profile view model: each UserPreferences value the
 * collected flow emits becomes one SetUserDetails event on the view model's stateEventChannel. The
 * name, mobile number, email and picture come from the emitted value, while the email-verified
 * flag is read separately on every emission.
 */
package com.sybelix.listing.ui.profile

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserDetailsCollector(private val viewModel: ProfileFragmentListingViewModel) :
    FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        emitUserDetails(value)
    }


        private suspend fun emitUserDetails(userPreferences: UserPreferences) {
            // send may suspend until the channel accepts the event, which holds up the collector.
            // The cast throws ClassCastException when basePreferencesManager is not a
            // PreferencesDataStore, and first() waits for that flow's first value.
            viewModel.stateEventChannel.send(
                SetUserDetails(
                    userPreferences.userName,
                    userPreferences.userMobile,
                    userPreferences.userEmail,
                    userPreferences.userProfilePic,
                    (viewModel.basePreferencesManager as PreferencesDataStore).emailVerifiedFlow().first()

                )
            )

    }


}
