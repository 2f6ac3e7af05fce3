/*
 * Sends the given list to the UI as a SwitchBusiness event, together with the user's current
 * business-user flag.
 */
package com.sybelix.trading.ui.main

import app.business2.MyBusinesses
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first

internal class SwitchMyBusinessesListSender(
    private val model: TradingMainViewModel,
    private val data: List<MyBusinesses>
) {
    suspend fun run() {
        // The flag is read once, before sending, and the send then suspends until a collector of
        // stateEvent takes the event.
        model._stateEvent.send(
            SwitchBusiness(
                data,
                isBusinessUser = (model.basePreferencesManager as PreferencesDataStore).isBusinessUser()
                    .first()
            )
        )
    }
}
