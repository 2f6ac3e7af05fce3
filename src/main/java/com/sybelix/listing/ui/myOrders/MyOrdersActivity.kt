/*
 * Sets up the orders screen with one tab per page. It inflates a layout with a tab strip, a
 * toolbar and a ViewPager2, and checks that each view is present. It then makes the toolbar the
 * action bar with an up arrow and links the tabs to the pager pages through TabLayoutMediator.
 */
package com.sybelix.listing.ui.myOrders

import app.member.TabPagerAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ui.binding.TabScreenBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.res2.DrawableResources
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.listing.R.string as StringIds

@AndroidEntryPoint
class MyOrdersActivity : Hilt_MyOrdersActivity() {

    /**
     * Assigned in onCreate only after all three child views are found; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TabScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutRes.activity_my_orders, null, false)
        // id always holds the view being looked up, so the exception at the end names the first
        // view that was missing.
        var id = IdRes.tablayoutOrders
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
        if (tabLayout != null) {
            id = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
            if (toolbar != null) {
                id = IdRes.viewPager2
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (pager != null) {
                    // The layout's root must be a CoordinatorLayout, or this cast fails.
                    val root = view as CoordinatorLayout
                    binding = TabScreenBinding(root, tabLayout, toolbar, pager, 0)
                    setContentView(root)

                    // The toolbar has to become the support action bar before supportActionBar is
                    // read, so that the up settings apply to it.
                    setSupportActionBar(binding.toolbar)
                    supportActionBar?.apply {
                        setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
                        setDisplayHomeAsUpEnabled(true)
                    }

                    // The adapter is set first because TabLayoutMediator.attach throws if the
                    // pager has no adapter yet.
                    binding.pager.adapter = TabPagerAdapter(this, 1)
                    TabLayoutMediator(
                        binding.tabLayout,
                        binding.pager
                    ) { tab, position ->
                        // Titles follow TabPagerAdapter's order for tab set 1.
                        tab.text = getString(
                            when (position) {
                                // Example: position 1 gets the sales orders title, and every
                                // position from 2 up gets the cancelled title.
                                0 -> StringIds.tab_purchased_orders
                                1 -> StringIds.tab_sales_orders
                                else -> StringIds.tab_cancelled_orders
                            }
                        )
                    }.attach()
                    return
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing toolbar leaves id at
        // IdRes.toolbar, whose resource name ends the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The up arrow closes the activity and the item counts as handled; any other item goes
            // to the default handling.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

}
