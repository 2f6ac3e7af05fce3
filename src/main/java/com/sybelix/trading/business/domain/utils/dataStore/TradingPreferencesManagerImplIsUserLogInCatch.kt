package com.sybelix.trading.business.domain.utils.dataStore

// Read failures fall back to empty preferences; anything else is rethrown.
private suspend fun kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences>.catchUserLogInError(
    cause: kotlin.Throwable
) {
    // An IOException emits empty Preferences, so the login status read sees an absent key instead
    // of an error.
    when (cause) {
        is java.io.IOException -> {
            val dp = androidx.datastore.preferences.core.emptyPreferences()
            emit(dp)
        }
        else -> {
            // Other throwables are rethrown, so they still reach the collector.
            throw cause
        }
    }
}
