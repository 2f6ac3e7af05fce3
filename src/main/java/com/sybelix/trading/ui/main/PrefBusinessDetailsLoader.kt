/*
 * Collects business preferences until the coroutine is cancelled, and hands each emission to a
 * TradingMainFlowCollector built with the model and 0.
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore

internal class PrefBusinessDetailsLoader(private val model: TradingMainViewModel) {
    suspend fun run() {
        (model.basePreferencesManager as PreferencesDataStore).businessPreferencesFlow().collect(
            TradingMainFlowCollector(
                model,
                0
            )
        )
    }
}
