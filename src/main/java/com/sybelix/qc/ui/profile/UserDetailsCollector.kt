package com.sybelix.qc.ui.profile

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Turns each UserPreferences emission into a SetUserDetails event sent on the view model's event
 * channel.
 */
class UserDetailsCollector(
    private val viewModel: ProfileFragmentQCViewModel
) : FlowCollector<UserPreferences> {
    /**
     * Collects the value emitted by the upstream
     * as part of the flow execution pipeline.
     *
     * Suspends the activation of flow until the collection of
     * current emitted value is finished.*/
    override suspend fun emit(value: UserPreferences) = collectUserDetails(value)

    /**
     * @param values [UserPreferences] to collect.*/
    suspend fun collectUserDetails(
        values: UserPreferences
    ) = viewModel.eventChannel.send(
        SetUserDetails(
            name = values.userName,
            mobileNumber = values.userMobile,
            email = values.userEmail,
            userProfilePic = values.userProfilePic,
            emailVerified = (viewModel.basePreferencesManager as PreferencesDataStore)
                .emailVerifiedFlow()
                .first()
        )
    )
}
