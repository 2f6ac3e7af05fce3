package com.sybelix.listing.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test fun quoteReceived() { start(QuoteReceivedDetailsActivity::class.java, "id" to "q1") }
    @Test fun quoteSent() { start(QuoteSentDetailsActivity::class.java, "id" to "q1") }
    @Test fun quoteCancelled() { start(QuoteCancelledDetailsActivity::class.java, "id" to "q1") }
    @Test fun rfqReceived() { start(RfqReceivedDetailsActivity::class.java, "RFQID" to "r1") }
    @Test fun rfqSent() { start(RfqSentDetailsActivity::class.java, "RFQID" to "r1") }
    @Test fun rfqCancelled() { start(RfqCancelledDetailsActivity::class.java, "RFQID" to "r1") }
    @Test fun negotiationBuyer() { start(QuoteNegotiationBuyerActivity::class.java, "CATALOG_ID" to "c1", "QUOTE_ID" to "q1") }
    @Test fun negotiationSeller() { start(QuoteNegotiationSellerActivity::class.java, "CATALOG_ID" to "c1", "RFQ_ID" to "r1", "QUOTE_ID" to "q1") }

    @Test fun createQuote() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateQuoteActivity::class.java)
            .putExtra("QUOTE_TYPE", "Create Quote")
            .putExtra("LISTING_DETAILS", BusinessListingDetails("l1", "120", "10", "Wheat", "Pune, Maharashtra", false))
            .putExtra("RFQ_DETAILS", RfqDetails("r1", "RFQ-1", "b1", "Wheat RFQ", "110", "50", "Active", false,
                "2026-01-01T00:00:00.000Z", emptyList(), "5", 110.0, 50.0, "kg"))
            .putExtra("DELIVERY_ADDRESS", "Pune")
            .putExtra("LISTING_ID", "l1")
            .putExtra("CATALOG_ID", "c1")
            .putExtra("LISTING_BUSINESS_ID", "b2")
        val activity = Robolectric.buildActivity(CreateQuoteActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }
}
