/*
 * Starts TradingMainActivity under Robolectric and drives its bottom navigation bar, reading the
 * nav controller's current destination after each selection and after back.
 */
package com.sybelix.trading.ui.main

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.navigation.findNavController
import com.sybelix.common.ui.activities.startScreen
import com.sybelix.trading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The trading module's main screen, as the shell's home opens it (a plain intent). */
@RunWith(RobolectricTestRunner::class)
class TradingMainActivityTest {

    @Test
    fun startsOnTheTradingHomeAndTheBottomBarOpensTheProfile() {
        val activity = startScreen(TradingMainActivity::class.java)
        val nav = activity.findNavController(R.id.nav_host_fragment_content_trading)
        assertEquals(R.id.nav_trading_home, nav.currentDestination!!.id)

        // Setting selectedItemId fires the bar's selection handling as a tap would, and idling the
        // main looper lets the queued navigation finish before the destination is read.
        activity.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_trading_profile
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.profileFragmentTrading, nav.currentDestination!!.id)
        // The rows scroll: the last one, About us, comes into view.
        val about = activity.findViewById<View>(R.id.profile_trading_save_button)
        (about.parent.parent as NestedScrollView).scrollTo(0, about.bottom)
        // getGlobalVisibleRect returns true only when some part of the button lies in the visible
        // area after the scroll.
        assertTrue(about.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun tappingProfileTwiceKeepsOneProfileSoBackReturnsHome() {
        val activity = startScreen(TradingMainActivity::class.java)
        val nav = activity.findNavController(R.id.nav_host_fragment_content_trading)
        // Selecting profile twice must leave a single profile entry, so one back press lands on
        // the trading home.
        repeat(2) {
            activity.binding.appbarMain.bottomNav.selectedItemId = R.id.nav_trading_profile
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_trading_home, nav.currentDestination!!.id)
    }
}
