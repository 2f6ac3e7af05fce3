/*
 * Keeps the pager on the page that matches the selected tab by copying the tab's position.
 * Unselect and reselect events are ignored. It depends on the fragment's lateinit binding.
 */
package com.sybelix.trading.ui.myActivity

import com.google.android.material.tabs.TabLayout

class TabSelectListener(
    private val fragment: MyActivityFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tabLayout: TabLayout.Tab?) {
        if (tabLayout != null) {
            fragment.binding.pager.currentItem = tabLayout.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
