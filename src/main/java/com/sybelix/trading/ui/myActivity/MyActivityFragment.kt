/*
 * Shows a two-tab screen of the user's buy bids and sell offers, paged through a
 * BuySellPagerAdapter. Tabs and pager are linked both ways. TabSelectListener moves the pager when
 * a tab is picked, and a TabLayoutOnPageChangeListener moves the tab indicator on a swipe. The
 * view model's preferences are reset to blank strings every time the view is created.
 */
package com.sybelix.trading.ui.myActivity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sybelix.trading.ui.buySell.BuySellPagerAdapter
import com.google.android.material.tabs.TabLayout
import app.ui.binding.TabsBinding
import com.sybelix.trading.R.layout as LayoutIds
import app.resources3.StringIds

class MyActivityFragment : HiltMyActivityFragment(LayoutIds.fragment_my_activity) {

    /**
     * Read by TabSelectListener, so it must be bound before any tab event fires.
     */
    lateinit var binding: TabsBinding
    lateinit var pagerAdapter: BuySellPagerAdapter

    private val viewModel: MyActivityViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabsBinding.bind(view)
        setHasOptionsMenu(true)
        viewModel.setPreference(
            "",
            "",
            "",
            "",
            "",
            "",
        )
        // Null when there are no arguments and 0 when the key is missing; either way the first
        // page stays current.
        val secondTab = this.arguments?.getInt("SecondTab")
        binding.apply {
            tabs.addTab(
                tabs.newTab().setText(getString(StringIds.my_buy_bids)))
            tabs.addTab(
                tabs.newTab().setText(getString(StringIds.my_sell_offers)))
            tabs.addOnTabSelectedListener(TabSelectListener(this@MyActivityFragment))
            // The page count is read from tabCount, so both tabs must be added before this point;
            // here that gives 2 pages.
            pagerAdapter = BuySellPagerAdapter(
                childFragmentManager,
                tabs.tabCount, 1
            )
            pager.adapter = pagerAdapter
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
            // Only the second tab can be preselected through the arguments
            if (secondTab ==1)
            {
                pager.setCurrentItem(secondTab)

            }

        }

    }

}
