/*
 * Converts each emitted UserPreferences snapshot into a SetUserDetails event on the view model's
 * UI event channel. Name, mobile, email and picture come from the snapshot, while the
 * email-verified flag is read separately from the preferences store.
 */
package com.sybelix.common.ui.activities.addMember

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class PrefUserDetailsCollector(val viewModel: AddNewMemberActivityViewModel) : FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        collectPrefUserDetails(value)
    }

    suspend fun collectPrefUserDetails(value: UserPreferences) {
        val name = value.userName
        val mobile = value.userMobile
        val email = value.userEmail
        val imgUrl = value.userProfilePic
        // first() takes only the current flag, suspending until the store emits one.
        val verified = (viewModel.basePreferencesManager as PreferencesDataStore).isEmailVerified().first()
        // send may suspend until the channel accepts the event, holding up this collector
        // meanwhile.
        viewModel.uiEventChannel.send(
                SetUserDetails(
                        name = name,
                        mobileNumber = mobile,
                        email = email,
                        userProfilePic = imgUrl,
                        isEmailVerified = verified
                )
        )
    }

}
