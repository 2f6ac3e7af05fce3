/*
 * Maps tab position to pager page, so the third tab shows page 2; tab and page order must match.
 */
package app.trading

import com.google.android.material.tabs.TabLayout
import com.sybelix.trading.ui.wallet.TradingEMDFragment

/** Turns the EMD screen's pager to the selected tab. */
class TradingTabListener(private val fragment: TradingEMDFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is skipped and the page stays put.
        tab?.let { tab ->
            fragment.binding.pager.currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
