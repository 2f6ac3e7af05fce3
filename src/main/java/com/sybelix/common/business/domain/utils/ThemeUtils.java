package com.sybelix.common.business.domain.utils;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeUtils {
    public static void applyLightTheme(int mode) {
        // Always sets night mode 1 (MODE_NIGHT_NO); the mode argument is ignored.
        AppCompatDelegate.setDefaultNightMode(1);
    }
}
