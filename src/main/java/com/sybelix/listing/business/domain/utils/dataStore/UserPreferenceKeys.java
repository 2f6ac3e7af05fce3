/*
 * Holds the DataStore preference keys, built once when the class loads: string keys for user id
 * and user name, and a boolean key for login status.
 */
package com.sybelix.listing.business.domain.utils.dataStore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class UserPreferenceKeys {

    public static final Preferences.Key userIdKey;

    public static final Preferences.Key userNameKey;

    public static final Preferences.Key userLoginStatusKey;

    static {
        userIdKey = PreferencesKeys.stringKey("user_id");
        userNameKey = PreferencesKeys.stringKey("user_name");
        userLoginStatusKey = PreferencesKeys.booleanKey("user_login_status");
    }
}
