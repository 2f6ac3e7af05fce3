/*
 * Contract for persisting a user's id and name, where reads return flows and writes are suspend
 * calls.
 */
package com.project.sybelix.business.domain.utils.dataStore

import kotlinx.coroutines.flow.Flow

interface PreferencesManager {

    suspend fun getUserId() : Flow<String>

    suspend fun getUserPreference() : Flow<UserPreferences>

    suspend fun updateUserId(userId: String)

    suspend fun updateUserName(userName: String)

}
