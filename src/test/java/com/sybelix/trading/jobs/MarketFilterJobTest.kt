package com.sybelix.trading.jobs

import android.view.View
import androidx.fragment.app.Fragment
import backend.str
import com.google.android.material.textfield.TextInputLayout
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.R
import com.sybelix.trading.ui.buySell.BuySellActivity
import com.sybelix.trading.ui.buySell.BuySellFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The commodity market's filter, from the launcher: a state's markets offered, Show result narrows the market, Clear clears, Close closes; the variants and sort options offered and applied. */
@RunWith(RobolectricTestRunner::class)
class MarketFilterJobTest {

    /** Opens the filter from the market's menu: the sheet the sell list shows. */
    private fun filter(market: android.app.Activity, list: Fragment): BuySellFilterFragment {
        // The menu action is performed through the shadow's options menu. settle then lets the
        // sheet attach before it is looked up.
        shadowOf(market).optionsMenu.performIdentifierAction(R.id.market_filter, 0)
        settle()
        // The sheet is a child of the sell list fragment under the tag OfferList. The cast fails
        // the test if another fragment holds that tag.
        return list.childFragmentManager.findFragmentByTag("OfferList") as BuySellFilterFragment
    }

    /** Taps [item] in the dropdown list the field opened; returns what the list offered. */
    private fun choose(item: String): List<Any> {
        // This reads the popup opened most recently, so choose must follow the end icon click that
        // opened that dropdown.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
        val offered = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        val index = offered.indexOf(item)
        // The click goes through the ListView, so the adapter's item click listener runs as it
        // would for a tap. The item must be among those offered.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        settle()
        // The whole offered list is returned, taken before the tap, so callers can also check the
        // options and their order.
        return offered
    }

