/*
 * Writes the user name under UserPreferenceKeys.userNameKey, replacing any earlier stored value.
 */
package com.sybelix.trading.business.domain.utils.dataStore

internal fun (androidx.datastore.preferences.core.MutablePreferences).updateUserName(userName: kotlin.String) {
    this.set(
        key = UserPreferenceKeys.userNameKey
    ,
        value = userName
    )
}
