/*
 * Tab listener that moves the activity's view pager to the selected tab's position, keeping pager
 * and tabs in step; reselecting or leaving a tab does nothing.
 */
package app.ui.traderequests

import com.sybelix.trading.ui.tradeRequests.TradeRequestsActivity
import com.google.android.material.tabs.TabLayout

class TradeRequestsTabListener(val activity: TradeRequestsActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // A null tab leaves the pager where it is; otherwise positions map one to one, so
        // selecting tab 2 shows page 2.
        if (tab != null) {
            val position = tab.position
            activity.binding.viewPager.currentItem = position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
