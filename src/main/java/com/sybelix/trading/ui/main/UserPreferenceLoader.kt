package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore

internal class UserPreferenceLoader(private val model: TradingMainViewModel) {
    /**
     * Same user-details source as PrefUserDetailsLoader, handled instead by
     * UserPreferenceCollector.
     */
    suspend fun run() {
        (model.basePreferencesManager as PreferencesDataStore).userDetailsFlow()
            .collect(UserPreferenceCollector(model))
    }
}
