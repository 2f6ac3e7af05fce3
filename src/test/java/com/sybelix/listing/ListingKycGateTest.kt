/*
 * Two Robolectric tests store the KYC status as true before each test and reset it after. Each
 * test presses an action that needs a business and reads the description in the latest dialog. The
 * home card's dialog button leads on to creating a business, while the buy-lead quote button
 * starts no screen.
 */
package com.sybelix.listing

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.nextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.ui.buyLeadsDetails.BuyLeadsDetailsActivity
import com.sybelix.listing.ui.createBusinessListing.CreateBusinessListingActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A user whose KYC is stored as verified goes on past the KYC gate (not logged in to a business here). */
@RunWith(RobolectricTestRunner::class)
class ListingKycGateTest {

    /**
     * A getter, so each access builds a new PreferencesDataStore over the test application.
     */
    private val prefs get() = PreferencesDataStore(RuntimeEnvironment.getApplication())

    @Before fun verified() = runBlocking { prefs.saveAadhaarStatus(true) }

    /**
     * Undoes the status that verified() stored before the test.
     */
    @After fun unverified() = runBlocking { prefs.saveAadhaarStatus(false) }

    /**
     * Reads the description of the most recent dialog; the !! fails if no dialog has been shown.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.dialogDescription).text.toString()

    @Test
    fun homeStartBusinessCardLeadsOnToCreatingABusiness() {
        val activity = startScreen(ListingMainActivity::class.java)
        settle()
        // Calls nextScreen() until it returns null. This empties whatever was queued during
        // launch, so the later check sees only what the dialog button starts.
        while (nextScreen() != null) Unit
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.card_start_business).performClick()
        // Waits until the latest dialog reports that it is showing.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.you_have_no_business_to_create_market_listing), dialogText())
        // The dialog's button, not the card, is what must start CreateBusinessListingActivity.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialogButton).performClick()
        assertEquals(CreateBusinessListingActivity::class.java.name, nextScreen()!!.component!!.className)
    }

    @Test
    fun buyLeadSendQuoteAsksForABusinessNotForKyc() {
        // The details screen is started with RFQID, Title and Location extras.
        val activity = startScreen(BuyLeadsDetailsActivity::class.java) { putExtras(bundleOf("RFQID" to "R1", "Title" to "Wheat", "Location" to "Pune")) }
        settle()
        activity.findViewById<View>(R.id.buy_lead_details_btn_send_quote).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No screen is started; the no-business dialog is the only result of the click.
        assertEquals(null, nextScreen())
        assertEquals(activity.getString(R.string.you_have_no_business_to_respond_buylead), dialogText())
    }
}
