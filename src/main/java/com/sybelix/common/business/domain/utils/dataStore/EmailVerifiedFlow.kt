/*
 * Maps each Preferences snapshot to the stored email-verified flag and emits it as a Boolean to
 * the wrapped collector.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class EmailVerifiedFlow(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the flag was never written, the emitted value is false.
        val isEmailVerified = value[PreferencesDataStore.emailVerifiedKey] ?: false
        collector.emit(isEmailVerified)
    }
}
