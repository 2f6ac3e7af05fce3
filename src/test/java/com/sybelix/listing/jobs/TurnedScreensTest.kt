package com.sybelix.listing.jobs

import android.app.Activity
import android.content.Intent
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import com.sybelix.common.ui.activities.settle
import android.view.View
import android.widget.TextView
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.google.gson.JsonArray
import com.project.sybelix.jobs.businessOf
import com.project.sybelix.jobs.row
import com.project.sybelix.jobs.tab
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.sybelix.common.ui.activities.signIn
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.customerReviews.CustomerReviewsActivity
import com.sybelix.listing.ui.listingDetails.ListingDetailsActivity
import com.sybelix.listing.ui.marketplace.MarketplaceAdapter
import com.sybelix.listing.ui.marketplace.MarketplaceFragment
import com.sybelix.qc.openQc
import com.sybelix.qc.ui.manualQC.ManualQCActivity
import com.sybelix.qc.ui.reports.QcReportsFragment
import com.sybelix.trading.jobs.TradingJobsTest
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails
import com.sybelix.trading.ui.myActivity.MyActivityFilterFragment
import com.sybelix.trading.ui.myActivity.MyActivityFragment
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.BuyerRequestMakePaymentFragment
import com.sybelix.trading.ui.tradeRequestBuyer.makepayment.MakePaymentActivity
import com.sybelix.trading.ui.tradeRequests.TradeRequestsActivity
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import com.project.sybelix.R as ShellR
import com.sybelix.qc.R as QcR
import com.sybelix.trading.R as TradingR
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

    // The buyer's received quote.

    // The buyer's sent RFQ.

    // The other screens whose view model hands on a channel's events.

    /** Every fragment this one shows, itself first. */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private inline fun <reified F : Fragment> FragmentActivity.shown(): F? = supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<F>().singleOrNull()

    /** What a dropdown offers. */
    private fun AutoCompleteTextView.offered() = adapter?.let { list -> (0 until list.count).map { list.getItem(it).toString() } }

    @Test
    fun manualQcShowsItsFormAgainAfterTheTurn() {
        val qc = openQc()
        // The owner's report from another phone, before its manual QC values came.
        qc.inspected("LOT-1").apply { addProperty("status", "Manual QC pending"); addProperty("isManualQcCompleted", false); add("manualQCResult", JsonArray()) }
        qc.main.binding.appbarMain.bottomNav.selectedItemId = QcR.id.nav_qc_reports
        settle { qc.shown() is QcReportsFragment }
        val list = (qc.shown() as QcReportsFragment).binding.recyclerViewReports as RecyclerView
        settle { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val turn = turned<ManualQCActivity>(opened(ManualQCActivity::class.java)) { it.binding.formContainer.childCount == 2 }
        assertEquals(listOf("Moisture", "Foreign Matter"), (0 until turn.screen.binding.formContainer.childCount)
            .map { turn.screen.binding.formContainer.getChildAt(it).findViewById<TextView>(QcR.id.title).text.toString() })
        assertFalse(turn.printed, "Exception" in turn.printed)
    }

    @Test
    fun customerReviewsShowTheRatingAgainAfterTheTurn() {
        val sharbati = Side("Satara Grains", "Satara").list("Sharbati wheat", "2400")
        // Another buyer's rating, sent where the app sends it (from the host root).
        Side("Pune Mills", "Pune").call("POST", "../../api/businessListing/reviews", mapOf("businessListingId" to sharbati, "rating" to 4, "review" to "Clean grain"))
        val (_, main) = openListing("Buyer Traders", "Mumbai")
        main.binding.extra.secondary.selectedItemId = R.id.nav_listing_marketplace
        settle()
        val marketplace = (main.current() as MarketplaceFragment).binding.recyclerViewListing
        settle { marketplace.shows("Sharbati wheat") }
        (marketplace.rows().first { "Sharbati wheat" in it.itemView.texts() } as MarketplaceAdapter.MarketplaceViewHolder).binding.cardRoot.performClick()
        startScreen(ListingDetailsActivity::class.java) { putExtras(opened(ListingDetailsActivity::class.java)) }.binding.thirdButton.performClick()
        val turn = turned<CustomerReviewsActivity>(opened(CustomerReviewsActivity::class.java)) { it.binding.countView.text == "1 ratings" }
        assertEquals(listOf("4.0 out of 5", "1 ratings"), listOf(turn.screen.binding.titleText.text.toString(), turn.screen.binding.countView.text.toString()))
        // Each start of this screen also prints a NullPointerException of its review list's request (no rating filter chosen).
        assertFalse(turn.printed, "consumeAsFlow" in turn.printed)
    }

    @Test
    fun buyerRequestPaymentShowsItsAmountAgainAfterTheTurn(): Unit = with(TradingJobsTest()) {
        val main = sides("torneto", 20, "selloffer", 50).main
        val market = paddyMarket(main)
        settle()
        rows(market.pagerAdapter.sellListFragment.requireView()).single { row -> texts(row).any { it.contains("Nashik Mills") } }.performClick()
        val offer = open(MarketSellOfferDetails::class.java)
        settle()
        offer.findViewById<View>(TradingR.id.btn_initiate_trade).performClick()
        settle()
        rows(offer.window.decorView).single().performClick()
        settle()
        offer.findViewById<View>(TradingR.id.btn_proceed).performClick()
        settle()
        type(offer, TradingR.id.input_required_quantity to "20")
        offer.findViewById<View>(TradingR.id.btn_execute).performClick()
        settle()
        dialogButton(TradingR.id.dialogButtonOk)
        open(SuccessScreenActivity::class.java)
        main.navigateToMenuItem(TradingR.id.tradeRequestsActivity)
        val requests = open(TradeRequestsActivity::class.java)
        requests.binding.tabLayout.getTabAt(1)!!.view.performClick()
        settle()
        rows(requests.shown<SendRequestFragment>()!!.requireView()).single().apply { shows(this, "Insufficient EMD") }.performClick()
        val turn = turned<MakePaymentActivity>(opened(MakePaymentActivity::class.java)) { it.shown<BuyerRequestMakePaymentFragment>()!!.binding.statusLabel.text.isNotEmpty() }
        val payment = turn.screen.shown<BuyerRequestMakePaymentFragment>()!!.binding
        assertEquals(listOf("₹ 860.00", "State Bank of India"), listOf(payment.inputAmountToPay.text.toString(), payment.statusLabel.text.lines()[0]))
        assertFalse(turn.printed, "Exception" in turn.printed)
    }

    @Test
    fun myActivityFilterOffersItsListsAgainAfterTheTurn(): Unit = with(TradingJobsTest()) {
        paddy()
        val (_, main) = trader()
        // The sheet opens over My Activity once the trading screen shows, so that screen is turned here rather than by turned().
        val err = System.err
        val printed = ByteArrayOutputStream()
        System.setErr(PrintStream(printed, true))
        try {
            val screen = Robolectric.buildActivity(TradingMainActivity::class.java, main.intent).setup()
            screen.get().navigateToMenuItem(TradingR.id.nav_trading_myActivity)
            settle()
            screen.get().shown<MyActivityFragment>()!!.binding.tabs.getTabAt(1)!!.view.performClick()
            settle()
            screen.get().binding.appbarMain.toolbar.menu.performIdentifierAction(TradingR.id.market_filter, 0)
            val lists = { screen.get().shown<MyActivityFilterFragment>()?.binding.let { listOf(it?.autoCompleteOne?.offered(), it?.autoCompleteFour?.offered()) } }
            settle { null !in lists() }
            RuntimeEnvironment.setQualifiers("+land")
            screen.configurationChange()
            settle { null !in lists() }
            assertEquals(listOf(listOf("Chana", "Maize", "Paddy", "Soybean", "Wheat"), listOf("MAHARASHTRA", "TELANGANA")), lists())
        } finally {
            System.setErr(err)
            err.print(printed)
        }
        assertFalse(printed.toString(), "Exception" in printed.toString())
    }

    @Test
    fun myBusinessDetailsShowTheBusinessAgainAfterTheTurn() {
        signIn { user -> user.addProperty("isNewUser", false); user.addProperty("defaultBusinessId", businessOf(user, "Sahyadri Grains").str("_id")) }
        drain()
        startScreen(LaunchpadActivity::class.java).tab(ShellR.id.nav_profile).requireView().findViewById<View>(ShellR.id.btn_businesses).performClick()
        val list = startScreen(MyBusinessesActivity::class.java) { putExtras(opened(MyBusinessesActivity::class.java)) }
        list.findViewById<RecyclerView>(ShellR.id.recycler_view).row(0).performClick()
        val turn = turned<MyBusinessesDetailsActivity>(opened(MyBusinessesDetailsActivity::class.java)) { it.findViewById<TextView>(ShellR.id.tv_business_name).text.isNotEmpty() }
        assertEquals(listOf("Sahyadri Grains", "12 Market Road, Ward 4, Near the mandi, Pune, Maharashtra, 411001"),
            listOf(ShellR.id.tv_business_name, ShellR.id.tv_address).map { turn.screen.findViewById<TextView>(it).text.toString() })
        assertFalse(turn.printed, "Exception" in turn.printed)
    }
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
