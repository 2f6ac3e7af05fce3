/*
 * Stores the user id and name in the app's preferences DataStore, which is reached through the
 * Context extension. Each read maps the DataStore data flow, so collectors receive a new value
 * after every write. An IOException during reading becomes empty preferences, so the keys fall
 * back to defaults instead of ending the flow. Each write goes through edit and changes one key
 * per call.
 */
package com.project.sybelix.business.domain.utils.dataStore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PreferencesManagerImpl(private val context: Context) : PreferencesManager {

    override suspend fun getUserId(): Flow<String> {
        // Read errors fall back to empty preferences; anything else is rethrown
        return context.datastore.data.catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            preferences[USER_ID] ?: "12345"
        }
    }

    override suspend fun getUserPreference(): Flow<UserPreferences> {
        // This uses the same error handling as getUserId, so both flows fall back to the same id.
        return context.datastore.data.catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            UserPreferences(
                userId = preferences[USER_ID] ?: "12345",
                userName = preferences[USER_NAME] ?: ""
            )
        }
    }

    override suspend fun updateUserId(userId: String) {
        // edit does an atomic read-modify-write and returns once the change is persisted, and
        // other keys keep their values.
        context.datastore.edit { preferences ->
            preferences[USER_ID] = userId
        }
    }


    override suspend fun updateUserName(userName: String) {
        context.datastore.edit { preferences ->
            preferences[USER_NAME] = userName
        }
    }

    companion object {
        /**
         * These key names become the stored entry names, so renaming one leaves values saved
         * earlier unreachable.
         */
        val USER_ID = stringPreferencesKey("user_id")
        val USER_NAME = stringPreferencesKey("user_name")
        val USER_LOGIN_STATUS = booleanPreferencesKey("user_login_status")
    }
}
