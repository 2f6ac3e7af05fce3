/*
 * Starts the splash activity under the app's own SybeLixApplication and waits for it to start the
 * next activity, which must be the intro for a user not logged in. The wait idles the main looper
 * and polls the next started intent up to 100 times, sleeping 50 ms between tries, which gives
 * about five seconds for work that finishes off the main thread. The intro is then built with the
 * received intent.
 */
package com.project.sybelix.ui.splash

import android.content.Intent
import android.os.Looper
import com.project.sybelix.SybeLixApplication
import com.project.sybelix.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app starts from its launcher through its own application and component graph. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherOpensTheIntroForAUserNotLoggedIn() {
        assertTrue(RuntimeEnvironment.getApplication() is SybeLixApplication)
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = app.nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(IntroActivity::class.java.name, next!!.component!!.className)
        // setup runs the intro through its lifecycle with the splash's own intent, so a crash
        // there fails the test.
        Robolectric.buildActivity(IntroActivity::class.java, next).setup()
    }
}
