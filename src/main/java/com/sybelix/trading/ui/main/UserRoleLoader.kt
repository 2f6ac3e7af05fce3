package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore

internal class UserRoleLoader(private val model: TradingMainViewModel) {
    /**
     * Keeps collecting the user role until cancelled, passing each value to
     * UserRoleCollector.
     */
    suspend fun run() {
        (model.basePreferencesManager as PreferencesDataStore).userRoleFlow()
            .collect(UserRoleCollector(model))
    }
}
