/*
 * Collects stored user details until the coroutine is cancelled, and hands each emission to a
 * PrefUserDetailsCollector holding the model.
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore

internal class PrefUserDetailsLoader(private val model: TradingMainViewModel) {
    suspend fun run() {
        (model.basePreferencesManager as PreferencesDataStore).userDetailsFlow()
            .collect(PrefUserDetailsCollector(model))
    }
}
