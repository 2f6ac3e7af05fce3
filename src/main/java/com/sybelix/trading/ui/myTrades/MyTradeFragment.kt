/*
 * Sets up the buyer and seller trade tabs on an already inflated view. It looks up the tab strip
 * and pager, throwing if either is absent, and wraps them with the root in a binding. It then adds
 * two tabs and gives the pager an adapter sized to the tab count. Tab selections go to a listener
 * built on this fragment, and page swipes move the selected tab back, so the strip and pager stay
 * in step.
 */
package com.sybelix.trading.ui.myTrades

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.sybelix.trading.R
import com.sybelix.listing.ui.bulletinBoard.BulletinBoardPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.sybelix.trading.databinding.FragmentMyTradeBinding
import mytrades.BaseFragment
import mytrades.MyTradeTabListener

class MyTradeFragment : BaseFragment(R.layout.fragment_my_trade) {

    lateinit var binding: FragmentMyTradeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tabLayout)
            )
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, R.id.viewPager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager)
            )
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        binding = FragmentMyTradeBinding(view as LinearLayout, tabLayout, viewPager)
        tabLayout.addTab(tabLayout.newTab().setText(tabLayout.resources.getString(R.string.trade_buyer)))
        tabLayout.addTab(tabLayout.newTab().setText(tabLayout.resources.getString(R.string.trade_seller)))
        tabLayout.addOnTabSelectedListener(MyTradeTabListener(this))
        val pager = binding.viewPager
        // The tab count is read after both tabs are added, so it is 2 here; adding tabs later
        // would leave the adapter's count stale.
        pager.adapter =
            BulletinBoardPagerAdapter(childFragmentManager, binding.tabLayout.tabCount, 1)
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
    }
}
