/*
 * Moves the activity's pager to whichever tab the user selects, and ignores unselect and reselect
 * events.
 */
package com.sybelix.trading.ui.buySell

import com.google.android.material.tabs.TabLayout

class BuySellTabListener(private val activity: BuySellActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is skipped.
        tab?.let { tab ->
            activity.binding.viewPager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
