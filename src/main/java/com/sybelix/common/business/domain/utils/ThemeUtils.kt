package com.sybelix.common.business.domain.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate

// Called both on the class (application start) and on an instance (the profile screens' theme helper).
class ThemeUtils {
    fun applyLightTheme(mode: Int) = Companion.applyLightTheme(mode)

    // The settings dialog's OK: the chosen theme is stored, then applied (no choice counts as light).
    fun applyTheme(activity: Activity, mode: Int?, preferences: LanguagePreferences) {
        preferences.setTheme(mode ?: 0)
        applyLightTheme(mode ?: 0)
    }

    companion object {
        // Theme values: 0 is light; any other stored value is dark.
        fun applyLightTheme(mode: Int) {
            AppCompatDelegate.setDefaultNightMode(
                if (mode != 0) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
