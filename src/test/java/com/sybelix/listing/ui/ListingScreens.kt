package com.sybelix.listing.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts a listing screen with the extras its caller puts in, as the app starts it. */
internal fun <T : Activity> startScreen(type: Class<T>, extras: Bundle = Bundle()): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    settle()
    return activity
}

/** Runs the main looper until [done] holds (network calls fail off the main thread: no host answers). */
internal fun settle(done: () -> Boolean = { false }) {
    for (i in 0 until 40) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}

/** The next screen the app asked to start (null when none). */
internal fun nextScreen(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
