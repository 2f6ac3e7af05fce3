/*
 * Each extension writes one user value under its UserPreferenceKeys key, replacing any earlier
 * value; because they take MutablePreferences, they are called inside a DataStore edit block.
 */
package com.sybelix.listing.business.domain.utils.dataStore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.updateUserId(userId: String) {
    this[UserPreferenceKeys.userIdKey] = userId
}

internal fun MutablePreferences.updateUserName(userName: String) {
    this[UserPreferenceKeys.userNameKey] = userName
}

internal fun MutablePreferences.updateUserLoginStatus(isLogin: Boolean) {
    this[UserPreferenceKeys.userLoginStatusKey] = isLogin
}
