/*
 * Shows one commodity's sell and buy lists as two swipeable tabs under a toolbar titled with the
 * commodity name from the launching intent. Tabs and pages stay in step both ways:
 * BuySellTabListener moves the pager when a tab is picked, and TabLayoutOnPageChangeListener
 * selects the tab when the pager is swiped. The toolbar's up arrow finishes the activity.
 */
package com.sybelix.trading.ui.buySell

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import app.res2.DrawableResources
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainTabsBinding
import app.resources3.StringIds

@AndroidEntryPoint
class BuySellActivity : Hilt_BuySellActivity() {

    private val viewModel: BuySellViewModel by viewModels()
    lateinit var binding: MainTabsBinding
    lateinit var pagerAdapter: BuySellPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(
                DrawableResources.icon_actionbar_backbutton
            )
            it.setDisplayHomeAsUpEnabled(true)
        }

        viewModel.variantName()
        viewModel.setPreference("", "", "", "", "")

        // A missing extra makes toString return the text "null", so the title is never null.
        val commodityName = (intent.getStringExtra("commodityName") as String?).toString()
        supportActionBar!!.title = commodityName

        val tabLayout = binding.tabLayout
        // Tab 0 is sell and tab 1 is buy, matching the type 0 pager's positions 0 and 1.
        tabLayout.addTab(tabLayout.newTab().setText(tabLayout.context.getString(StringIds.sell)))
        tabLayout.addTab(tabLayout.newTab().setText(tabLayout.context.getString(StringIds.buy)))
        tabLayout.addOnTabSelectedListener(BuySellTabListener(this@BuySellActivity))

        // Built after the tabs are added because the page count is read from the tab count, here
        // 2.
        pagerAdapter =
            BuySellPagerAdapter(
                supportFragmentManager,
                binding.tabLayout.tabCount,
                0
            )
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)

}
