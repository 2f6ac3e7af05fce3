/*
 * Reads the commodity variant key from each Preferences snapshot and forwards the String value to
 * the wrapped collector.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CommodityVariantFlow(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset variant becomes an empty string, never null.
        val item = value[PreferencesDataStore.commodityVariantKey] ?: ""
        collector.emit(item)
    }
}
