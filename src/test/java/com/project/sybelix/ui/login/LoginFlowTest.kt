/*
 * Checks the way in for a new user. Skipping the intro leads to login, the mobile step rejects a
 * short number, and the OTP step shows the number passed in its arguments. Personal info then
 * validates the referral code and intercepts back. The OTP step is reached by navigating with
 * OtpFragmentArgs directly, so no code is requested. Each click is followed by idling the main
 * looper so that handlers and navigation finish before the assertions.
 */
package com.project.sybelix.ui.login

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.project.sybelix.R
import com.project.sybelix.ui.intro.IntroActivity
import com.project.sybelix.ui.login.otp.OtpFragmentArgs
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The way in for a new user: intro, login (mobile number, then the OTP step), personal info. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun introSkipOpensLogin() {
        // Built directly with Robolectric instead of startScreen; setup drives it through create,
        // start and resume.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<android.view.View>(R.id.btn_skip).performClick()
        idle()
        // The !! fails the test if skip started no activity.
        val next = nextScreen()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Skip both starts login and finishes the intro.
        assertTrue(intro.isFinishing)
    }

    @Test
    fun mobileStepRejectsAShortNumberAndTheOtpStepShowsTheNumber() {
        val login = startScreen(LoginActivity::class.java)
        // Five digits, which the mobile step must reject with the til_mobile error.
        login.findViewById<TextView>(R.id.et_mobile).text = "98765"
        login.findViewById<android.view.View>(R.id.btn_continue).performClick()
        idle()
        assertEquals(login.getString(R.string.text_shell_enter_valid_mobile),
            login.findViewById<TextInputLayout>(R.id.til_mobile).error.toString())

        // A sent code moves on with the number and the code's session key (as the mobile step does on success).
        val nav = (login.supportFragmentManager.findFragmentById(R.id.nav_host_login) as NavHostFragment).navController
        // Navigating by the action with a bundle from the generated args class reproduces the
        // mobile step's success path. The session key is passed along but not checked afterwards.
        nav.navigate(R.id.action_mobileFragment_to_otpFragment, OtpFragmentArgs("9876543210", "session-1").toBundle())
        idle()
        assertEquals(R.id.otpFragment, nav.currentDestination!!.id)
        // txt_opt_content formatted with "9876543210" must equal what first_text shows.
        assertEquals(login.getString(R.string.txt_opt_content, "9876543210"),
            login.findViewById<TextView>(R.id.first_text).text.toString())
    }

    @Test
    fun personalInfoRejectsAnIncompleteReferralCode() {
        val info = startScreen(PersonalInfoActivity::class.java)
        info.findViewById<TextView>(R.id.referral_input).text = "ab1"
        // The field upper-cases its input as it is set, so "ab1" reads back as "AB1". Three
        // characters are still expected to count as incomplete.
        assertEquals("AB1", info.findViewById<TextView>(R.id.referral_input).text.toString())
        info.findViewById<android.view.View>(R.id.btn_next).performClick()
        idle()
        assertEquals(info.getString(R.string.please_enter_correct_referral_code),
            info.findViewById<TextInputLayout>(R.id.ed_referral).error.toString())
    }

    @Test
    fun backOnPersonalInfoAsksToExitOrLogOut() {
        val info = startScreen(PersonalInfoActivity::class.java)
        // Back must not finish the screen. Instead a dialog appears whose cancel button is
        // labelled with text_log_out.
        info.onBackPressed()
        idle()
        assertFalse(info.isFinishing)
        assertEquals(info.getString(R.string.text_log_out),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_cancel).text.toString())
    }
}
