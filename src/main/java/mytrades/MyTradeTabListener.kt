/*
 * Keeps the fragment's view pager in step with its tabs: selecting a tab moves the pager to the
 * same index, while unselect and reselect do nothing.
 */
package mytrades

import androidx.viewpager.widget.ViewPager
import com.sybelix.trading.ui.myTrades.MyTradeFragment
import com.google.android.material.tabs.TabLayout

class MyTradeTabListener(val fragment: MyTradeFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored.
        if (tab != null) {
            val position = tab.position
            fragment.binding.viewPager.setCurrentItem(position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
