/*
 * Sends one FcmNotification with a business id chosen by user type, then ends, because every read
 * takes only the current value with first().
 */
package com.sybelix.trading.ui.main

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first

internal class BusinessIdLoader(private val model: TradingMainViewModel) {
    suspend fun run() {
        val baseDataStore = model.basePreferencesManager as PreferencesDataStore
        // If the user is a business user, the id comes from businessPreferencesFlow; if not, it is
        // the stored selected business id.
        val businessId = when (baseDataStore.isBusinessUser().first()) {
            true -> baseDataStore.businessPreferencesFlow().first().businessId
            false -> baseDataStore.selectedBusinessIdFlow().first()
        }
        val isBusiness = baseDataStore.isBusinessUser().first()
        model._stateEvent.send(
            FcmNotification(
                businessId = businessId,
                isBusinessUser = isBusiness
            )
        )
    }
}
