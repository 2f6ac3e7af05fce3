/*
 * Starts two common screens through startScreen, performs one user action on each and checks what
 * becomes visible: the KYC screen's inline error and the member screen's confirmation dialog
 * title.
 */
package com.sybelix.common

import android.view.View
import android.widget.TextView
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.memberDetails.MemberDetailsActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps past the first screen of common: verifying a KYC document, acting on a team member. */
@RunWith(RobolectricTestRunner::class)
class CommonScreenStepsTest {

    @Test
    fun kycVerifyWithNoNumberAsksForIt() {
        // The screen starts with no extras, so no document number has been entered before Next is
        // pressed.
        val screen = startScreen(KYCVerification::class.java)
        screen.findViewById<View>(R.id.button_next).performClick()
        settle { true }
        val error = screen.findViewById<TextView>(R.id.text_view_error)
        assertEquals(View.VISIBLE, error.visibility)
        // The error must be visible and must read the required string resource, not some other
        // message.
        assertEquals(screen.getString(R.string.required), error.text.toString())
    }

    @Test
    fun memberApproveAsksForConfirmationUnderItsTitle() {
        // The member_id extra gives the screen a member to act on before the approve item is
        // clicked through the activity's shadow.
        val screen = startScreen(MemberDetailsActivity::class.java) { putExtra("member_id", "m1") }
        shadowOf(screen).clickMenuItem(R.id.approve_invite)
        settle { true }
        // getLatestDialog returns the most recently created dialog, so this reads the one the
        // approve click opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.approve_invite_), dialog.findViewById<TextView>(R.id.text_title).text.toString())
    }
}
