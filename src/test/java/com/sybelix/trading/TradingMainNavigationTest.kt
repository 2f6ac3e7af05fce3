/*
 * Starts TradingMainActivity and moves through its bottom navigation and home tiles. One more test
 * opens OfferDetailsActivity with the shared aSellOffer fixture. `shown` reads the nav host's
 * current destination fragment, and `idle` drains the main looper, which each navigation step
 * needs before the next fragment can be read. The business-dialog test writes flags into
 * PreferencesDataStore before launch and resets the Aadhaar flag before asserting.
 */
package com.sybelix.trading

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.ui.home.TradingHomeFragment
import com.sybelix.trading.ui.main.TradingMainActivity
import com.sybelix.trading.ui.myActivity.MyActivityFragment
import com.sybelix.trading.ui.mySellOfferDetail.OfferDetailsActivity
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Trading screens reached from the trading main screen's bottom bar and home tiles. */
@RunWith(RobolectricTestRunner::class)
class TradingMainNavigationTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Both !! fail the test if the nav host is missing or has no primary destination yet.
     */
    private fun TradingMainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_trading)!!
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun myActivityShowsItsBidsAndSellOffersLists() {
        val activity = startScreen(TradingMainActivity::class.java)
        // Setting selectedItemId runs the bottom navigation's selection listener, as a tap would.
        activity.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_trading_myActivity
        idle()
        val fragment = activity.shown() as MyActivityFragment
        assertEquals(2, fragment.binding.tabs.tabCount)
        // Non-null views show that both list pages behind the pager were created.
        assertNotNull(fragment.pagerAdapter.myBidListFragment.view)
        assertNotNull(fragment.pagerAdapter.myOfferListFragment.view)
    }

    @Test
    fun homePricesTileOpensMyActivityOnTheSellOffersTab() {
        val activity = startScreen(TradingMainActivity::class.java)
        (activity.shown() as TradingHomeFragment).binding.priceView.performClick()
        idle()
        // Index 1 is the pager's second page.
        assertEquals(1, (activity.shown() as MyActivityFragment).binding.pager.currentItem)
    }

    @Test
    fun homeBuyTileWithoutAVerifiedBusinessAsksToCreateOne() {
        val store = PreferencesDataStore(RuntimeEnvironment.getApplication())
        // The Aadhaar flag is saved as true and the business as unverified, so the buy tile should
        // reach the no-business check.
        runBlocking { store.saveAadhaarStatus(true); store.setBusinessVerified(false) }
        val activity = startScreen(TradingMainActivity::class.java)
        (activity.shown() as TradingHomeFragment).binding.contentView.performClick()
        var dialog: Dialog? = null
        // The dialog can appear after background work, so the loop idles the looper and polls
        // ShadowDialog for up to 5000 ms, sleeping 10 ms between tries.
        val until = System.currentTimeMillis() + 5000
        while (dialog == null && System.currentTimeMillis() < until) {
            idle(); Thread.sleep(10); dialog = ShadowDialog.getLatestDialog()
        }
        // The flag is reset before asserting, so the reset runs even if the assertion then fails.
        runBlocking { store.saveAadhaarStatus(false) }
        // dialog!! throws if no dialog appeared within the 5 seconds.
        assertEquals(
            activity.getString(R.string.you_have_no_business_to_create_market_trading),
            dialog!!.findViewById<TextView>(R.id.dialogDescription).text.toString()
        )
    }

    @Test
    fun mySellOfferShowsItsDetailsAndRequestsTabs() {
        val offer = aSellOffer()
        val activity = startScreen(OfferDetailsActivity::class.java) { putExtra("SellOfferList", offer) }
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tablayoutOffer).tabCount)
        val details = activity.supportFragmentManager.fragments.filterIsInstance<OfferDetailsFragment>().single()
        // "Company" is the fixture's company name.
        assertEquals("Company", details.requireView().findViewById<TextView>(R.id.company_tv).text.toString())
    }
}
