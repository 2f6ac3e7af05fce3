/*
 * Drives the personal-info sign-up form under Robolectric against the StandIn backend. A referrer
 * logs in over HTTP and its referral code is fetched. A second, freshly signed-in mobile then
 * opens the form, types a code the backend does not know, types the real code and submits.
 * Validation is read from the error text of the TextInputLayout around the referral field, and the
 * outcome from the backend's "referrals" store.
 */
package com.sybelix.referandreward

import android.widget.EditText
import backend.str
import com.google.android.material.textfield.TextInputLayout
import com.project.sybelix.R
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-up form checks a typed referral code with the stand-in and sends a good one, which records the referral. */
@RunWith(RobolectricTestRunner::class)
class ReferralSignUpTest {

    @Test
    fun anUnknownCodeIsMarkedInvalidAndTheReferrersCodeIsApplied() {
        val referrer = StandIn.freshMobile()
        val token = loginOverHttp(referrer)
        val backend = StandIn.backend
        // The code comes from the referral details endpoint, keyed by the referrer's backend _id
        // and authorized by the token from loginOverHttp. It is read from data.referalCode.
        val code = api("GET", "refer-earn/referal-details/${backend.userFor(referrer).str("_id")}", token)
            .getAsJsonObject("data")["referalCode"].asString
        val mobile = StandIn.freshMobile()
        // The new mobile signs in before the form opens, so the form belongs to this user, whose
        // _id the stored referral is later matched on.
        signIn(mobile)
        val form = startScreen(PersonalInfoActivity::class.java)
        val check = form.findViewById<TextInputLayout>(R.id.ed_referral)

        form.findViewById<EditText>(R.id.referral_input).setText("SYB00000000")
        // Validation finishes after the text change, so settle polls until an error appears; the
        // message is then compared exactly.
        settle { check.error != null }
        assertEquals("Enter a valid referral code", check.error)

        form.findViewById<EditText>(R.id.name_input).setText("Asha")
        form.findViewById<EditText>(R.id.name_input_last).setText("Rao")
        form.findViewById<EditText>(R.id.referral_input).setText(code)
        // Next is clicked only once the error has cleared, which shows the real code was accepted.
        settle { check.error.isNullOrEmpty() }
        form.findViewById<android.view.View>(R.id.btn_next).performClick()
        val me = backend.userFor(mobile).str("_id")
        // The referral row is written after the submit reaches the backend, so the store is
        // polled. single() fails if no row or more than one row names this referee.
        settle { backend.store.where("referrals") { it.str("referee") == me }.isNotEmpty() }
        assertEquals(backend.userFor(referrer).str("_id"), backend.store.where("referrals") { it.str("referee") == me }.single().str("referrer"))
    }
}
