package com.sybelix.listing.jobs

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.str
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.bulletinBoard.BulletinBoardFragment
import com.sybelix.listing.ui.bulletinBoard.quotes.QuotesFragment
import com.sybelix.listing.ui.bulletinBoard.rfq.RFQFragment
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.location.ChooseLocationActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bulletin board's filters, from the launchpad against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BulletinFilterJobTest {

    /**
     * Two businesses, each with a listing, send each other an RFQ: Parbhani asks for Wardha's wheat, Wardha for
     * Parbhani's rice (in the Rice catalogue), at [prices]; with [quoted] each answers the other's RFQ with a quote at its price.
     */
    private fun twoRfqs(quoted: Boolean = false, prices: List<String> = listOf("2600", "2600")) {
        val wardha = Side("Wardha Mills", "Wardha")
        val parbhani = Side("Parbhani Agro", "Parbhani")
        val asks = listOf(parbhani to wardha.list("Lokwan wheat", "2400"), wardha to parbhani.list("Indrayani rice", "4200"))
        val rfqs = asks.zip(prices).map { (ask, price) -> val (buyer, listing) = ask
            buyer.call("POST", "rfq/create", mapOf("bussinessListingId" to listing, "createdBusinessId" to buyer.id,
                "catalogId" to if (buyer == wardha) RICE else WHEAT, "attributes" to listOf(field("qtyField", "25"), field("priceField", price))),
            ).getAsJsonObject("data").str("_id")!!
        }
        if (quoted) listOf(wardha to parbhani, parbhani to wardha).zip(rfqs).zip(prices).forEach { (deal, price) -> val (sides, rfq) = deal
            sides.first.call("POST", "quote/create", mapOf("rfqId" to rfq, "createdByBusinessId" to sides.first.id, "forBusinessId" to sides.second.id,
                "attributes" to listOf(field("qtyField", "25"), field("priceField", price))))
        }
    }

    /** Opens the catalogue list [host] asked for, ticks [name] and confirms it, handing the list's answer back to [host]. */
    internal fun pickCatalogue(host: Activity, name: String) {
        val asked = opened(CatalogueListActivity::class.java)
        val screen = startScreen(CatalogueListActivity::class.java) { putExtras(asked) }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_catalogue_list)
        settle { list.shows(name) }
        list.row(name).performClick()
        assertTrue(list.row(name).findViewById<ImageView>(R.id.imgCommoditySelect).run { isShown && drawable != null })
        screen.findViewById<View>(R.id.btn_catalogue_to_rfq).performClick()
        shadowOf(host).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun board(main: ListingMainActivity): BulletinBoardFragment {
        main.drawerItem("Bulletin Board")
        return main.current() as BulletinBoardFragment
    }

    internal fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The board list's RFQ or quote names. */
    private fun names(list: RecyclerView) = list.rows().flatMap { it.itemView.texts() }.filter { it.endsWith("wheat") || it.endsWith("rice") }

    /** Taps a tab's filter [icon] and waits for its sheet. */
    internal fun openSheet(icon: View) {
        icon.performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** The board's Quotes tab, selected. */
    private fun quotesTab(board: BulletinBoardFragment): QuotesFragment {
        board.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        return board.childFragmentManager.fragments.filterIsInstance<QuotesFragment>().single()
    }

    /** What the open filter sheet's catalogue and location buttons read. */
    private fun shown() = listOf(R.id.btn_commodity, R.id.btn_location).map { sheet().findViewById<TextView>(it).text.toString() }

    @Test
    fun theRfqFilterPicksACatalogueThenACityEachNarrowingTheBoardAndShownOnTheSheet() {
        twoRfqs()
        val (_, main) = openListing("Thane Foods", "Thane")
        val rfqTab = board(main).childFragmentManager.fragments.filterIsInstance<RFQFragment>().single()
        val listed = { names(rfqTab.binding.rvRfq) }
        settle { listed().size == 2 }
        assertEquals(setOf("Lokwan wheat", "Indrayani rice"), listed().toSet())

        openSheet(rfqTab.binding.ivFilterBulletinboard)
        sheet().findViewById<View>(R.id.btn_commodity).performClick()
        pickCatalogue(main, "Rice")
        settle { listed() == listOf("Indrayani rice") }
        assertEquals(listOf("Indrayani rice"), listed())
        assertEquals(listOf("Rice", main.getString(R.string.choose_location)), shown())

        // Cleared, then the city: Wardha's RFQ left alone on the board.
        sheet().findViewById<View>(R.id.btn_clear_filter).performClick()
        settle { listed().size == 2 }
        sheet().findViewById<View>(R.id.btn_location).performClick()
        ListingJobsTest().pick(main, ChooseLocationActivity::class.java, R.id.recyclerLocation, "Parbhani")
        settle { listed() == listOf("Lokwan wheat") }
        assertEquals(listOf("Lokwan wheat"), listed())
        assertEquals(listOf(main.getString(R.string.choose_catalogue_directory), "Parbhani"), shown())
    }

    @Test
    fun theQuotesTabFilterOpensFromItsIconAndAPickedCommodityFiltersTheQuotes() {
        twoRfqs(quoted = true)
        val (_, main) = openListing("Thane Foods", "Thane")
        val board = board(main)
        val quotesTab = quotesTab(board)
        val listed = { names(quotesTab.binding.rvRfq) }
        settle { listed().size == 2 }

        openSheet(quotesTab.binding.imageView4)
        sheet().findViewById<View>(R.id.btn_commodity).performClick()
        pickCatalogue(main, "Rice")
        settle { listed() == listOf("Indrayani rice") }
        assertEquals(listOf("Indrayani rice"), listed())
        assertEquals("Rice", shown().first())
        sheet().findViewById<ImageView>(R.id.close_iv).run { assertTrue(isShown && drawable != null); performClick() }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The sheet's price chips (bands of the top price) read from the prices on the board, and one narrows it. */
    private fun priceChips(list: RecyclerView, filter: View) {
        val listed = { names(list) }
        settle { listed().size == 2 }
        openSheet(filter)
        assertEquals(listOf("Under ₹2100", "Between ₹2100 and ₹3150", "Over ₹3150"),
            listOf(R.id.chip5, R.id.chip6, R.id.chip7).map { sheet().findViewById<TextView>(it).text.toString() })
        sheet().findViewById<View>(R.id.chip6).performClick()
        sheet().findViewById<View>(R.id.btn_search_bulletin).performClick()
        settle { listed() == listOf("Lokwan wheat") }
        assertEquals(listOf("Lokwan wheat"), listed())
    }

    /** With RFQs and quotes at [prices], [job] on the board's RFQ tab (list, filter icon), then [after] there, then both on its Quotes tab. */
    private fun bothTabs(prices: List<String>, job: (RecyclerView, View) -> Unit, after: (View) -> Unit = {}) {
        twoRfqs(quoted = true, prices = prices)
        val (_, main) = openListing("Thane Foods", "Thane")
        val board = board(main)
        val rfqTab = board.childFragmentManager.fragments.filterIsInstance<RFQFragment>().single()
        job(rfqTab.binding.rvRfq, rfqTab.binding.ivFilterBulletinboard)
        after(rfqTab.binding.ivFilterBulletinboard)

        val quotesTab = quotesTab(board)
        job(quotesTab.binding.rvRfq, quotesTab.binding.imageView4)
        after(quotesTab.binding.imageView4)
    }

    @Test
    fun thePriceChipsOfTheRfqAndQuotesSheetsReadFromWhatTheBoardLists() = bothTabs(listOf("2800", "4200"), ::priceChips)

    /** "Price high to low" + Show result lists the dearer wheat before the newer rice. */
    private fun sortChips(list: RecyclerView, filter: View) {
        val listed = { names(list) }
        settle { listed() == listOf("Indrayani rice", "Lokwan wheat") }
        openSheet(filter)
        sheet().findViewById<View>(R.id.chip10).performClick()
        sheet().findViewById<View>(R.id.btn_search_bulletin).performClick()
        settle { listed() == listOf("Lokwan wheat", "Indrayani rice") }
        assertEquals(listOf("Lokwan wheat", "Indrayani rice"), listed())
    }

    @Test
    fun theSortChipsOfTheRfqAndQuotesSheetsOrderTheBoard() = bothTabs(listOf("4200", "2800"), ::sortChips) { filter ->
        // Cleared: "Newest first" is the chip shown picked again.
        openSheet(filter)
        sheet().findViewById<View>(R.id.btn_clear_filter).performClick()
        assertEquals(listOf(true, false), listOf(R.id.chip8, R.id.chip10).map { sheet().findViewById<Chip>(it).isChecked })
        sheet().findViewById<View>(R.id.close_iv).performClick()
    }
}

/** The stand-in seed's Rice catalogue. */
internal const val RICE = "5f1a00000000000000000002"
