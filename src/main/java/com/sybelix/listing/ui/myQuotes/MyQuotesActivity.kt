/*
 * Hosts a two-page tabbed screen. It inflates the layout by hand, looks up the tab layout, toolbar
 * and pager children, and wraps them in a TabScreenBinding. It then installs the toolbar as the
 * action bar with a back indicator and a title. The pager gets a two-page TabPagerAdapter, and a
 * TabLayoutMediator takes each tab's text from that adapter's page titles; the home button
 * finishes the activity.
 */
package com.sybelix.listing.ui.myQuotes

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ui.binding.TabScreenBinding
import app.member.TabPagerAdapter
import app.res2.DrawableResources
import app.res2.StringResources
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyQuotesActivity : Hilt_MyQuotesActivity() {

    private lateinit var binding: TabScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is inflated with no parent and is not attached; setContentView attaches it once
        // all three children have been found.
        val view = layoutInflater.inflate(LayoutRes.activity_my_quotes, null, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = IdRes.tablayoutQuotes
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, missingId)
        if (tabLayout != null) {
            missingId = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
            if (toolbar != null) {
                missingId = IdRes.viewPager2
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                if (pager != null) {
                    // The cast expects the layout's root to be a CoordinatorLayout; any other root
                    // type throws ClassCastException.
                    val root = view as CoordinatorLayout
                    binding = TabScreenBinding(root, tabLayout, toolbar, pager, 1)
                    setContentView(root)
                    setSupportActionBar(binding.toolbar)

                    supportActionBar?.apply {
                        setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
                        setDisplayHomeAsUpEnabled(true)
                        title = getString(StringResources.text_my_quotes)
                    }

                    // setup tab layout
                    binding.pager.adapter = TabPagerAdapter(this, 2)
                    // TabLayoutMediator.attach throws if the pager has no adapter, so the adapter
                    // must be set on the line before this one.
                    TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                        tab.text = (binding.pager.adapter as TabPagerAdapter).getPageTitle(position)
                    }.attach()
                    // The return skips the throw below, which is reached only when a lookup gave
                    // null.
                    return
                }
            }
        }
        // missingId still holds the id of the lookup that failed; for example, a null toolbar
        // reports IdRes.toolbar's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This override does nothing, so this screen shows no network snack bar.
     */
    override fun showNetworkSnackBar(visible: Boolean) {

    }

}
