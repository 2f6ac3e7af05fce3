package com.sybelix.trading.jobs

import android.view.View
import androidx.fragment.app.Fragment
import com.sybelix.common.ui.activities.StandIn
import com.sybelix.common.ui.activities.settle
import com.sybelix.trading.R
import com.sybelix.trading.ui.buySell.BuySellFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 21's market filter, from the launcher: a state's markets offered, Show result narrows the market, Clear clears, Close closes. */
@RunWith(RobolectricTestRunner::class)
class MarketFilterJobTest {

    /** Opens the filter from the market's menu: the sheet the sell list shows. */
    private fun filter(market: android.app.Activity, list: Fragment): BuySellFilterFragment {
        shadowOf(market).optionsMenu.performIdentifierAction(R.id.market_filter, 0)
        settle()
        return list.childFragmentManager.findFragmentByTag("OfferList") as BuySellFilterFragment
    }

    /** Taps [item] in the dropdown list the field opened; returns what the list offered. */
    private fun choose(item: String): List<Any> {
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
        val offered = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        val index = offered.indexOf(item)
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        settle()
        return offered
    }

    private fun endIcon(field: View) = field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).apply { assertTrue(isShown) }

    @Test
    fun aStatesMarketNarrowsTheCommodityMarketClearShowsAllAgainAndCloseCloses(): Unit = with(TradingJobsTest()) {
        val variant = paddy()
        val (_, main) = trader()
        val (token, other) = otherTrader()
        lead(token, other, "selloffer", variant, 30, 2200.0)
        StandIn.backend.store.get("tradeLeads", lead(token, other, "selloffer", variant, 20, 2250.0)).apply {
            getAsJsonObject("location").apply { addProperty("city", "Hyderabad"); addProperty("state", "TELANGANA") }
            addProperty("nearbyMarket", "Bowenpally")
        }
        val market = paddyMarket(main)
        settle()
        val list = market.pagerAdapter.sellListFragment
        fun cities() = rows(list.requireView()).map { row -> listOf("Nashik", "Hyderabad").single { it in texts(row) } }.sorted()
        assertEquals(listOf("Hyderabad", "Nashik"), cities())

        val sheet = filter(market, list)
        endIcon(sheet.binding.errorState).performClick()
        assertEquals(listOf("MAHARASHTRA", "TELANGANA"), choose("TELANGANA"))
        endIcon(sheet.binding.marketEdt).performClick()
        assertEquals(listOf("Bowenpally", "Enumamula"), choose("Bowenpally"))
        sheet.binding.view.apply { assertTrue(isShown) }.performClick()
        settle()
        assertNull(list.childFragmentManager.findFragmentByTag("OfferList"))
        assertEquals(listOf("Hyderabad"), cities())

        // Opened again, the sheet holds the filter; Clear filter empties it and the market lists all again.
        val again = filter(market, list)
        assertEquals(listOf("TELANGANA", "Bowenpally"), listOf(again.binding.inputState.text.toString(), again.binding.inputMarket.text.toString()))
        again.binding.btnClearFilter.performClick()
        settle()
        assertEquals(listOf("", ""), listOf(again.binding.inputState.text.toString(), again.binding.inputMarket.text.toString()))
        assertEquals(listOf("Hyderabad", "Nashik"), cities())
        again.binding.close.apply { assertTrue(isShown) }.performClick()
        settle()
        assertNull(list.childFragmentManager.findFragmentByTag("OfferList"))
    }
}
