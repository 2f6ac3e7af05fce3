/*
 * Inflates several trading layouts in a Robolectric FragmentActivity. It checks that the views
 * their bindings and activities look up exist, and that two root views have the classes their
 * activities cast them to.
 */
package com.sybelix.trading.databinding

import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.sybelix.trading.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trading screens' layouts hold the views (of the classes) that their bindings and activities look up. */
@RunWith(RobolectricTestRunner::class)
class TradingScreenBindingsTest {

    @Test
    fun detailScreensHoldTheirViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // Material widgets check the theme when they are inflated, so the Material Components
        // theme is set before any layout is inflated.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = activity.layoutInflater
        val seller = ActivitySellerTradeDetailBinding.inflate(inflater)
        assertNotNull(seller.tabLayout)
        assertNotNull(seller.viewPager)
        // ViewBinding's bind throws if a required view id is absent, so reaching checkBox already
        // shows that the layout holds it.
        assertNotNull(FragmentBuyerRequestEmdBinding.bind(inflater.inflate(R.layout.fragment_buyer_request_e_m_d, null)).checkBox)
        // RecieveRequestDetailedActivity and TradeRequestsActivity cast the inflated roots.
        val received = inflater.inflate(R.layout.activity_recieve_request_detailed, null)
        assertTrue(received is CoordinatorLayout)
        assertNotNull(received.findViewById(R.id.nav_view_received_offer))
        // Inflating with a null parent returns the layout's root view itself, and its class is
        // checked here.
        assertTrue(inflater.inflate(R.layout.activity_trade_requests, null) is LinearLayout)
    }
}
