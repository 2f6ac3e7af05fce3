/*
 * Forwards each UserPreferences emission to the view model's taskEventChannel as a SetUserDetails
 * event, with the email-verified flag read separately from the data store.
 */
package com.project.sybelix.ui.launchpad

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserDetailsCollector(
    private val viewModel: LaunchpadViewModel
): FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        emitUserDetails(value)
    }

    private suspend fun emitUserDetails (userPrefs: UserPreferences) {
        viewModel.taskEventChannel.send(TaskEvent.SetUserDetails(
            name = userPrefs.userName,
            mobileNumber = userPrefs.userMobile,
            email = userPrefs.userEmail,
            userProfilePic = userPrefs.userProfilePic,
            isEmailVerified = (viewModel.basePreferencesManager as PreferencesDataStore).isEmailVerifiedFlow().first()
        ))
    }
}
