package com.sybelix.qc.business.domain.utils.dataStore

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Implementation of [DataStoreSource] using Preferences DataStore.
 *
 * @property context The context used to access the DataStore.
 */
class QcPreferencesManagerImpl(private val context: Context) : DataStoreSource {

    /**
     * Returns a flow of the user ID stored in the DataStore.
     *
     * @return A flow of the user ID, or "1234" if none is stored.
     */
    override fun getUserId(): Flow<String> {
        // The catch sits before map so that the empty preferences it substitutes still pass
        // through map and yield "1234". Otherwise a read failure would end the flow without a
        // value.
        return context.datastore.data
            .catch { emitEmptyPreferencesOnError(it) }
            .map { preferences -> preferences[userIdKey] ?: "1234" }
    }

    /**
     * These key names are the on-disk identifiers in "qc_preferences". Renaming the string would
     * leave values already stored under the old name unreadable.
     */
    companion object {
        /**
         * Key for storing and retrieving the user ID in the preferences.
         */
        val userIdKey = stringPreferencesKey("user_id")

        /**
         * Key for storing and retrieving the user name in the preferences.
         */
        val userNameKey = stringPreferencesKey("user_name")

        /**
         * Key for storing and retrieving the user login status in the preferences.
         */
        val userLoginStatusKey = booleanPreferencesKey("user_login_status")
    }
}

/**
 * Handles errors during preferences collection by emitting empty preferences.
 * Re-throws if the error is not an [IOException].
 *
 * @param exception The throwable encountered during collection.
 */
private suspend inline fun FlowCollector<Preferences>.emitEmptyPreferencesOnError(exception: Throwable) {
    // Only an IOException counts as a read failure to recover from. The collector then sees empty
    // preferences rather than an error.
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        // Anything else propagates, including cancellation, so programming errors surface instead
        // of silently turning into default values.
        throw exception
    }
}

/**
 * Sets the user ID in the mutable preferences.
 */
private fun MutablePreferences.setUserId(userId: String) {
    // This overwrites any existing ID, and an empty string is stored as given rather than falling
    // back to the default.
    this[QcPreferencesManagerImpl.userIdKey] = userId
}

/**
 * Sets the user name in the mutable preferences.
 */
private fun MutablePreferences.setUserName(userName: String) {
    this[QcPreferencesManagerImpl.userNameKey] = userName
}

/**
 * Sets the user login status in the mutable preferences.
 */
private fun MutablePreferences.setUserLoginStatus(isLogin: Boolean) {
    this[QcPreferencesManagerImpl.userLoginStatusKey] = isLogin
}
