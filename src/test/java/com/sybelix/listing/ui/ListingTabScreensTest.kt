/*
 * Starts the three tabbed list screens (quotes, RFQs, orders) and checks their tab counts, some
 * tab titles, and which fragment each page attaches. The last test moves each screen's ViewPager2
 * to every page in turn and checks that the matching fragment is attached.
 */
package com.sybelix.listing.ui

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.listing.R
import com.sybelix.listing.ui.myOrders.MyOrdersActivity
import androidx.viewpager2.widget.ViewPager2
import com.sybelix.listing.ui.myOrders.cancelledOrders.CancelledOrdersFragment
import com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersFragment
import com.sybelix.listing.ui.myOrders.salesOrders.SalesOrdersFragment
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesFragment
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQFragment
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment
import com.sybelix.listing.ui.myQuotes.MyQuotesActivity
import com.sybelix.listing.ui.myRFQ.MyRFQActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The listing's tabbed lists (quotes, RFQs, orders) start through the app's graph and show their three tabs. */
@RunWith(RobolectricTestRunner::class)
class ListingTabScreensTest {

    @Test
    fun myQuotesShowsSentReceivedAndCancelledTabs() {
        val activity = startScreen(MyQuotesActivity::class.java)
        val tabs = activity.findViewById<TabLayout>(R.id.tablayoutQuotes)
        // Three tabs; the second is titled with the received-quotes string.
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.tab_received_quotes), tabs.getTabAt(1)!!.text)
        // The action bar title comes from the common string resources.
        assertEquals(activity.getString(app.res2.StringResources.text_my_quotes), activity.supportActionBar!!.title)
        // The first page's fragment is attached once the screen starts.
        assertTrue(activity.supportFragmentManager.fragments.any { it is SentQuotesFragment })
    }

    @Test
    fun myRfqShowsThreeTabs() {
        val activity = startScreen(MyRFQActivity::class.java)
        assertEquals(3, activity.binding.tabLayout.tabCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SentRFQFragment })
    }

    @Test
    fun myOrdersShowsPurchasedSalesAndCancelledTabs() {
        val activity = startScreen(MyOrdersActivity::class.java)
        val tabs = activity.binding.tabLayout
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.tab_sales_orders), tabs.getTabAt(1)!!.text)
        assertTrue(activity.supportFragmentManager.fragments.any { it is PurchasedOrdersFragment })
    }

    @Test
    fun everyTabOfTheThreeListsOpensItsPage() {
        // Each list screen is paired with its three page fragments in tab order, so an index
        // matches both the tab and the page.
        val screens = listOf(
            MyQuotesActivity::class.java to listOf(SentQuotesFragment::class.java, ReceivedQuotesFragment::class.java, CancelledQuotesFragment::class.java),
            MyRFQActivity::class.java to listOf(SentRFQFragment::class.java, ReceivedRFQFragment::class.java, CancelledRFQFragment::class.java),
            MyOrdersActivity::class.java to listOf(PurchasedOrdersFragment::class.java, SalesOrdersFragment::class.java, CancelledOrdersFragment::class.java),
        )
        for ((screen, pages) in screens) {
            val activity = startScreen(screen)
            val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
            pages.forEachIndexed { index, page ->
                pager.setCurrentItem(index, false)
                shadowOf(Looper.getMainLooper()).idle()
                // isInstance accepts the page class or any of its subclasses.
                assertTrue(activity.supportFragmentManager.fragments.any { page.isInstance(it) })
            }
        }
    }
}
