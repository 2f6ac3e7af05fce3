/*
 * Starts MarketTorneToDetailsActivity with a request id and status. It checks that the
 * NavHostFragment in nav_buy_bid receives the id as its current entry's argument and shows
 * ViewTorneToFragmentFragment.
 */
package com.sybelix.trading.ui.marketTorneToDetails

import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.R
import com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo.ViewTorneToFragmentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A market torneto, as the trading main screen opens it from a notification: its sell-request graph starts. */
@RunWith(RobolectricTestRunner::class)
class MarketTorneToDetailsActivityTest {

    @Test
    fun opensTheTorneToOfTheRequestId() {
        val activity = startScreen(MarketTorneToDetailsActivity::class.java) {
            putExtra("TradeRequestId", "TR-2").putExtra("Status", "TorneTo") }
        // The TradeRequestId extra must reach the current back stack entry's arguments unchanged
        // as TR-2; primaryNavigationFragment is the fragment the host currently displays.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_buy_bid) as NavHostFragment
        assertEquals("TR-2", host.navController.currentBackStackEntry!!.arguments!!.getString("TradeRequestId"))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ViewTorneToFragmentFragment)
    }
}
