/*
 * Assembles a UserPreferences from the profile keys of each Preferences snapshot and emits it
 * downstream; every absent key reads as an empty string.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceMapper constructor(
    @JvmField val collector: FlowCollector<UserPreferences>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val userId = value[PreferenceKeys.USER_ID] ?: ""
        val firstName = value[PreferenceKeys.FIRST_NAME] ?: ""
        val lastName = value[PreferenceKeys.LAST_NAME] ?: ""
        val email = value[PreferenceKeys.EMAIL] ?: ""
        val mobile = value[PreferenceKeys.MOBILE] ?: ""
        val profilePic = value[PreferenceKeys.PROFILE_PIC] ?: ""

        val userPreference = UserPreferences(
            userId = userId,
            userName = "$firstName $lastName",
            userEmail = email,
            userMobile = mobile,
            userProfilePic = profilePic,
            dialCode = value[PreferenceKeys.DIAL_CODE] ?: ""
        )

        collector.emit(userPreference)
    }
}