    /**
     * The shown check matters because performClick works on a hidden view too. Without it, a
     * hidden dropdown icon would pass unnoticed.
     */
    private fun endIcon(field: View) = field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).apply { assertTrue(isShown) }

    /** The end icon of the field layout that holds [input]. */
    private fun endIconOf(input: View) = endIcon(generateSequence(input) { it.parent as? View }.first { it is TextInputLayout })

    /** Paddy's market with the other trader's offers of two variants at two prices: Sona Masuri at 2250, then Basmati at 2200. */
    private fun TradingJobsTest.twoVariantMarket(): Pair<BuySellActivity, Fragment> {
        val sona = paddy()
        val basmati = variant("Basmati")
        // Basmati is added to the stored commodity's variant array, so the filter's variant list
        // can offer both variants.
        store.get("commodities", sona.str("commodityId")).getAsJsonArray("commodityVariantDetail").add(basmati)
        val (_, main) = trader()
        val (token, other) = otherTrader()
        lead(token, other, "selloffer", sona, 30, 2250.0)
        // The copy gets Paddy's commodity id and name, so the Basmati lead is listed in the Paddy
        // market.
        lead(token, other, "selloffer", basmati.deepCopy().apply { addProperty("commodityId", sona.str("commodityId")); addProperty("commodityname", "Paddy") }, 20, 2200.0)
        val market = paddyMarket(main)
        settle()
        return market to market.pagerAdapter.sellListFragment
    }

    /** The offers the market lists: each row's variant and price. */
    private fun TradingJobsTest.offers(list: Fragment) = rows(list.requireView()).map { row ->
        texts(row).single { it.startsWith("Paddy - ") }.trim() + " " + texts(row).single { it.endsWith("/ Quintal") }
    }

    @Test
    fun theVariantListOffersTheCommoditysVariantsAndPickingOneLeavesTheOtherOut(): Unit = with(TradingJobsTest()) {
        val (market, list) = twoVariantMarket()
        // Unfiltered, both leads are listed, Basmati first.
        assertEquals(listOf("Paddy - Basmati ₹ 2200.0 / Quintal", "Paddy - Sona Masuri ₹ 2250.0 / Quintal"), offers(list))

        val sheet = filter(market, list)
        endIconOf(sheet.binding.inputVariant).performClick()
        // The variants are offered in the stored array's order: Sona Masuri, then Basmati appended
        // after it.
        assertEquals(listOf("Sona Masuri", "Basmati"), choose("Basmati"))
        // Clicking binding.view applies the choices. settle lets the list reload.
        sheet.binding.view.performClick()
        settle()
        assertEquals(listOf("Paddy - Basmati ₹ 2200.0 / Quintal"), offers(list))
        // The sheet must keep the chosen variant's id, which is the one the stored Basmati lead
        // carries.
        assertEquals(store.where("tradeLeads") { it.str("commodityVariantname") == "Basmati" }.single().str("commodityVariantId"), sheet.selectedVariant)
    }

    @Test
    fun sortByOffersItsOptionsAndHighToLowOrdersTheOffersByPrice(): Unit = with(TradingJobsTest()) {
        val (market, list) = twoVariantMarket()
        val sheet = filter(market, list)
        endIconOf(sheet.binding.inputSortBy).performClick()
        // Three sort options are expected, in this order.
        assertEquals(listOf("Newest", "Price : Low to High", "Price : High to Low"), choose("Price : High to Low"))
        sheet.binding.view.performClick()
        settle()
        // High to Low puts 2250 above 2200, the reverse of the unfiltered order.
        assertEquals(listOf("Paddy - Sona Masuri ₹ 2250.0 / Quintal", "Paddy - Basmati ₹ 2200.0 / Quintal"), offers(list))
    }

    @Test
    fun aStatesMarketNarrowsTheCommodityMarketClearShowsAllAgainAndCloseCloses(): Unit = with(TradingJobsTest()) {
        val variant = paddy()
        val (_, main) = trader()
        val (token, other) = otherTrader()
        lead(token, other, "selloffer", variant, 30, 2200.0)
        // The second lead moves to Hyderabad, TELANGANA, with Bowenpally as its market. The two
        // leads now differ by state and market.
        StandIn.backend.store.get("tradeLeads", lead(token, other, "selloffer", variant, 20, 2250.0)).apply {
            getAsJsonObject("location").apply { addProperty("city", "Hyderabad"); addProperty("state", "TELANGANA") }
            addProperty("nearbyMarket", "Bowenpally")
        }
        val market = paddyMarket(main)
        settle()
        val list = market.pagerAdapter.sellListFragment
        // Each row must show exactly one of the two cities. Sorting keeps the check free of list
        // order.
        fun cities() = rows(list.requireView()).map { row -> listOf("Nashik", "Hyderabad").single { it in texts(row) } }.sorted()
        assertEquals(listOf("Hyderabad", "Nashik"), cities())

        val sheet = filter(market, list)
        // The state dropdown opens from the end icon of the errorState layout.
        endIcon(sheet.binding.errorState).performClick()
        assertEquals(listOf("MAHARASHTRA", "TELANGANA"), choose("TELANGANA"))
        endIcon(sheet.binding.marketEdt).performClick()
        // Once TELANGANA is picked, the market list offers Bowenpally and Enumamula.
        assertEquals(listOf("Bowenpally", "Enumamula"), choose("Bowenpally"))
        sheet.binding.view.apply { assertTrue(isShown) }.performClick()
        settle()
        // Applying the filter also removes the sheet.
        assertNull(list.childFragmentManager.findFragmentByTag("OfferList"))
        assertEquals(listOf("Hyderabad"), cities())

        // Opened again, the sheet holds the filter; Clear filter empties it and the market lists all again.
        val again = filter(market, list)
        // Reopened, the sheet still shows the applied state and market.
        assertEquals(listOf("TELANGANA", "Bowenpally"), listOf(again.binding.inputState.text.toString(), again.binding.inputMarket.text.toString()))
        again.binding.btnClearFilter.performClick()
        settle()
        assertEquals(listOf("", ""), listOf(again.binding.inputState.text.toString(), again.binding.inputMarket.text.toString()))
        // After Clear filter, both leads are listed again.
        assertEquals(listOf("Hyderabad", "Nashik"), cities())
        again.binding.close.apply { assertTrue(isShown) }.performClick()
        settle()
        // Close removes the sheet as well.
        assertNull(list.childFragmentManager.findFragmentByTag("OfferList"))
    }

    @Test
    fun typingPartOfAStateAndPickingItOffersThatStatesMarkets(): Unit = with(TradingJobsTest()) {
        val (market, list) = twoVariantMarket()
        val sheet = filter(market, list)
        // Typing TEL narrows the state list to TELANGANA alone. Its markets are then offered as
        // before.
        sheet.binding.inputState.setText("TEL")
        settle()
        endIcon(sheet.binding.errorState).performClick()
        assertEquals(listOf("TELANGANA"), choose("TELANGANA"))
        endIcon(sheet.binding.marketEdt).performClick()
        assertEquals(listOf("Bowenpally", "Enumamula"), choose("Bowenpally"))
    }
}
