/*
 * Opens a bid and a sell offer detail screen with their list item as a Parcelable extra, then
 * pages through all three tabs so every tab fragment is created. It checks which fragments the
 * activity holds. The second test recreates each screen, as a rotation would, and finds the new
 * instance through OpenScreens after settle. It then checks that the fragments and the offer
 * details came back with their data.
 */
package com.sybelix.trading.ui.myTorneToDetail

import android.app.Activity
import android.os.Looper
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sybelix.common.ui.activities.OpenScreens
import com.sybelix.common.ui.activities.settle
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.R
import com.sybelix.trading.aSellOffer
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.BidDetailsFragment
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.BidReceivedRequestsFragment
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.BidSentRequestsFragment
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsFragment
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.ReceivedRequestsFragment
import com.sybelix.trading.ui.mySellOfferDetail.sentRequests.SellOfferSentRequestsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.sybelix.trading.business.domain.model.sellOfferList.Location as OfferLocation
import com.sybelix.trading.business.domain.model.torneToList.Location as BidLocation

/** A bid or sell offer opened from My activity's lists: its details and its received/sent requests tabs. */
@RunWith(RobolectricTestRunner::class)
class MyOfferAndBidTabsTest {

    /**
     * Asserts the three tabs, then moves the ViewPager2 to pages 1 and 2 in turn. The main looper
     * is idled after each move so that page's fragment is added before the next; callers' fragment
     * checks depend on this.
     */
    private fun <T : AppCompatActivity> openAllTabs(
        cls: Class<T>, key: String, data: Parcelable, tabsId: Int, pagerId: Int
    ): T {
        val activity = startScreen(cls) { putExtra(key, data) }
        assertEquals(3, activity.findViewById<TabLayout>(tabsId).tabCount)
        val pager = activity.findViewById<ViewPager2>(pagerId)
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * reified lets the is-check use the fragment type named at the call, and the assert passes if
     * any fragment the activity's manager holds has that type.
     */
    private inline fun <reified F : Fragment> Activity.shows() =
        assertTrue((this as AppCompatActivity).supportFragmentManager.fragments.any { it is F })

    private fun aBid(): TorneToListData {
        // The same location object fills both location slots of the bid.
        val place = BidLocation("Line 1", "District", null, "Area", "City", null, 500001, "State", "L1")
        return TorneToListData(
            "U1", 0, "B1", place, "BU1", "C1", "V1", "Variety", "Wheat", "2024-01-01T00:00:00.000Z", "",
            emptyList(), true, true, false, false, place, "Quintal", "Market", 2000.0, emptyList(), 10,
            null, 10, 0, "BUY", "2024-01-01T00:00:00.000Z", "Author", "U1", "Company", 20000.0
        )
    }

    @Test
    fun myBidOpensItsReceivedAndSentRequests() {
        val activity = openAllTabs(BidDetailsActivity::class.java, "TorneToList", aBid(), R.id.tablayout, R.id.viewPager)
        activity.shows<BidReceivedRequestsFragment>()
        activity.shows<BidSentRequestsFragment>()
    }

    @Test
    fun myOfferAndBidTabsComeBackWithTheirDataWhenTheScreenTurns() {
        // recreate replaces the activity, so the old reference is dropped and the last
        // OfferDetailsActivity in OpenScreens is taken as the new one.
        openAllTabs(OfferDetailsActivity::class.java, "SellOfferList", aSellOffer(), R.id.tablayoutOffer, R.id.viewPager2).recreate()
        settle()
        val offer = OpenScreens.screens.filterIsInstance<OfferDetailsActivity>().last()
        val details = offer.supportFragmentManager.fragments.filterIsInstance<OfferDetailsFragment>().single()
        // The details fragment of the new instance must still show the company name of the offer
        // passed in.
        assertEquals("Company", details.requireView().findViewById<TextView>(R.id.company_tv).text.toString())
        offer.shows<ReceivedRequestsFragment>()
        offer.shows<SellOfferSentRequestsFragment>()
        // The same round trip runs for a bid; afterwards only its details fragment is checked.
        openAllTabs(BidDetailsActivity::class.java, "TorneToList", aBid(), R.id.tablayout, R.id.viewPager).recreate()
        settle()
        OpenScreens.screens.filterIsInstance<BidDetailsActivity>().last().shows<BidDetailsFragment>()
    }
}
