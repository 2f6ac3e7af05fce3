package com.sybelix.trading.business.domain.utils.dataStore

// Read failures fall back to empty preferences; anything else is rethrown.
private suspend fun kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences>.catchUserIdError(
    cause: kotlin.Throwable
) {
    // An IOException becomes one empty Preferences, so collectors see missing keys instead of a
    // failed flow.
    when (cause) {
        is java.io.IOException -> {
            val dp = androidx.datastore.preferences.core.emptyPreferences()
            emit(dp)
        }
        else -> {
            // Every other error keeps propagating, so cancellation and bugs are not hidden.
            throw cause
        }
    }
}
