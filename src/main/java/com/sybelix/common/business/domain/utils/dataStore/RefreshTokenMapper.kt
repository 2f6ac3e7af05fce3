/*
 * Reads REFRESH_TOKEN from each Preferences snapshot and forwards it downstream, emitting an empty
 * string when no token is stored.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenMapper constructor(
    @JvmField val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val token = value[PreferenceKeys.REFRESH_TOKEN] ?: ""
        collector.emit(token)
    }
}
