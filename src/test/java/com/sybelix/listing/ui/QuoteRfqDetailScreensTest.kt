/*
 * Starts the quote and RFQ detail, negotiation and quote-creation screens with the extras their
 * lists send. The tests check what shows before any data loads: hidden menu actions, a back arrow,
 * a toast when the request fails, and the extras shown on the create-quote screen. awaitToast
 * waits on the latest Robolectric toast, so the toast is reset between screens in one test.
 */
package com.sybelix.listing.ui

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Quote and RFQ detail screens start through the app's graph with the extras their lists send. */
@RunWith(RobolectricTestRunner::class)
class QuoteRfqDetailScreensTest {

    /** Waits for the toast a screen shows when its request to the (unreachable) example host fails. */
    private fun awaitToast(): String? {
        // Returns the latest toast's text, or null if none had appeared when settle returned.
        settle { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun quoteDetailsHideTheirActionUntilTheQuoteLoads() {
        val received = startScreen(QuoteReceivedDetailsActivity::class.java) { putExtra("id", "q1") }.also { assertFalse(it.isFinishing) }
        // Reject stays hidden because this quote never loads.
        assertFalse(shadowOf(received).optionsMenu.findItem(R.id.action_reject_quote).isVisible)
        val sent = startScreen(QuoteSentDetailsActivity::class.java) { putExtra("id", "q1") }.also { assertFalse(it.isFinishing) }
        // Cancel on the sent quote is hidden for the same reason.
        assertFalse(shadowOf(sent).optionsMenu.findItem(R.id.action_cancel_quote).isVisible)
    }

    @Test
    fun cancelledQuoteAndRfqDetailsOpenWithABackArrow() {
        // Each screen starts with its id extra: quote screens take "id" and RFQ screens take
        // "RFQID".
        listOf(
            startScreen(QuoteCancelledDetailsActivity::class.java) { putExtra("id", "q1") },
            startScreen(RfqReceivedDetailsActivity::class.java) { putExtra("RFQID", "r1") },
            startScreen(RfqSentDetailsActivity::class.java) { putExtra("RFQID", "r1") },
            startScreen(RfqCancelledDetailsActivity::class.java) { putExtra("RFQID", "r1") },
        ).forEach {
            assertFalse(it.isFinishing)
            val bar = (it as AppCompatActivity).supportActionBar!!
            // The back arrow is present when the DISPLAY_HOME_AS_UP bit is set in the bar's
            // display options.
            assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        }
    }

    @Test
    fun negotiationScreensReportTheMissingConnection() {
        assertFalse(startScreen(QuoteNegotiationBuyerActivity::class.java) { putExtra("CATALOG_ID", "c1").putExtra("QUOTE_ID", "q1") }.isFinishing)
        assertEquals("No Internet Connection", awaitToast())
        // Without this reset, the second awaitToast would return the first screen's toast at once.
        ShadowToast.reset()
        // The seller's screen also needs RFQ_ID, besides the catalog and quote ids.
        assertFalse(startScreen(QuoteNegotiationSellerActivity::class.java) { putExtra("CATALOG_ID", "c1").putExtra("RFQ_ID", "r1").putExtra("QUOTE_ID", "q1") }.isFinishing)
        assertEquals("No Internet Connection", awaitToast())
    }

    @Test
    fun createQuoteShowsTheListingAndTheRfqItAnswers() {
        // The listing and the RFQ are passed as model objects in the extras, beside their plain
        // ids.
        val activity = startScreen(CreateQuoteActivity::class.java) { putExtra("QUOTE_TYPE", "Create Quote")
            .putExtra("DELIVERY_ADDRESS", "Pune")
            .putExtra("LISTING_DETAILS", BusinessListingDetails("l1", "120", "10", "Wheat", "Pune, Maharashtra", false))
            .putExtra("RFQ_DETAILS", RfqDetails("r1", "RFQ-1", "b1", "Wheat RFQ", "110", "50", "Active", false,
                "2026-01-01T00:00:00.000Z", emptyList(), "5", 110.0, 50.0, "kg"))
            .putExtra("LISTING_ID", "l1")
            .putExtra("CATALOG_ID", "c1")
            .putExtra("LISTING_BUSINESS_ID", "b2") }
        // The title is the QUOTE_TYPE extra as passed.
        assertEquals("Create Quote", activity.supportActionBar!!.title)
        // The product name comes from the listing extra and the RFQ name from the RFQ extra.
        assertEquals("Wheat", activity.binding.textProductName.text.toString())
        assertEquals("Wheat RFQ", activity.binding.textRfqName.text.toString())
    }
}
