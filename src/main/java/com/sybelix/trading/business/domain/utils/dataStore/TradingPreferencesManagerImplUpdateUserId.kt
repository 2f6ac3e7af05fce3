/*
 * Writes the user id under UserPreferenceKeys.userIdKey, replacing any earlier stored value.
 */
package com.sybelix.trading.business.domain.utils.dataStore

internal fun (androidx.datastore.preferences.core.MutablePreferences).updateUserId(userId: kotlin.String) {
    this.set(
        key = UserPreferenceKeys.userIdKey
    ,
        value = userId
    )
}
