package com.sybelix.common.business.domain.utils

import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile's theme switch: 1 (any non-zero value) applies night mode, 0 applies light. */
class ThemeUtilsTest {
    @Test
    fun storedThemeIndexPicksNightOrLight() {
        ThemeUtils().applyLightTheme(1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        ThemeUtils.applyLightTheme(0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
