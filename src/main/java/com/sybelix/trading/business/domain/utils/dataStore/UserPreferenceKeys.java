/*
 * Holds the preference keys for the stored user id, user name and login status, created once when
 * the class loads. The key names identify the stored entries, so changing one means values saved
 * under the old name are no longer found.
 */
package com.sybelix.trading.business.domain.utils.dataStore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class UserPreferenceKeys {

    public static final Preferences.Key<String> userIdKey;

    public static final Preferences.Key<String> userNameKey;
    public static final Preferences.Key<Boolean> userLoginStatusKey;

    static {
        Preferences.Key k1 = PreferencesKeys.stringKey("user_id");

        userIdKey = k1;
        k1 = PreferencesKeys.stringKey("user_name");

        userNameKey = k1;
        Preferences.Key statusKey = PreferencesKeys.booleanKey("user_login_status");

        userLoginStatusKey = statusKey;
    }

}
