/*
 * Checks that detail screens, opened the way the app opens them, show the same values and menu
 * state after the phone turns from portrait to landscape, and that nothing printed to the error
 * stream mentions "Exception". Each test first uses the app's own navigation to get the Intent
 * that a list or drawer asks for. It hands that Intent to turned(), which builds the screen with
 * Robolectric and waits for its data before the first frame. turned() then rotates the screen,
 * waits again on the recreated instance and returns it with the error text captured by
 * printedWhile. The assertions then read views and options-menu items of the recreated screen
 * only.
 */
package com.sybelix.listing.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources2.StringResources
import backend.str
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.project.sybelix.jobs.businessOf
import com.project.sybelix.jobs.row
import com.project.sybelix.jobs.tab
import com.project.sybelix.R as ShellR
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.api
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.loginOverHttp
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.customerReviews.CustomerReviewsActivity
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import com.sybelix.listing.ui.myRFQ.MyRFQActivity
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment
import com.sybelix.listing.ui.quoteNegotiation.buyer.QuoteNegotiationBuyerActivity
import com.sybelix.listing.ui.quoteReceivrdDetails.QuoteReceivedDetailsActivity
import com.sybelix.listing.ui.quoteSentDetails.QuoteSentDetailsActivity
import com.sybelix.listing.ui.rfqSentDetails.RfqSentDetailsActivity
import com.sybelix.qc.openQc
import com.sybelix.qc.R as QcR
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.trading.jobs.TradingJobsTest
import com.sybelix.trading.R as TradingR
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import com.sybelix.trading.ui.myActivity.MyActivityFilterFragment
import com.sybelix.trading.ui.myActivity.MyActivityFragment
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.BuyerRequestMakePaymentFragment
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentActivity
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestFragment
import com.sybelix.trading.ui.tradeRequests.TradeRequestsActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.format.DateTimeFormatter
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Screens whose answer comes before their first frame (which builds the options menu), then the phone is turned: the
 * screen that replaces them shows their values again, and nothing throws meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class TurnedScreensTest {

    // The seller's sent quote.
    @Test
    fun theSellersSentQuoteShowsItsValuesAndTheCancelItsStatusAllowsAfterATurn() {
        val deal = quotedDeal("Bansi Farms", "Indore", "Bansi wheat", "Dewas Traders", "Dewas")
        val store = StandIn.backend.store
        // The buyer's own phone, logged in beside the app that the seller now takes over.
        val buyer = loginOverHttp(store.get("users", store.get("businesses", deal.buyer.id).get("userId").asString).get("mobile").asString)
        deal.seller.open().drawerItem("My Quotes")
        // The component comes from the screen that the drawer tap asked for, so My Quotes starts
        // as the app would start it.
        val myQuotes = startScreen(MyQuotesActivity::class.java) { component = awaitNextScreen().component }
        // single() fails the test if the activity holds no SentQuotesFragment or more than one.
        val sent = myQuotes.supportFragmentManager.fragments.filterIsInstance<SentQuotesFragment>().single().binding.itemList
        /** The seller taps the quote on the Sent tab, its answer comes first, then the phone is turned. */
        fun shows(status: String, cancellable: Boolean) {
            // The row must be drawn before row() can find it, so the list is left to settle until
            // the product appears.
            settle { sent.shows("Bansi wheat") }
            sent.row("Bansi wheat").clickable().performClick()
            // The screen counts as loaded once it has its quote id; turned() waits on this both
            // before the first frame and after the turn.
            val turned = turned<QuoteSentDetailsActivity>(opened(QuoteSentDetailsActivity::class.java)) { it.quoteId != null }
            val screen = turned.screen
            // Expected texts pair by position with the view ids below; the created date goes
            // through CommonUtils.toLocalTimeText on the stored createdAt, so the expectation
            // follows the test machine's zone.
            assertEquals(listOf("Bansi wheat", "ID: " + deal.quote, "₹ 2950", "40 quintal", status,
                CommonUtils.toLocalTimeText(store.get("quotes", deal.quote).get("createdAt").asString)),
                listOf(R.id.textListingProductName, R.id.textListingQuoteDetailsid, R.id.textListingQuoteDetailsQuotedPrice,
                    R.id.textListingQuoteDetailsQuotedQuantity, R.id.textListingQuoteDetailsDeliveryStatus, R.id.textListingQuoteDetailsCreatedDate)
                    .map { screen.findViewById<TextView>(it).text.toString() })
            // Cancel is read from the recreated screen's options menu; it must match the status,
            // visible for Sent and hidden for Negotiating.
            assertEquals(cancellable, shadowOf(screen).optionsMenu.findItem(R.id.action_cancel_quote).isVisible)
            // The captured text is also the failure message, so a failing run shows what was
            // printed.
            assertFalse(turned.printed, "Exception" in turned.printed)
            // Finishing this details screen before shows runs again means the next tap on the same
            // row opens a new one.
            screen.finish()
        }
        // The first pass runs before any counter, while the quote is still Sent.
        shows("Sent", true)
        // The buyer counters from their phone: the quote reads Negotiating to the seller, who can no longer cancel it.
        api("POST", "rfq/create/buyer_negosiation", buyer, mapOf("quoteId" to deal.quote, "attributes" to listOf(field("priceField", "2800"))))
        // The same row is tapped again after the counter; the recreated screen must now read
        // Negotiating and hide cancel.
        shows("Negotiating", false)
    }

    // The buyer's received quote.
    @Test
    fun theBuyersCounteredQuoteShowsItsTermsAndNoRejectAfterATurn() {
        val deal = quotedDeal("Latur Agro", "Latur", "Bansi wheat", "Solapur Mills", "Solapur")
        val details = QuoteReceivedDetailsActivity::class.java
        val store = StandIn.backend.store
        // My Quotes from the drawer, its Received tab, the quote's row: the details screen the app asks for.
        val tapped = {
            deal.buyer.main.drawerItem("My Quotes")
            val myQuotes = opened(MyQuotesActivity::class.java)
            val quotes = startScreen(MyQuotesActivity::class.java) { component = myQuotes.component }
            quotes.findViewById<TabLayout>(R.id.tablayoutQuotes).getTabAt(1)!!.select()
            settle()
            val received = quotes.supportFragmentManager.fragments.filterIsInstance<ReceivedQuotesFragment>().single().binding.itemList
            settle { received.shows("Bansi wheat") }
            received.row("Bansi wheat").clickable().performClick()
            opened(details)
        }
        // The buyer counters at 2800 with the quote's Negotiate: the quote is Negotiating.
        val quote = drawnScreen(details) { putExtras(tapped()) }.also { screen -> settle { screen.quoteDetailsObj != null } }
        // buttonTwo opens the buyer's negotiation screen, whose Intent is read back below and
        // reused as extras.
        quote.binding.buttonTwo.performClick()
        val asked = opened(QuoteNegotiationBuyerActivity::class.java)
        val negotiate = startScreen(QuoteNegotiationBuyerActivity::class.java) { putExtras(asked) }
        // The form can only be filled once the view model holds pending events to fill.
        settle { negotiate.viewModel.pendingEvents.isNotEmpty() }
        // Of those events, the one for priceField gets 2800, the counter price.
        negotiate.viewModel.pendingEvents.filterNotNull().field("priceField").text = "2800"
        negotiate.binding.btnSubmit.performClick()
        // Waiting for the stored quote to read Negotiating ensures that the second tapped() below
        // loads the countered quote.
        settle { store.get("quotes", deal.quote).get("status").asString == "Negotiating" }

        // tapped() runs again, going through the drawer, the Received tab and the row from the
        // start; the screen is loaded once quoteDetailsObj is set.
        val turned = turned(tapped()) { screen: QuoteReceivedDetailsActivity -> screen.quoteDetailsObj != null }
        // Labels are read in a fixed order: the first five are compared exactly and the last two
        // are only checked for content.
        val shown = with(turned.screen.binding) { listOf(labelEight, labelTwo, labelFourteen, labelTwelve, labelSixteen, labelSeven, labelThirteen).map { it.text.toString() } }
        // The delivery address is taken from the stored RFQ, so it always matches what the backend
        // holds.
        assertEquals(listOf("Negotiating", "7 " + turned.screen.getString(StringResources.days), "Bansi wheat", "₹ 2800",
            store.get("rfqs", deal.rfq).get("deliveryAddress").asString), shown.take(5))
        // The last two labels only need to be non-blank, and the whole list is the failure
        // message.
        assertTrue(shown.toString(), shown.drop(5).all { it.isNotBlank() })
        // No Reject while negotiating.
        assertFalse(shadowOf(turned.screen).optionsMenu.findItem(R.id.action_reject_quote).isVisible)
        assertFalse(turned.printed, "Exception" in turned.printed)
    }

    // The buyer's sent RFQ.
    @Test
    fun sentRfqShowsItsDetailsAndOffersCancelAfterATurn() {
        // A seller lists the product first so that the RFQ below has a listing to match.
        Side("Sangli Mills", "Sangli").list("Khapli wheat", "3200")
        val main = openListing("Pune Foods", "Pune").second
        val rfq = sendRfq(main, "Khapli wheat")
        // Both buttons on the latest dialog are clicked in this order, dialogButton first and then
        // skipButton.
        listOf(R.id.dialogButton, R.id.skipButton).forEach { ShadowDialog.getLatestDialog().findViewById<View>(it).performClick() }
        drain()
        // My RFQ from the drawer opens on its Sent tab; the RFQ's row opens its details.
        main.drawerItem("My RFQ")
        // My RFQ starts with the extras of the Intent the drawer asked for, which lands on its
        // Sent tab.
        val myRfq = startScreen(MyRFQActivity::class.java) { putExtras(opened(MyRFQActivity::class.java)) }
        val sent = myRfq.supportFragmentManager.fragments.filterIsInstance<SentRFQFragment>().single().binding.itemList
        settle { sent.shows("Khapli wheat") }
        sent.row("Khapli wheat").clickable().performClick()
        // The screen is loaded once the text "Sent" appears anywhere in its view tree.
        val turn = turned<RfqSentDetailsActivity>(opened(RfqSentDetailsActivity::class.java)) { "Sent" in it.window.decorView.texts() }
        val screen = turn.screen
        val toolbar = screen.findViewById<Toolbar>(R.id.rfq_sent_toolbar)
        val texts = screen.window.decorView.texts()
        val created = rfq.get("createdAt").asString
        // The expected date is the RFQ's createdAt instant shown in the machine's zone with the
        // dd-MM-yyyy hh:mm a pattern.
        val date = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a").format(Instant.parse(created).atZone(ZoneId.systemDefault()))
        val values = listOf("Khapli wheat", "ID: " + rfq.get("RFQUniqueId").asString,
            "₹ 3000", "40 quintal", "Sent", date, "Sangli Mills")
        // Filtering the expected values by presence and comparing with the full list requires
        // every value to be on screen; on failure, the missing ones are absent from the second
        // list.
        assertEquals(values, values.filter { it in texts })
        // The raw createdAt string must not appear, only its formatted form.
        assertFalse(created in texts)
        // A sent RFQ can be cancelled.
        assertTrue(toolbar.menu.findItem(R.id.cancel_reject_new).isVisible)
        assertFalse(turn.printed, "Exception" in turn.printed)
    }

    // The other screens whose view model hands on a channel's events.

    /** Every fragment this one shows, itself first. */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Nested fragments are searched through all(); singleOrNull gives null when no fragment of
     * type F is shown, or when more than one is.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F? = supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<F>().singleOrNull()

    /** What a dropdown offers. */
    private fun AutoCompleteTextView.offered() = adapter?.let { list -> (0 until list.count).map { list.getItem(it).toString() } }

    @Test
    fun manualQcShowsItsFormAgainAfterTheTurn() {
        // The report is changed before the reports tab opens, so the list loads it as pending
        // manual QC with an empty result array.
        val qc = openQc()
        // The owner's report from another phone, before its manual QC values came.
        qc.inspected("LOT-1").apply { addProperty("status", "Manual QC pending"); addProperty("isManualQcCompleted", false); add("manualQCResult", JsonArray()) }
        // Selecting the bottom nav item switches to the reports tab, which the next line waits
        // for.
        qc.main.binding.appbarMain.bottomNav.selectedItemId = QcR.id.nav_qc_reports
        settle { qc.shown() is QcReportsFragment }
        val list = (qc.shown() as QcReportsFragment).binding.recyclerViewReports as RecyclerView
        // The first row has to be bound before it can be clicked.
        settle { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The form is loaded once it holds two fields; the titles are then compared in that order.
        val turn = turned<ManualQCActivity>(opened(ManualQCActivity::class.java)) { it.binding.formContainer.childCount == 2 }
        assertEquals(listOf("Moisture", "Foreign Matter"), (0 until turn.screen.binding.formContainer.childCount)
            .map { turn.screen.binding.formContainer.getChildAt(it).findViewById<TextView>(QcR.id.title).text.toString() })
        assertFalse(turn.printed, "Exception" in turn.printed)
    }

    @Test
    fun customerReviewsShowTheRatingAgainAfterTheTurn() {
        // list() returns the listing id, which the review below is posted against.
        val sharbati = Side("Satara Grains", "Satara").list("Sharbati wheat", "2400")
        // Another buyer's rating, sent where the app sends it (from the host root).
        Side("Pune Mills", "Pune").call("POST", "../../api/businessListing/reviews", mapOf("businessListingId" to sharbati, "rating" to 4, "review" to "Clean grain"))
        // The reviews screen is loaded once its count reads "1 ratings", which needs the single
        // review posted above.
        val turn = turned<CustomerReviewsActivity>(customerReviews("Buyer Traders", "Mumbai", "Sharbati wheat")) { it.binding.countView.text == "1 ratings" }
        // With one rating of 4, the average shows as 4.0 out of 5.
        assertEquals(listOf("4.0 out of 5", "1 ratings"), listOf(turn.screen.binding.titleText.text.toString(), turn.screen.binding.countView.text.toString()))
        assertFalse(turn.printed, "Exception" in turn.printed)
    }

    @Test
    fun buyerRequestPaymentShowsItsAmountAgainAfterTheTurn(): Unit = with(TradingJobsTest()) {
        val main = sides("torneto", 20, "selloffer", 50).main
        val market = paddyMarket(main)
        settle()
        // Exactly one row of the sell list may name that seller; single() fails otherwise.
        rows(market.pagerAdapter.sellListFragment.requireView()).single { row -> texts(row).any { it.contains("Nashik Mills") } }.performClick()
        val offer = open(MarketSellOfferDetails::class.java)
        settle()
        offer.findViewById<View>(TradingR.id.btn_initiate_trade).performClick()
        settle()
        rows(offer.window.decorView).single().performClick()
        settle()
        offer.findViewById<View>(TradingR.id.btn_proceed).performClick()
        settle()
        // A required quantity of 20 is typed before execute, and the OK dialog then leads to the
        // success screen.
        type(offer, TradingR.id.input_required_quantity to "20")
        offer.findViewById<View>(TradingR.id.btn_execute).performClick()
        settle()
        dialogButton(TradingR.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        main.navigateToMenuItem(TradingR.id.tradeRequestsActivity)
        val requests = open(TradeRequestsActivity::class.java)
        // The second tab holds the requests this buyer sent.
        requests.binding.tabLayout.getTabAt(1)!!.view.performClick()
        settle()
        // The only sent request must show Insufficient EMD before it is tapped to open the payment
        // screen.
        rows(requests.shown<SendRequestFragment>()!!.requireView()).single().apply { shows(this, "Insufficient EMD") }.performClick()
        // The payment screen is loaded once the payment fragment's status label has text.
        val turn = turned<MakePaymentActivity>(opened(MakePaymentActivity::class.java)) { it.shown<BuyerRequestMakePaymentFragment>()!!.binding.statusLabel.text.isNotEmpty() }
        val payment = turn.screen.shown<BuyerRequestMakePaymentFragment>()!!.binding
        // Only the first line of the status label is compared, and the amount must be formatted
        // with two decimals.
        assertEquals(listOf("₹ 860.00", "State Bank of India"), listOf(payment.inputAmountToPay.text.toString(), payment.statusLabel.text.lines()[0]))
        assertFalse(turn.printed, "Exception" in turn.printed)
    }

    @Test
    fun myActivityFilterOffersItsListsAgainAfterTheTurn(): Unit = with(TradingJobsTest()) {
        paddy()
        val (_, main) = trader()
        // The sheet opens over My Activity once the trading screen shows, so that screen is turned here rather than by turned().
        val printed = printedWhile {
            // This screen is built here with the full setup lifecycle, so it is already drawn
            // before the sheet opens.
            val screen = Robolectric.buildActivity(TradingMainActivity::class.java, main.intent).setup()
            screen.get().navigateToMenuItem(TradingR.id.nav_trading_myActivity)
            settle()
            screen.get().shown<MyActivityFragment>()!!.binding.tabs.getTabAt(1)!!.view.performClick()
            settle()
            // The filter item opens the sheet through the toolbar menu, as a tap would.
            screen.get().binding.appbarMain.toolbar.menu.performIdentifierAction(TradingR.id.market_filter, 0)
            // Each list is null while the sheet, its binding or a dropdown adapter is missing, so
            // null !in lists() means both dropdowns are filled.
            val lists = { screen.get().shown<MyActivityFilterFragment>()?.binding.let { listOf(it?.autoCompleteOne?.offered(), it?.autoCompleteFour?.offered()) } }
            settle { null !in lists() }
            // Landscape qualifiers followed by configurationChange recreate the screen and its
            // sheet, so the second settle waits on the new sheet.
            RuntimeEnvironment.setQualifiers("+land")
            screen.configurationChange()
            settle { null !in lists() }
            // Both lists must hold exactly these entries, in this order.
            assertEquals(listOf(listOf("Chana", "Maize", "Paddy", "Soybean", "Wheat"), listOf("MAHARASHTRA", "TELANGANA")), lists())
        }
        assertFalse(printed, "Exception" in printed)
    }

    @Test
    fun myBusinessDetailsShowTheBusinessAgainAfterTheTurn() {
        // The signed-in user is not new and has a default business set, which the profile's
        // business list then shows.
        signIn { user -> user.addProperty("isNewUser", false); user.addProperty("defaultBusinessId", businessOf(user, "Sahyadri Grains").str("_id")) }
        drain()
        startScreen(LaunchpadActivity::class.java).tab(ShellR.id.nav_profile).requireView().findViewById<View>(ShellR.id.btn_businesses).performClick()
        val list = startScreen(MyBusinessesActivity::class.java) { putExtras(opened(MyBusinessesActivity::class.java)) }
        // row(0) is the first business in the list.
        list.findViewById<RecyclerView>(ShellR.id.recycler_view).row(0).performClick()
        // The details screen is loaded once the business name is filled.
        val turn = turned<MyBusinessesDetailsActivity>(opened(MyBusinessesDetailsActivity::class.java)) { it.findViewById<TextView>(ShellR.id.tv_business_name).text.isNotEmpty() }
        // The address is one string, with its parts joined by commas.
        assertEquals(listOf("Sahyadri Grains", "12 Market Road, Ward 4, Near the mandi, Pune, Maharashtra, 411001"),
            listOf(ShellR.id.tv_business_name, ShellR.id.tv_address).map { turn.screen.findViewById<TextView>(it).text.toString() })
        assertFalse(turn.printed, "Exception" in turn.printed)
    }

}

/** A screen turned by [turned], with what was printed to the error stream from its start. */
class Turned<T : Activity>(val screen: T, val printed: String)

/**
 * Starts [intent]'s screen as the app does, upright; its answer comes before its first frame until [loaded] holds, then it
 * draws and the phone is turned to landscape (the view model stays, the screen is made again). Returns the new screen once [loaded]
 * holds for it too, and what was printed to the error stream meanwhile.
 */
fun <T : Activity> turned(intent: Intent, loaded: (T) -> Boolean): Turned<T> {
    /**
     * lateinit because the controller is assigned inside the printedWhile block and read after it.
     */
    lateinit var screen: ActivityController<T>
    val printed = printedWhile {
        // Portrait is set first, so the later switch to landscape is a real configuration change.
        RuntimeEnvironment.setQualifiers("+port")
        // The class is looked up from the Intent's component, so the Intent must name its
        // component; the cast is unchecked, so a wrong T fails only where the screen is used.
        @Suppress("UNCHECKED_CAST")
        screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
            .create().start().postCreate(null).resume()
        // The lifecycle has stopped at resume without visible(), so the data arrives before the
        // first frame and its options menu.
        settle { loaded(screen.get()) }
        // visible() gives the first frame, which builds the options menu with the loaded data.
        screen.visible()
        settle()
        RuntimeEnvironment.setQualifiers("+land")
        // configurationChange recreates the activity for the landscape qualifiers, while its view
        // model stays.
        screen.configurationChange()
        // The new screen's first frame (its options menu) comes once it is shown.
        screen.visible()
        // loaded is checked against the recreated instance.
        settle { loaded(screen.get()) }
    }
    /**
     * screen.get() returns the recreated activity, not the one first built.
     */
    return Turned(screen.get(), printed)
}

/** Runs [block] and returns what it printed to the error stream, which still gets it too. */
fun printedWhile(block: () -> Unit): String {
    // The original stream is kept so it can be restored afterwards.
    val err = System.err
    val printed = ByteArrayOutputStream()
    // Auto-flush is on, so each write reaches the buffer as soon as it is printed.
    System.setErr(PrintStream(printed, true))
    try {
        block()
    } finally {
        System.setErr(err)
        err.print(printed)
    }
    return printed.toString()
}
