package com.sybelix.trading.business.domain.utils.dataStore

// Read failures fall back to empty preferences; anything else is rethrown.
private suspend fun kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences>.catchUserPreferenceError(
    cause: kotlin.Throwable
) {
    // Only IOException is absorbed. It turns into a single emission of empty Preferences, so
    // readers fall back to defaults.
    when (cause) {
        is java.io.IOException -> {
            val dp = androidx.datastore.preferences.core.emptyPreferences()
            emit(dp)
        }
        else -> {
            // Non-IO failures are rethrown unchanged, so cancellation still ends the flow.
            throw cause
        }
    }
}
