/*
 * Checks where the splash sends the user at each stage: the intro on first run, login once the
 * intro is done, and the launchpad once signed in. Each stage builds a new splash and reads the
 * class the next screen-start asks for.
 */
package com.project.sybelix.jobs

import android.view.View
import com.project.sybelix.R
import com.project.sybelix.ui.intro.IntroActivity
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.splash.SplashScreenActivity
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.activities.useStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app starts on the splash; the intro on first run, then login; a logged-in user goes to the launchpad. */
@RunWith(RobolectricTestRunner::class)
class ShellStartJobTest {

    /** The screen the next screen-start asks for (name of its class). */
    private fun next(): String = awaitNextScreen().component!!.className

    /**
     * A fresh splash is built on every call, so each result reflects the app's state at that
     * moment.
     */
    private fun splash(): String {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        return next()
    }

    @Test
    fun firstRunShowsTheIntroThenLoginAndALoggedInUserStartsOnTheLaunchpad() {
        useStandIn()
        assertEquals(IntroActivity::class.java.name, splash())
        val intro = startScreen(IntroActivity::class.java)
        // Two taps only turn the intro's pages; nextScreen returning null shows no screen was
        // started yet.
        repeat(2) { intro.findViewById<View>(R.id.btn_next).performClick() }
        assertEquals(null, nextScreen())
        // The third tap finishes the intro and starts login.
        intro.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(LoginActivity::class.java.name, next())
        assertEquals(LoginActivity::class.java.name, splash())

        // prepare marks the user as not new before sign-in completes, so the app goes to the
        // launchpad instead of asking for personal info.
        signIn(prepare = { it.addProperty("isNewUser", false) })
        assertEquals(LaunchpadActivity::class.java.name, next())
        assertEquals(LaunchpadActivity::class.java.name, splash())
    }
}
