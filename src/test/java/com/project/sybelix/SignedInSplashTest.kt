package com.project.sybelix

import android.content.Intent
import android.os.Looper
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.splash.SplashScreenActivity
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.ui.activities.nextScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shell screens a user reaches. */
@RunWith(RobolectricTestRunner::class)
class SignedInSplashTest {

    /** A user the OTP step signed in (it stores the flag through LanguagePreferences) goes from the splash to the launchpad. */
    @Test
    fun splashOpensTheLaunchpadForASignedInUser() {
        LanguagePreferences(RuntimeEnvironment.getApplication()).setLoginStatus(true)
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = nextScreen()
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(LaunchpadActivity::class.java.name, next!!.component!!.className)
    }
}
