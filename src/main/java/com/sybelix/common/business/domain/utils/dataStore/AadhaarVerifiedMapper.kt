/*
 * Adapts a flow of Preferences snapshots into Boolean values: each emit reads IS_AADHAAR_VERIFIED,
 * treats a missing key as false, and forwards the result.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AadhaarVerifiedMapper constructor(
    @JvmField val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isAadhaarVerified = value[PreferenceKeys.IS_AADHAAR_VERIFIED] ?: false
        collector.emit(isAadhaarVerified)
    }
}
