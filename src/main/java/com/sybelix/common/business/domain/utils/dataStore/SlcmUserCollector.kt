/*
 * Maps each Preferences snapshot to its IS_SLCM_USER value, using false when the key is absent,
 * and passes that Boolean to upstream.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SlcmUserCollector(val upstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val slcmBoolean = value[IS_SLCM_USER] ?: false
        return upstream.emit(slcmBoolean)
    }
}
