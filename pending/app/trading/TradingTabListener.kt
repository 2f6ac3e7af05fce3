/*
 * Syncs the fragment's pager to a selected tab by position; the other two tab events are left
 * empty.
 */
package app.trading

import com.sybelix.trading.ui.wallet.TradingEMDFragment
import com.google.android.material.tabs.TabLayout

class TradingTabListener (private val fragment: TradingEMDFragment,
): TabLayout.OnTabSelectedListener{
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab leaves the pager unchanged.
        if (tab != null) {
            fragment.binding.pager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
