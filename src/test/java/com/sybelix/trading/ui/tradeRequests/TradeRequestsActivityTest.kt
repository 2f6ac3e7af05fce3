/*
 * Starts TradeRequestsActivity through startScreen and checks its TabLayout holds exactly two
 * tabs. It then checks that selecting the second tab moves the ViewPager to page 1.
 */
package com.sybelix.trading.ui.tradeRequests

import android.os.Looper
import com.sybelix.common.ui.activities.startScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Trade requests, opened from the trading drawer: received and sent tabs over one pager. */
@RunWith(RobolectricTestRunner::class)
class TradeRequestsActivityTest {

    @Test
    fun showsReceivedAndSentTabsAndTheSentTabTurnsThePager() {
        val activity = startScreen(TradeRequestsActivity::class.java)
        assertEquals(2, activity.binding.tabLayout.tabCount)
        // Idling the main looper runs any work the tab selection posted before the pager's current
        // item is read.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.binding.viewPager.currentItem)
    }
}
