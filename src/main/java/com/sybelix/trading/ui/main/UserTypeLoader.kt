/*
 * Collects the business-user flag until cancelled, and passes each Boolean to a
 * TradingMainFlowCollector built with the model and 1.
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore

internal class UserTypeLoader(private val model: TradingMainViewModel) {
    suspend fun run() {
        (model.basePreferencesManager as PreferencesDataStore).isBusinessUser().collect(
            TradingMainFlowCollector(
                model,
                1
            )
        )
    }
}
