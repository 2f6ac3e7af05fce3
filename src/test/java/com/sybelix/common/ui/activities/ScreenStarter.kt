package com.sybelix.common.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.sybelix.common.business.domain.utils.LanguagePreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts a screen through the app's application and graph as a caller's intent would, then lets its main-looper work run. */
fun <T : Activity> startScreen(screen: Class<T>, extras: Intent.() -> Unit = {}): T {
    val app = RuntimeEnvironment.getApplication()
    // The language the intro stores before any of these screens can be reached.
    LanguagePreferences(app).setLanguage("en")
    val activity = Robolectric.buildActivity(screen, Intent(app, screen).apply(extras)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}
