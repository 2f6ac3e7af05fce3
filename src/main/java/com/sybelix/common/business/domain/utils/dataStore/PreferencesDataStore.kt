package com.sybelix.common.business.domain.utils.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.commonDataStore: DataStore<Preferences> by preferencesDataStore(name = "common_preferences")

/**
 * The session and user values the screens share (the injected DataStoreTag, cast to this class).
 * Absent strings read as "", absent flags as false.
 */
class PreferencesDataStore(private val context: Context) : DataStoreTag {

    private val data: Flow<Preferences> get() = context.commonDataStore.data

    private fun string(key: Preferences.Key<String>): Flow<String> = data.map { it[key] ?: "" }

    suspend fun saveAccessToken(accessToken: String) {
        context.commonDataStore.edit { it[accessTokenKey] = accessToken }
    }

    suspend fun saveRefreshToken(refreshToken: String) {
        context.commonDataStore.edit { it[refreshTokenKey] = refreshToken }
    }

    suspend fun saveRefreshTokenExpireTime(refreshTokenExpireTime: Long) {
        context.commonDataStore.edit { it[refreshTokenExpiryKey] = refreshTokenExpireTime }
    }

    /** The access token that requests carry. */
    fun getToken(): Flow<String> = string(accessTokenKey)
    fun getAccessToken(): Flow<String> = string(accessTokenKey)
    fun accessTokenFlow(): Flow<String> = string(accessTokenKey)

    fun getRefreshToken(): Flow<String> = string(refreshTokenKey)
    fun refreshTokenFlow(): Flow<String> = string(refreshTokenKey)

    fun userIdFlow(): Flow<String> = string(userIdKey)
    fun getUserId(): Flow<String> = string(userIdKey)

    fun defaultBusinessIdFlow(): Flow<String> = string(defaultBusinessIdKey)

    fun emailVerifiedFlow(): Flow<Boolean> = data.map { it[emailVerifiedKey] ?: false }
    fun isEmailVerified(): Flow<Boolean> = emailVerifiedFlow()

    suspend fun saveCommodityId(commodityId: String) {
        context.commonDataStore.edit { it[commodityIdKey] = commodityId }
    }

    suspend fun saveCommodityVariant(commodityVariant: String) {
        context.commonDataStore.edit { it[commodityVariantKey] = commodityVariant }
    }

    /** Logging out drops every stored value: tokens, user and business. */
    suspend fun clearSession() {
        context.commonDataStore.edit { it.clear() }
    }

    companion object {
        // The key names are what is stored on disk.
        val accessTokenKey = stringPreferencesKey("access_token")
        val refreshTokenKey = stringPreferencesKey("refresh_token")
        val refreshTokenExpiryKey = longPreferencesKey("refresh_token_expiry")
        val userIdKey = stringPreferencesKey("user_id")
        val defaultBusinessIdKey = stringPreferencesKey("default_business_id")
        val emailVerifiedKey = booleanPreferencesKey("email_verified")
        val commodityIdKey = stringPreferencesKey("commodity_id")
        val commodityVariantKey = stringPreferencesKey("commodity_variant")
        val commodityPreferenceIdKey = stringPreferencesKey("commodity_preference_id")
        val commodityUnitMeasureKey = stringPreferencesKey("commodity_unit_measure")
        val commodityCompanyNameKey = stringPreferencesKey("commodity_company_name")
        val commodityIsActiveKey = booleanPreferencesKey("commodity_is_active")
        val commodityFavoritesTutorialKey = booleanPreferencesKey("commodity_favorites_tutorial")
    }
}
