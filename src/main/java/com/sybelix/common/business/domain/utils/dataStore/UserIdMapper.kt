/*
 * Forwards the USER_ID value from each Preferences snapshot to the wrapped String collector, or an
 * empty string when it is unset.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserIdMapper constructor(
    @JvmField val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val userId = value[PreferenceKeys.USER_ID] ?: ""
        collector.emit(userId)
    }
}
