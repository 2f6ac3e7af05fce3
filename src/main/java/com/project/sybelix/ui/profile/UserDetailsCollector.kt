/*
 * Turns each stored user-preferences value into a SetUserDetails event on the view model's task
 * channel. Collected values go through emitUserDetails, which also suspends to read the first
 * email-verified value before sending.
 */
package com.project.sybelix.ui.profile

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserDetailsCollector(private val viewModel: ProfileViewModel) :
    FlowCollector<UserPreferences> {

    override suspend fun emit(value: UserPreferences) {
        emitUserDetails(value)
    }

    // Sends the stored user details, together with the current email verification state, to the view model's task channel.
    suspend fun emitUserDetails(userPreferences: UserPreferences) {
        viewModel.taskEventChannel.send(
            TaskEvent.SetUserDetails(
                name = userPreferences.userName,
                mobileNumber = userPreferences.userMobile,
                email = userPreferences.userEmail,
                userProfilePic = userPreferences.userProfilePic,
                emailVerified = (viewModel.basePreferencesManager as PreferencesDataStore)
                    .emailVerifiedFlow().first()
            )
        )
    }
}
