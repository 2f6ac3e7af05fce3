/*
 * Maps each Preferences snapshot to the USER_ROLE string and forwards it, substituting an empty
 * string when no role has been stored.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserRoleMapper constructor(
    @JvmField val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val userRole = value[PreferenceKeys.USER_ROLE] ?: ""
        collector.emit(userRole)
    }
}
