package com.sybelix.common.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sybelix.common.R
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.common.ui.customviews.otpView.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** KYC: Aadhaar with the OTP the stand-in printed, a PAN's GSTIN and its company, a new mobile number with its OTP. */
@RunWith(RobolectricTestRunner::class)
class KycJobTest {

    @Test
    fun aadhaarPanAndANewMobileAreVerified() {
        val user = signInOwner()
        // The trading and listing screens open the KYC with the document type.
        val pan = startScreen(KYCVerification::class.java) { putExtra("TYPE", "PAN") }
        pan.findViewById<EditText>(R.id.document_input).setText("AAACG1234F")
        pan.findViewById<View>(R.id.button_next).performClick()
        choose("23AAACG1234F1Z9")
        val company = inDialog<TextView>(android.R.id.message).text.toString()
        // The dialog message starts with the chosen GSTIN, a blank line, then the company name;
        // the message itself is the failure text when it does not.
        assertTrue(company, company.startsWith("23AAACG1234F1Z9\n\nGreen Farms Private Limited"))

        val details = fromProfile(com.project.sybelix.R.id.btn_personal_info)
        await { details.findViewById<TextView>(R.id.txt_mobile)?.text?.isNotEmpty() == true }
        details.findViewById<View>(R.id.txt_mobile_change).performClick()
        val newMobile = StandIn.freshMobile()
        inDialog<EditText>(R.id.edEnterEditMobileNumber).setText(newMobile)
        // Discards every screen already recorded as started, so the next() after the OTP request
        // returns the screen that request opens.
        while (com.sybelix.common.ui.activities.nextScreen() != null) Unit
        inDialog<View>(R.id.dialogButtonAdd).performClick()
        await { StandIn.backend.otps.containsKey(newMobile) }
        val otp = next()
        otp.findViewById<EditText>(R.id.edt_otp_view).setText(StandIn.backend.otps.getValue(newMobile).first)
        otp.findViewById<View>(R.id.btn_sign_in).performClick()
        await { user.get("mobile").asString == newMobile }
        assertEquals(newMobile, user.get("mobile").asString)

        val aadhaar = startScreen(KYCVerification::class.java) { putExtra("TYPE", "AADHAAR") }
        aadhaar.findViewById<EditText>(R.id.document_input).setText("234567890123")
        aadhaar.findViewById<View>(R.id.button_next).performClick()
        await { aadhaar.findViewById<View>(R.id.button_verify) != null }
        // single requires exactly one Aadhaar OTP row for this user and fails on none or several.
        val sent = StandIn.backend.store.table("aadhaarOtps").single { it.get("userId") == user.get("_id") }
        aadhaar.findViewById<OtpTextView>(R.id.edt_otp_view).setOTP(sent.get("otp").asString)
        aadhaar.findViewById<View>(R.id.button_verify).performClick()
        await { user.get("isAadhaarVerified").asBoolean }
        assertEquals("234567890123", user.get("aadhaarNumber").asString)
    }
}
