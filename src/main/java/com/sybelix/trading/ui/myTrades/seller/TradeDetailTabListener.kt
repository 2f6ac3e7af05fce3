/*
 * Forwards tab selections to the activity's view pager by setting its current item to the tab
 * position. A null tab is ignored, and unselect or reselect do nothing.
 */
package com.sybelix.trading.ui.myTrades.seller

import com.google.android.material.tabs.TabLayout

class TradeDetailTabListener(private val activity: SellerTradeDetailActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab returns early, so the pager is left where it is.
        val position = tab?.position ?: return
        activity.binding.viewPager.currentItem = position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
