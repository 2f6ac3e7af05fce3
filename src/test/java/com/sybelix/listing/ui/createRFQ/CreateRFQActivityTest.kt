/*
 * Starts the RFQ form with a listing id and checks its title and load-failure toast, then works
 * the KYC dialog the screen shows: its btn_on button dismisses it and starts KYCVerification for
 * Aadhaar.
 */
package com.sybelix.listing.ui.createRFQ

import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.listing.R
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Create RFQ as a listing's details and the marketplace open it: the form fails to load here (no host answers). */
@RunWith(RobolectricTestRunner::class)
class CreateRFQActivityTest {

    @Test
    fun anUnverifiedUserIsSentToKycAndTheFormErrorIsShown() {
        val activity = startScreen(CreateRFQActivity::class.java) { putExtras(bundleOf("BUSINESS_LISTING_ID" to "L1")) }
        settle()
        // A plain settle, then one whose condition is that some toast exists; the asserts below
        // read the latest toast and the latest dialog.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.text_rfq_create), activity.supportActionBar!!.title)
        assertEquals(activity.getString(R.string.text_something_went_wrong), ShadowToast.getTextOfLatestToast())
        // The latest dialog must be an AppCompat AlertDialog; any other dialog type fails the
        // cast.
        val kyc = ShadowDialog.getLatestDialog() as AlertDialog
        kyc.findViewById<Button>(R.id.btn_on)!!.performClick()
        // The dialog must close on the click, not stay over the screen that the next intent opens.
        assertFalse(kyc.isShowing)
        val next = nextScreen()!!
        assertEquals(KYCVerification::class.java.name, next.component!!.className)
        assertEquals("AADHAAR", next.getStringExtra("TYPE"))
    }
}
