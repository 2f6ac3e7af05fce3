/*
 * Maps each Preferences snapshot to the stored REFRESH_TOKEN_EXPIRY value and forwards it; when
 * the key is unset, the collector receives 0L.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenExpiryMapper constructor(
    @JvmField val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val expiry = value[PreferenceKeys.REFRESH_TOKEN_EXPIRY] ?: 0L
        collector.emit(expiry)
    }
}
