/*
 * Shows trade requests in two tabs, received and sent, over a ViewPager. onCreate inflates the
 * layout, checks each required child view in turn, builds the binding, and sets up the toolbar
 * with an up arrow. It then adds the tabs and links the TabLayout and ViewPager: tab selections go
 * to TradeRequestsTabListener, and page swipes update the selected tab through
 * TabLayoutOnPageChangeListener. Pressing the up arrow finishes the activity.
 */
package com.sybelix.trading.ui.tradeRequests

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import app.res2.DrawableResources
import app.ui.binding.MainTabsBinding
import app.ui.traderequests.TradeRequestsTabListener
import com.sybelix.listing.ui.bulletinBoard.BulletinBoardPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TradeRequestsActivity : Hilt_TradeRequestsActivity() {

    /**
     * Set only in onCreate after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its required child views by hand
        val view = layoutInflater.inflate(LayoutRes.activity_trade_requests, null, false)
        // id tracks the view currently being looked up, so when a lookup returns null the
        // exception names that view's resource; the appbar is only checked for presence and not
        // kept.
        var id = IdResources.appbar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
            id = IdResources.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
            if (tabLayout != null) {
                id = IdResources.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                if (toolbar != null) {
                    id = IdResources.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id)
                    if (viewPager != null) {
                        // The root is cast to LinearLayout, so the layout's top element must be
                        // one.
                        val root = view as LinearLayout
                        binding = MainTabsBinding(root, tabLayout, toolbar, viewPager, 1)
                        setContentView(root)

                        setSupportActionBar(binding.toolbar)

                        supportActionBar?.apply {
                            setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
                            setDisplayHomeAsUpEnabled(true)
                        }

                        with(binding.tabLayout) {
                            addTab(newTab().setText(getString(StringIds.received_requests)))
                            addTab(newTab().setText(getString(StringIds.sent_requests)))
                            addOnTabSelectedListener(TradeRequestsTabListener(this@TradeRequestsActivity))
                        }

                        // The page count comes from tabCount, which is 2 after the two addTab
                        // calls, keeping pages and tabs in step.
                        val adapter = BulletinBoardPagerAdapter(
                            supportFragmentManager, binding.tabLayout.tabCount, 2
                        )

                        binding.viewPager.adapter = adapter
                        binding
                            .viewPager
                            .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
                        // Returning here skips the throw below, which is reached only when one of
                        // the lookups failed.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate reports android.R.id.home, and handling it closes this
        // activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
