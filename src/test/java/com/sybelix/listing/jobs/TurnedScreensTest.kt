package com.sybelix.listing.jobs

import android.app.Activity
import android.content.Intent
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import com.sybelix.common.ui.activities.settle
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Screens whose answer comes before their first frame (which builds the options menu), then the phone is turned: the
 * screen that replaces them shows their values again, and nothing throws meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class TurnedScreensTest {

    // The seller's sent quote.
    @org.junit.Test
    fun theSellersSentQuoteShowsItsValuesAndTheCancelItsStatusAllowsAfterATurn() {
        val deal = quotedDeal("Bansi Farms", "Indore", "Bansi wheat", "Dewas Traders", "Dewas")
        val store = com.sybelix.common.ui.activities.StandIn.backend.store
        // The buyer's own phone, logged in beside the app that the seller now takes over.
        val buyer = com.sybelix.common.ui.activities.loginOverHttp(store.get("users",
            store.get("businesses", deal.buyer.id).get("userId").asString).get("mobile").asString)
        deal.seller.open().drawerItem("My Quotes")
        val myQuotes = com.sybelix.common.ui.activities.startScreen(com.sybelix.listing.ui.myQuotes.MyQuotesActivity::class.java) {
            component = com.sybelix.common.ui.activities.awaitNextScreen().component }
        val sent = myQuotes.supportFragmentManager.fragments.filterIsInstance<com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment>()
            .single().binding.itemList
        /** The seller taps the quote on the Sent tab, its answer comes first, then the phone is turned from portrait. */
        fun shows(status: String, cancellable: Boolean) {
            settle { sent.shows("Bansi wheat") }
            sent.row("Bansi wheat").clickable().performClick()
            RuntimeEnvironment.setQualifiers("+port")
            val turned = turned<com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsActivity>(
                opened(com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsActivity::class.java)) { it.quoteId != null }
            val screen = turned.screen
            // turned() leaves the new screen undrawn (Robolectric's configurationChange does not make it visible), so its
            // options menu is never built: its first frame comes here, as ActivityController.visible() would bring it.
            org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector::class.java, screen)
                .run { setDecor(screen.window.decorView); makeVisible() }
            settle()
            org.junit.Assert.assertEquals(listOf("Bansi wheat", screen.getString(app.resources2.StringResources.id) + deal.quote, "₹ 2950",
                "40 quintal", status, com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText(store.get("quotes", deal.quote).get("createdAt").asString)),
                listOf(com.sybelix.listing.R.id.textListingProductName, com.sybelix.listing.R.id.textListingQuoteDetailsid,
                    com.sybelix.listing.R.id.textListingQuoteDetailsQuotedPrice, com.sybelix.listing.R.id.textListingQuoteDetailsQuotedQuantity,
                    com.sybelix.listing.R.id.textListingQuoteDetailsDeliveryStatus, com.sybelix.listing.R.id.textListingQuoteDetailsCreatedDate)
                    .map { screen.findViewById<android.widget.TextView>(it).text.toString() })
            org.junit.Assert.assertEquals(cancellable,
                org.robolectric.Shadows.shadowOf(screen).optionsMenu.findItem(com.sybelix.listing.R.id.action_cancel_quote).isVisible)
            org.junit.Assert.assertFalse(turned.printed, "Exception" in turned.printed)
            screen.finish()
        }
        shows("Sent", true)
        // The buyer counters from their phone: the quote reads Negotiating to the seller, who can no longer cancel it.
        com.sybelix.common.ui.activities.api("POST", "rfq/create/buyer_negosiation", buyer,
            mapOf("quoteId" to deal.quote, "attributes" to listOf(field("priceField", "2800"))))
        shows("Negotiating", false)
    }

    // The buyer's received quote.
    @org.junit.Test
    fun theBuyersCounteredQuoteShowsItsTermsAndNoRejectAfterATurn() {
        val deal = quotedDeal("Latur Agro", "Latur", "Bansi wheat", "Solapur Mills", "Solapur")
        val details = com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity::class.java
        val store = com.sybelix.common.ui.activities.StandIn.backend.store
        // My Quotes from the drawer, its Received tab, the quote's row: the details screen the app asks for.
        val tapped = {
            deal.buyer.main.drawerItem("My Quotes")
            val myQuotes = opened(com.sybelix.listing.ui.myQuotes.MyQuotesActivity::class.java)
            val quotes = com.sybelix.common.ui.activities.startScreen(com.sybelix.listing.ui.myQuotes.MyQuotesActivity::class.java) { component = myQuotes.component }
            quotes.findViewById<com.google.android.material.tabs.TabLayout>(com.sybelix.listing.R.id.tablayoutQuotes).getTabAt(1)!!.select()
            settle()
            val received = quotes.supportFragmentManager.fragments.filterIsInstance<com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment>().single().binding.itemList
            settle { received.shows("Bansi wheat") }
            received.row("Bansi wheat").clickable().performClick()
            opened(details)
        }
        // The buyer counters at 2800 with the quote's Negotiate: the quote is Negotiating.
        val quote = drawnScreen(details) { putExtras(tapped()) }.also { screen -> settle { screen.quoteDetailsObj != null } }
        quote.binding.buttonTwo.performClick()
        val asked = opened(com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity::class.java)
        val negotiate = com.sybelix.common.ui.activities.startScreen(com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity::class.java) { putExtras(asked) }
        settle { negotiate.viewModel.pendingEvents.isNotEmpty() }
        negotiate.viewModel.pendingEvents.filterNotNull().field("priceField").text = "2800"
        negotiate.binding.btnSubmit.performClick()
        settle { store.get("quotes", deal.quote).get("status").asString == "Negotiating" }

        val turned = turned(tapped()) { screen: com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity -> screen.quoteDetailsObj != null }
        val shown = with(turned.screen.binding) { listOf(labelEight, labelTwo, labelFourteen, labelTwelve, labelSixteen, labelSeven, labelThirteen).map { it.text.toString() } }
        org.junit.Assert.assertEquals(listOf("Negotiating", "7 " + turned.screen.getString(app.resources2.StringResources.days), "Bansi wheat", "₹ 2800",
            store.get("rfqs", deal.rfq).get("deliveryAddress").asString), shown.take(5))
        org.junit.Assert.assertTrue(shown.toString(), shown.drop(5).all { it.isNotBlank() })
        // The new screen's first frame builds its menu; configurationChange shows no window for it, so it is shown here as
        // ActivityController.visible() does. No Reject while negotiating.
        turned.screen.window.attributes.type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector::class.java, turned.screen)
            .run { setDecor(turned.screen.window.decorView); makeVisible() }
        val menu = { org.robolectric.Shadows.shadowOf(turned.screen).optionsMenu }
        settle { menu() != null }
        org.junit.Assert.assertFalse(menu().findItem(com.sybelix.listing.R.id.action_reject_quote).isVisible)
        org.junit.Assert.assertFalse(turned.printed, "Exception" in turned.printed)
    }

    // The buyer's sent RFQ.

    // The other screens whose view model hands on a channel's events.

}

/** A screen turned by [turned], with what was printed to the error stream from its start. */
class Turned<T : Activity>(val screen: T, val printed: String)

/**
 * Starts [intent]'s screen as the app does; its answer comes before its first frame until [loaded] holds, then it draws and
 * the phone is turned to landscape (the view model stays, the screen is made again). Returns the new screen once [loaded]
 * holds for it too, and what was printed to the error stream meanwhile.
 */
fun <T : Activity> turned(intent: Intent, loaded: (T) -> Boolean): Turned<T> {
    val err = System.err
    val printed = ByteArrayOutputStream()
    System.setErr(PrintStream(printed, true))
    try {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
            .create().start().postCreate(null).resume()
        settle { loaded(screen.get()) }
        screen.visible()
        settle()
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        settle { loaded(screen.get()) }
        return Turned(screen.get(), printed.toString())
    } finally {
        System.setErr(err)
        err.print(printed)
    }
}
