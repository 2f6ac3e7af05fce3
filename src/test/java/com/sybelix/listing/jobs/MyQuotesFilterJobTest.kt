package com.sybelix.listing.jobs

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.sybelix.common.ui.activities.appToken
import com.sybelix.common.ui.activities.awaitNextScreen
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesFragment
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My quotes' filter on its three tabs, from the launchpad against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyQuotesFilterJobTest {

    private val board = BulletinFilterJobTest()

    /**
     * [tab] of [myQuotes] lists [both]; its filter's [pick] and Show result leave [left] alone, Clear brings both back
     * and the sheet's close shows its picture and closes the sheet.
     */
    private fun narrows(myQuotes: MyQuotesActivity, tab: Int, shown: Class<out Fragment>, both: List<String>, left: String, pick: () -> Unit) {
        myQuotes.findViewById<TabLayout>(R.id.tablayoutQuotes).getTabAt(tab)!!.select()
        settle()
        val view = myQuotes.supportFragmentManager.fragments.single { shown.isInstance(it) }.requireView()
        val list = view.findViewById<RecyclerView>(R.id.search_results_item_list)
        val listed = { both.filter { list.shows(it) } }
        settle { listed() == both }
        assertEquals(both, listed())

        board.openSheet(view.findViewById(R.id.search_results_avatar_image))
        pick()
        board.sheet().findViewById<View>(R.id.btn_result).performClick()
        settle { listed() == listOf(left) }
        assertEquals(listOf(left), listed())

        board.openSheet(view.findViewById(R.id.search_results_avatar_image))
        board.sheet().findViewById<View>(R.id.btn_clear_filter).performClick()
        settle { listed() == both }
        assertEquals(both, listed())
        board.sheet().findViewById<ImageView>(R.id.dialog_Close).run { assertTrue(isShown && drawable != null); performClick() }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun eachTabsFilterOpensACommodityOrPriceLeavesOneQuoteOutAndClearBringsBothBack() {
        val (me, main) = openListing("Thane Foods", "Thane") { it.addProperty("isAadhaarVerified", true) }
        activePlan(me)
        val miller = Side("Wardha Mills", "Wardha")

        // Received: I ask for the miller's wheat and rice from the marketplace; the miller quotes 2400 and 4000.
        val theirs = listOf("Lokwan wheat" to "2400", "Kolam rice" to "4000").onEach { (product, price) -> miller.list(product, price) }
        theirs.forEach { (product, price) ->
            val rfq = sendRfq(main, product).str("_id")!!
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButton).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.skipButton).performClick()
            drain()
            miller.call("POST", "quote/create", mapOf("rfqId" to rfq, "createdByBusinessId" to miller.id, "forBusinessId" to me,
                "attributes" to listOf(field("qtyField", "25"), field("priceField", price))))
        }

        // Sent: the miller asks for my wheat and my rice (in the Rice catalogue); I quote both from My RFQ.
        val asked = listOf("Sharbati wheat" to WHEAT, "Basmati rice" to RICE).map { (product, catalogue) ->
            val rfq = miller.call("POST", "rfq/create", mapOf("bussinessListingId" to list(appToken(), me, product, "3200"),
                "createdBusinessId" to miller.id, "catalogId" to catalogue, "attributes" to listOf(field("qtyField", "25"), field("priceField", "3000"))),
            ).getAsJsonObject("data").str("_id")!!
            val details = receivedRfq(main, product)
            details.binding.secondaryButton.performClick()
            sendQuote(rfq, details)
            rfq
        }

        main.drawerItem("My Quotes")
        val myQuotes = startScreen(MyQuotesActivity::class.java) { component = awaitNextScreen().component }
        val rice = { board.sheet().findViewById<View>(R.id.btn_commodity).performClick(); board.pickCatalogue(myQuotes, "Rice") }
        narrows(myQuotes, 0, SentQuotesFragment::class.java, listOf("Sharbati wheat", "Basmati rice"), "Basmati rice", rice)
        // The top price is 4000: over 3000 leaves the 2400 quote out.
        narrows(myQuotes, 1, ReceivedQuotesFragment::class.java, listOf("Lokwan wheat", "Kolam rice"), "Kolam rice") {
            // A tap on the ticked sort chip leaves it ticked, so Show result has a sort to read.
            board.sheet().findViewById<Chip>(R.id.chipNewest).run { performClick(); assertTrue(isChecked) }
            board.sheet().findViewById<View>(R.id.chipPriceOver).performClick()
        }
        // The miller cancels both its RFQs, and with them my quotes.
        asked.forEach { miller.call("GET", "rfq/cancel_rfq/$it?status=Cancelled") }
        narrows(myQuotes, 2, CancelledQuotesFragment::class.java, listOf("Sharbati wheat", "Basmati rice"), "Basmati rice", rice)
    }
}
