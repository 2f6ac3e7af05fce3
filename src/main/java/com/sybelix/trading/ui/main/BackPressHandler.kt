/*
 * Collects the user role from PreferencesDataStore until cancelled, and passes each value to a
 * TradingMainFlowCollector built with the model and 2.
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore

internal class BackPressHandler(private val model: TradingMainViewModel) {
    suspend fun run() {
        (model.basePreferencesManager as PreferencesDataStore).userRoleFlow().collect(
            TradingMainFlowCollector(
                model,
                2
            )
        )
    }
}
