/*
 * Extracts the default business id from each Preferences snapshot and emits it as a String to the
 * wrapped collector.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DefaultBusinessIdFlow(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key yields an empty string, so collectors must handle that case themselves.
        val businessId = value[PreferencesDataStore.defaultBusinessIdKey] ?: ""
        collector.emit(businessId)
    }
}
