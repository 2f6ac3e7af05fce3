/*
 * Drives the login flow end to end against the backend that useStandIn returns. The OTP issued for
 * each mobile is read from its otps map, and the created user from its store. The first test
 * enters a fresh mobile, is refused with a wrong OTP, then signs in with the issued one. It then
 * follows the started intents from LoginActivity to PersonalInfoActivity, LaunchpadActivity and
 * PersonalDetailsActivity, building each screen from the intent the previous one started. The
 * second test checks the SMS permissions requested at the OTP step.
 */
package com.project.sybelix

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.str
import com.google.android.material.textfield.TextInputLayout
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.activities.useStandIn
import com.sybelix.common.ui.customviews.otpView.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Log in with a mobile number and the OTP the stand-in printed, after a wrong one; then the new user's personal info. */
@RunWith(RobolectricTestRunner::class)
class ShellSignInTest {

    @Test
    fun aWrongOtpIsRefusedAndThePrintedOneLogsANewUserIn() {
        val backend = useStandIn()
        // A fresh mobile means the backend has no user for it yet, so signing in creates a new
        // one.
        val mobile = StandIn.freshMobile()
        val login = startScreen(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        login.findViewById<View>(R.id.btn_continue).performClick()
        // The OTP input only exists once Continue has been accepted.
        settle { login.findViewById<View>(R.id.otp_input) != null }
        // The first part of the pair stored for this mobile is the issued code; getValue throws if
        // no code was issued.
        val code = backend.otps.getValue(mobile).first
        val otp = login.findViewById<OtpTextView>(R.id.otp_input)
        // Picks whichever of the two codes differs from the issued one, so this attempt is always
        // wrong.
        otp.setOTP(if (code == "123456") "654321" else "123456")
        login.findViewById<View>(R.id.verify_button).performClick()
        // The SMS retriever's failure toast may come before or after the refusal's.
        settle { ShadowToast.showedToast("Invalid OTP") }
        assertTrue(ShadowToast.showedToast("Invalid OTP"))
        // A refused code leaves the user signed out.
        assertFalse(LanguagePreferences(login).getLoginStatus())

        otp.setOTP(code)
        login.findViewById<View>(R.id.verify_button).performClick()
        var next: Intent? = null
        // Intents without an explicit component are skipped, and the first one naming a screen is
        // kept.
        settle { nextScreen()?.takeIf { it.component != null }?.also { next = it } != null }
        assertTrue(LanguagePreferences(login).getLoginStatus())
        assertEquals(PersonalInfoActivity::class.java.name, next!!.component!!.className)
        // Exactly one backend user has this mobile, and it is flagged as new, which is why
        // personal info comes next.
        assertTrue(backend.store.where("users") { it.str("mobile") == mobile }.single().get("isNewUser").asBoolean)

        // Personal info, with a full referral code typed and taken back: Next asks once to complete the profile,
        // and its Continue starts the launchpad once, which opens the personal details.
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java, next).setup().get()
        info.findViewById<EditText>(R.id.name_input).setText("Asha")
        info.findViewById<EditText>(R.id.name_input_last).setText("Rao")
        info.findViewById<EditText>(R.id.referral_input).setText("SYB00000000")
        // Waits until the referral field shows an error for the typed code. The field is then
        // cleared, so Next runs with it empty.
        settle { info.findViewById<TextInputLayout>(R.id.ed_referral).error != null }
        info.findViewById<EditText>(R.id.referral_input).setText("")
        info.findViewById<View>(R.id.btn_next).performClick()
        // A complete-profile prompt is recognised by its maybe-later view, and only dialogs still
        // showing are counted.
        val asks = { ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.txt_maybe_later) != null } }
        settle { asks().isNotEmpty() }
        // An extra settle gives a second prompt the chance to appear, so the count of one is
        // meaningful.
        settle()
        assertEquals(1, asks().size)
        asks().single().findViewById<View>(R.id.btn_complete).performClick()
        settle()
        // Drains every started intent and keeps those for the launchpad. Exactly one shows that
        // Continue did not start it twice.
        val launchpad = generateSequence { nextScreen() }.filter { it.component?.className == LaunchpadActivity::class.java.name }.toList()
        assertEquals(1, launchpad.size)
        // Continue asked to complete the profile: the launchpad opens the personal details.
        Robolectric.buildActivity(LaunchpadActivity::class.java, launchpad.single()).setup()
        // Skips intents until one targets PersonalDetailsActivity.
        settle { nextScreen()?.also { next = it } != null && next!!.component?.className == PersonalDetailsActivity::class.java.name }
        assertEquals(PersonalDetailsActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun theOtpStepAsksForTheSmsPermissionsItReadsTheCodeWith() {
        useStandIn()
        val login = startScreen(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_mobile).setText(StandIn.freshMobile())
        login.findViewById<View>(R.id.btn_continue).performClick()
        settle { login.findViewById<View>(R.id.otp_input) != null }
        // Both permissions must appear, in this order, in the most recent request.
        assertEquals(listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS),
            shadowOf(login).lastRequestedPermission.requestedPermissions.toList())
    }
}
