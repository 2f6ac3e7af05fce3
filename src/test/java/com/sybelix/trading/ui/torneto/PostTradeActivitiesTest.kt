package com.sybelix.trading.ui.torneto

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.sybelix.trading.R
import com.sybelix.trading.ui.selloffer.SellOfferActivity
import com.sybelix.trading.ui.selloffer.commoditydetails.SellCommodityDetailsFragment
import com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The trading home opens these to post a new buy bid (torneto) or sell offer: each starts on its commodity step. */
@RunWith(RobolectricTestRunner::class)
class PostTradeActivitiesTest {

    @Test
    fun newBuyBidStartsOnItsCommodityDetails() {
        val activity = Robolectric.buildActivity(TorneToActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_buy_bid) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is CommodityDetailsFragment)
    }

    @Test
    fun newSellOfferStartsOnItsCommodityDetails() {
        val activity = Robolectric.buildActivity(SellOfferActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_sell_offer) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SellCommodityDetailsFragment)
    }
}
