/*
 * Shows a screen with a toolbar and three tabs (sent, received, cancelled) over a ViewPager2.
 * onCreate inflates the layout and looks up each required child view in turn. It then builds
 * TabScreenBinding from those views, sets up the action bar with an up arrow, and links the tab
 * strip to the pager. Pressing the up arrow closes the activity.
 */
package com.sybelix.listing.ui.myRFQ

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.member.TabPagerAdapter
import app.res2.StringResources
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.TabScreenBinding

@AndroidEntryPoint
class MyRFQActivity : Hilt_MyRFQActivity() {
    lateinit var binding: TabScreenBinding
    private val viewModel: MyRFQViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root view is later passed straight to setContentView.
        val view = layoutInflater.inflate(LayoutRes.activity_my_rfqactivity, null, false)
        // Holds the id of the view currently being looked up, for the error message
        var viewId = IdRes.tablayoutRFQ
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, viewId)
        if (tabLayout != null) {
            viewId = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, viewId)
            if (toolbar != null) {
                viewId = IdRes.viewPager2
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, viewId)
                if (pager != null) {
                    // The layout's root must be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    val root = view as CoordinatorLayout
                    binding = TabScreenBinding(root, tabLayout, toolbar, pager, 2)
                    setContentView(root)
                    setSupportActionBar(binding.toolbar)
                    supportActionBar?.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
                    supportActionBar?.run {
                        setDisplayHomeAsUpEnabled(true)
                        title = getString(StringResources.text_my_rfq)
                    }

                    // Three pages, matching the three titles the mediator assigns below.
                    binding.pager.adapter = TabPagerAdapter(this, 3)
                    // attach() keeps the selected tab and the pager position in step, naming each
                    // tab by its position.
                    TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                        // Titles follow TabPagerAdapter's order for the RFQ tab set.
                        tab.text = getString(
                            when (position) {
                                // Positions 0 and 1 get their own titles; position 2, or any later
                                // one, gets the cancelled title.
                                0 -> StringResources.sent
                                1 -> StringResources.text_received
                                else -> StringResources.cancelled
                            }
                        )
                    }.attach()
                    return
                }
            }
        }
        // Reached when any lookup returns null; viewId holds the failing id, so a missing toolbar
        // reports the toolbar's resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
    }

    override fun showNetworkSnackBar(show: Boolean) {
        //No requirement of network in this activity.
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home and finishes the activity;
        // other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        const val INITIAL_TAB_POSITION = 0
    }
}
