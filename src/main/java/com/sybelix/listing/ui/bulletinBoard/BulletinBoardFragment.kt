/*
 * Sets up the bulletin board screen once its view exists. It shows a back arrow in the host
 * activity's action bar, then looks up the app bar, tab layout, toolbar and view pager by id and
 * stores them in a MultiLayoutBinding. The tab layout and pager are then linked both ways:
 * BulletinBoardTabListener moves the pager when a tab is selected, and
 * TabLayoutOnPageChangeListener updates the tab when the pager is swiped. The tab listener reads
 * the binding field, so that field must be assigned before the listener is added.
 */
package com.sybelix.listing.ui.bulletinBoard

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.databinding.MultiLayoutBinding
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes

class BulletinBoardFragment :
    BulletinBoardHiltFragment(LayoutRes.fragment_bulletin_board) {
    /**
     * Assigned in onViewCreated; as with any lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiLayoutBinding

    private val viewModel by viewModels<BulletinBoardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the host to be an AppCompatActivity, and the back-arrow setup is
        // skipped when that activity has no support action bar.
        if ((activity as AppCompatActivity).supportActionBar != null) {
            val actionBar = (activity as AppCompatActivity).supportActionBar!!
            actionBar.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        setHasOptionsMenu(true)

        // Each required view is looked up in turn so that a missing one can be named in the error
        var missingId = IdRes.appbar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId)
        if (appBar != null) {
            missingId = IdRes.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, missingId)
            if (tabLayout != null) {
                missingId = IdRes.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                if (toolbar != null) {
                    missingId = IdRes.viewPager
                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, missingId)
                    if (viewPager != null) {
                        // The steps below read the tab layout back through binding.second and the
                        // pager through binding.fourth, casting each one.
                        binding = MultiLayoutBinding(
                            view as ConstraintLayout,
                            appBar,
                            tabLayout,
                            toolbar,
                            viewPager,
                            3
                        )

                        // The listener moves the pager through binding, which is why it is added
                        // only after binding has been assigned.
                        tabLayout.addOnTabSelectedListener(BulletinBoardTabListener(fragment = this))

                        val pager = binding.fourth as ViewPager
                        // The adapter is sized from the tab count at this moment, giving one page
                        // per tab already in the layout.
                        pager.adapter = BulletinBoardPagerAdapter(
                            childFragmentManager,
                            (binding.second as TabLayout).tabCount,
                            0
                        )

                        // Keeps the highlighted tab in step with the page when the user swipes the
                        // pager.
                        pager.addOnPageChangeListener(
                            TabLayout.TabLayoutOnPageChangeListener(
                                binding.second as TabLayout
                            )
                        )
                        // Returning here skips the throw below, which is reached only when one of
                        // the lookups returned null.
                        return
                    }
                }
            }
        }
        // missingId still holds the id of the first lookup that failed, so the message names that
        // view; for example, it names tabLayout when the app bar was found but the tab layout was
        // not.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }


}
