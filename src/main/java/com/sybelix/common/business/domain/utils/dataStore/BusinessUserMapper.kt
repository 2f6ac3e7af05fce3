/*
 * Maps each Preferences snapshot to the IS_BUSINESS_USER flag, defaulting to false when the key is
 * absent, and forwards it to the wrapped collector.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BusinessUserMapper constructor(
    @JvmField val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isBusinessUser = value[PreferenceKeys.IS_BUSINESS_USER] ?: false
        collector.emit(isBusinessUser)
    }
}
