package com.sybelix.listing.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Emits empty preferences when reading local storage fails with an
 * IOException; any other error is rethrown.
 *
 * @param cause the potential Throwable thrown
 */
suspend fun FlowCollector<Preferences>.emitEmptyPreferencesOnIoError(cause: Throwable) {
    // A failed read still yields a value, so collectors see missing keys instead of a crashed
    // flow.
    if (cause is IOException) {
        emit(emptyPreferences())
    } else {
        // Non-IO errors propagate so real bugs are not hidden as empty settings.
        throw cause
    }
}
