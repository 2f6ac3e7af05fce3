package com.sybelix.common.business.domain.utils

import androidx.appcompat.app.AppCompatDelegate

// Called both on the class (application start) and on an instance (the profile screens' theme helper).
class ThemeUtils {
    fun applyLightTheme(mode: Int) = Companion.applyLightTheme(mode)

    companion object {
        // Theme values: 0 is light; any other stored value is dark.
        fun applyLightTheme(mode: Int) {
            AppCompatDelegate.setDefaultNightMode(
                if (mode != 0) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
