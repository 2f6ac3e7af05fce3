/*
 * Writes the login flag under UserPreferenceKeys.userLoginStatusKey, replacing any earlier stored
 * value.
 */
package com.sybelix.trading.business.domain.utils.dataStore

internal fun (androidx.datastore.preferences.core.MutablePreferences).updateUserLoginStatus(isLogin: kotlin.Boolean) {
    this.set(
        key = UserPreferenceKeys.userLoginStatusKey
    ,
        value = isLogin
    )
}
