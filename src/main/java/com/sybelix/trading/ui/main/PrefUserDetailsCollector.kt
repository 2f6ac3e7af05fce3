package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class PrefUserDetailsCollector(
    private val viewModel: TradingMainViewModel
) : FlowCollector<UserPreferences> {
    override suspend fun emit(value: UserPreferences) {
        handlePrefUserDetails(value)
    }

    private suspend fun handlePrefUserDetails(prefUserDetail: UserPreferences) {
        // One event per emitted UserPreferences; the email-verified flag is read fresh each time, so
        // sending waits for that flow's first value.
        viewModel._stateEvent.send(
            SetUserDetails(
                prefUserDetail.userName,
                prefUserDetail.userMobile,
                prefUserDetail.userEmail,
                prefUserDetail.userProfilePic,
                (viewModel.basePreferencesManager as PreferencesDataStore).emailVerifiedFlow().first()
            )
        )
    }
}
