package com.sybelix.trading.ui.myActivity

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import com.sybelix.trading.R
import com.sybelix.trading.ui.main.TradingMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My activity, as the trading screen's navigation opens it: bids and sell offers in two tabs. */
@RunWith(RobolectricTestRunner::class)
class MyActivityTabsTest {

    @Test
    fun myActivityShowsBidsAndSellOffersTabs() {
        val activity = Robolectric.buildActivity(
            TradingMainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TradingMainActivity::class.java)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findNavController(R.id.nav_host_fragment_content_trading).navigate(R.id.nav_trading_myActivity)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as MyActivityFragment
        assertEquals(2, fragment.binding.tabs.tabCount)
        assertEquals(2, fragment.binding.pager.adapter!!.count)
    }
}
