package com.sybelix.listing.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.listing.R
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.BusinessListingDetails
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.RfqDetails
import com.sybelix.listing.ui.createQuote.CreateQuoteActivity
import com.sybelix.listing.ui.quoteCancelDetails.QuoteCancelledDetailsActivity
import com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity
import com.sybelix.listing.ui.quoteNegotiation.seller.QuoteNegotiationSellerActivity
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsActivity
import com.sybelix.listing.ui.rfqCancelledDetails.RfqCancelledDetailsActivity
import com.sybelix.listing.ui.rfqReceivedDetails.RfqReceivedDetailsActivity
import com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Quote and RFQ detail screens start through the app's graph with the extras their lists send. */
@RunWith(RobolectricTestRunner::class)
class QuoteRfqDetailScreensTest {

    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        return activity
    }

    /** Waits for the toast a screen shows when its request to the (unreachable) example host fails. */
    private fun awaitToast(): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun quoteDetailsHideTheirActionUntilTheQuoteLoads() {
        val received = start(QuoteReceivedDetailsActivity::class.java, "id" to "q1")
        assertFalse(shadowOf(received).optionsMenu.findItem(R.id.action_reject_quote).isVisible)
        val sent = start(QuoteSentDetailsActivity::class.java, "id" to "q1")
        assertFalse(shadowOf(sent).optionsMenu.findItem(R.id.action_cancel_quote).isVisible)
    }

    @Test
    fun cancelledQuoteAndRfqDetailsOpenWithABackArrow() {
        listOf(
            start(QuoteCancelledDetailsActivity::class.java, "id" to "q1"),
            start(RfqReceivedDetailsActivity::class.java, "RFQID" to "r1"),
            start(RfqSentDetailsActivity::class.java, "RFQID" to "r1"),
            start(RfqCancelledDetailsActivity::class.java, "RFQID" to "r1"),
        ).forEach {
            val bar = (it as AppCompatActivity).supportActionBar!!
            assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        }
    }

    @Test
    fun negotiationScreensReportTheMissingConnection() {
        start(QuoteNegotiationBuyerActivity::class.java, "CATALOG_ID" to "c1", "QUOTE_ID" to "q1")
        assertEquals("No Internet Connection", awaitToast())
        ShadowToast.reset()
        start(QuoteNegotiationSellerActivity::class.java, "CATALOG_ID" to "c1", "RFQ_ID" to "r1", "QUOTE_ID" to "q1")
        assertEquals("No Internet Connection", awaitToast())
    }

    @Test
    fun createQuoteShowsTheListingAndTheRfqItAnswers() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateQuoteActivity::class.java)
            .putExtra("QUOTE_TYPE", "Create Quote")
            .putExtra("DELIVERY_ADDRESS", "Pune")
            .putExtra("LISTING_DETAILS", BusinessListingDetails("l1", "120", "10", "Wheat", "Pune, Maharashtra", false))
            .putExtra("RFQ_DETAILS", RfqDetails("r1", "RFQ-1", "b1", "Wheat RFQ", "110", "50", "Active", false,
                "2026-01-01T00:00:00.000Z", emptyList(), "5", 110.0, 50.0, "kg"))
            .putExtra("LISTING_ID", "l1")
            .putExtra("CATALOG_ID", "c1")
            .putExtra("LISTING_BUSINESS_ID", "b2")
        val activity = Robolectric.buildActivity(CreateQuoteActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Create Quote", activity.supportActionBar!!.title)
        assertEquals("Wheat", activity.binding.textProductName.text.toString())
        assertEquals("Wheat RFQ", activity.binding.textRfqName.text.toString())
    }
}
