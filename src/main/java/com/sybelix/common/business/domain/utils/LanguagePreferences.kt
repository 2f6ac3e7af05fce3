/*
 * Wraps the "language_preference" SharedPreferences file for the language, theme, login flag and
 * logout-reason keys. With a null context every getter returns null or its default and every
 * setter does nothing. TokenRefreshAuthenticatorCommon.finishLogout writes the multiple_login and
 * login_out_reason keys into this same file, and clearLoginOutState resets them.
 */
package com.sybelix.common.business.domain.utils

import android.content.Context
import android.content.SharedPreferences

class LanguagePreferences(context: Context?) {

    private val preferences: SharedPreferences? =
        context?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)

    fun getLanguage(): String? {
        return preferences?.getString("application_language", null)
    }

    fun setLanguage(ln: String) {
        val editor = preferences?.edit()
        editor?.putString("application_language", ln)
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        editor?.apply()
    }

    fun getTheme(): Int? {
        // Returns 0 when no theme was saved and null only when the context was null.
        return preferences?.getInt("application_theme", 0)
    }

    fun setTheme(theme: Int) {
        val editor = preferences?.edit()
        editor?.putInt("application_theme", theme)
        editor?.apply()
    }

    /** The FCM token MyFirebaseMessagingService.onNewToken keeps in this file; null until one arrives. */
    fun fetchRefreshToken(): String? {
        return preferences?.getString("firebase_refresh_token", null)
    }

    /** False until sign-in stores the flag. */
    fun getLoginStatus(): Boolean {
        // The comparison with true also turns a missing preferences object into false.
        return preferences?.getBoolean("login_status", false) == true
    }

    fun setLoginStatus(status:Boolean){
        val editor = preferences?.edit()
        editor?.putBoolean("login_status", status)
        editor?.apply()
    }

    fun clearLoginOutState(){
        val editor = preferences?.edit()
        editor?.putBoolean("multiple_login", false)
        editor?.putString("login_out_reason", "")
        editor?.apply()
    }

}
