/*
 * Shows a two-tab screen, wallet details and requests, with each tab backed by a pager of child
 * fragments. onViewCreated binds the layout, adds both tabs and sends tab selection to
 * TradingTabListener. It then attaches a BulletinBoardPagerAdapter sized by the tab count and
 * makes pager swipes update the selected tab.
 */
package com.sybelix.trading.ui.wallet

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import app.trading.TradingTabListener
import app.ui.binding.TabsBinding
import com.sybelix.trading.R

import com.sybelix.listing.ui.bulletinBoard.BulletinBoardPagerAdapter
import com.google.android.material.tabs.TabLayout

class TradingEMDFragment : Fragment(R.layout.fragment_trading_e_m_d) {
    lateinit var binding: TabsBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabsBinding.bind(view)
        binding.tabs.addTab(binding.tabs.newTab().setText(binding.tabs.resources.getString(R.string.text_wallet_details)))
        binding.tabs.addTab(binding.tabs.newTab().setText(binding.tabs.context.getString(R.string.requests)))
        binding.tabs.addOnTabSelectedListener(TradingTabListener(this))
            // The tab count is read here, so both addTab calls above must run first or the pager
            // gets fewer pages.
            val pagerAdapter = BulletinBoardPagerAdapter(childFragmentManager, binding.tabs.tabCount,3)
            binding.pager.adapter = pagerAdapter
            binding.pager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding.tabs
                )
            )
    }
}
