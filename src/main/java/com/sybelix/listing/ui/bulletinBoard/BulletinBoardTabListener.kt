/*
 * Moves the bulletin board's view pager to the page whose index equals the selected tab's
 * position; reselecting or unselecting a tab does nothing.
 */
package com.sybelix.listing.ui.bulletinBoard

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class BulletinBoardTabListener(
    private val fragment: BulletinBoardFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            (fragment.binding.fourth as ViewPager).currentItem = tab.position
        }
    }
}
