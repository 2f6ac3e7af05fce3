/*
 * Reads the commodity id key from each Preferences snapshot and forwards it as a String to the
 * wrapped collector.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CommodityIdFlow(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives an empty string rather than null.
        val item = value[PreferencesDataStore.commodityIdKey] ?: ""
        collector.emit(item)
    }
}
