package com.sybelix.common.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.project.sybelix.R
import com.project.sybelix.ui.intro.IntroActivity
import com.sybelix.common.business.domain.utils.LanguagePreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts a screen through the app's application and graph as a caller's intent would, then lets its main-looper work run. */
fun <T : Activity> startScreen(screen: Class<T>, extras: Intent.() -> Unit = {}): T {
    val app = RuntimeEnvironment.getApplication()
    OpenScreens.watch()
    // A fresh install passes the app's first start, the intro (which stores the language it is shown in), before
    // any other screen; the login it then asks for is the caller's to start.
    if (screen != IntroActivity::class.java && LanguagePreferences(app).getLanguage() == null) {
        Robolectric.buildActivity(IntroActivity::class.java).setup().get().findViewById<View>(R.id.btn_skip).performClick()
        nextScreen()
    }
    val activity = Robolectric.buildActivity(screen, Intent(app, screen).apply(extras)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Starts [host] and shows [screen] over its content, for screens that no graph of the host opens; returns [screen]. */
fun <F : Fragment> hostScreen(host: Class<out FragmentActivity>, screen: F): F {
    startScreen(host).supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
    settle()
    return screen
}

/**
 * Runs the main looper until [done] holds, for up to twenty seconds (answers come from the stand-in on other threads,
 * slowly on a loaded machine); without a condition, for two seconds.
 */
fun settle(done: (() -> Boolean)? = null) {
    for (i in 0 until if (done == null) 40 else 400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done?.invoke() == true) return
        Thread.sleep(50)
    }
}

/** The next screen the app asked to start (null when none). */
fun nextScreen(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The next screen the app asks to start, waiting for it. */
fun awaitNextScreen(): Intent {
    var started: Intent? = null
    settle { nextScreen()?.also { started = it } != null }
    return started!!
}
