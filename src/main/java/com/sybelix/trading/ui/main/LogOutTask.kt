/*
 * Logs out locally: clears the preferences store, sets login status to false, waits one second,
 * then sends MainLoadEvent to the UI.
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.delay

internal class LogOutTask(private val model: TradingMainViewModel) {
    suspend fun run() {
        (model.basePreferencesManager as PreferencesDataStore).clearPreferences()
        model.basePreferences.setLoginStatus(false)
        delay(1000L)
        model._stateEvent.send(MainLoadEvent.INSTANCE)
    }
}
