/*
 * Launches each activity through startScreen and finds its NavHostFragment by container id. It
 * then checks which fragment the navigation graph shows first. NavHostFragment marks the fragment
 * it displays as the primary navigation fragment of its child manager, so each test checks the
 * start destination.
 */
package com.sybelix.trading.ui.torneto

import androidx.navigation.fragment.NavHostFragment
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.R
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsFragment
import com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trading home opens these to post a new buy bid (torneto) or sell offer: each starts on its commodity step. */
@RunWith(RobolectricTestRunner::class)
class PostTradeActivitiesTest {

    @Test
    fun newBuyBidStartsOnItsCommodityDetails() {
        val activity = startScreen(TorneToActivity::class.java)
        // The cast throws if the container id holds no fragment or a different kind, which fails
        // the test before the destination check.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_buy_bid) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is CommodityDetailsFragment)
    }

    @Test
    fun newSellOfferStartsOnItsCommodityDetails() {
        // Same check for the sell side, which uses its own container id and start fragment.
        val activity = startScreen(SellOfferActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_sell_offer) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SellCommodityDetailsFragment)
    }
}
