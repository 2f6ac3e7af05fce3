/*
 * At startup, reads the stored "application_theme" integer (0 when absent) from the
 * "language_preference" preferences file, applies it through ThemeUtils.applyLightTheme, then
 * initializes Paper storage.
 */
package com.project.sybelix

import android.content.Context
import android.content.SharedPreferences
import com.sybelix.common.business.domain.utils.ThemeUtils
import dagger.hilt.android.HiltAndroidApp
import io.paperdb.Paper

@HiltAndroidApp
class SybeLixApplication : Hilt_SybeLixApplication() {
    override fun onCreate() {
        super.onCreate()

        val sharedPreferences: SharedPreferences? =
            applicationContext?.getSharedPreferences("language_preference", Context.MODE_PRIVATE)
        val theme: Int = sharedPreferences?.getInt("application_theme", 0)!!
        ThemeUtils.applyLightTheme(theme)


        Paper.init(this)
    }
}
