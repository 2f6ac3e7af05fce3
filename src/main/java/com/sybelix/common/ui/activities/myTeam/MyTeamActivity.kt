/*
 * Shows the team screen: onCreate inflates the layout by hand, looks up four required child views
 * and only then builds the binding, so a layout lacking any of them fails with an exception naming
 * that view. With the binding in place it sets up a toolbar with a back arrow, a button that opens
 * AddNewMemberActivity, and a ViewPager2 fed by TabPagerAdapter whose five pages get tab labels
 * through TabLayoutMediator. Pressing the back arrow finishes the activity.
 */
package com.sybelix.common.ui.activities.myTeam

import app.member.TabPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.sybelix.common.ui.activities.addMember.AddNewMemberActivity
import com.sybelix.common.utils.Constants
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.common.databinding.ActivityMyTeamBinding
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import app.res2.StringResources

@AndroidEntryPoint
class MyTeamActivity : Hilt_MyTeamActivity() {

  /**
   * Assigned in onCreate only after all four child views are found; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: ActivityMyTeamBinding

  companion object {
    const val DEFAULT_CODE = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated without a parent; setContentView below attaches it as the content view.
    val view = layoutInflater.inflate(LayoutRes.activity_my_team, null, false)

    // Resolve each required child view; the id of the first missing one is reported below
    var missingId = IdRes.btn_add_member
    val btnAddMember = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
    if (btnAddMember != null) {
      missingId = IdRes.tabTeam
      val tabTeam = ViewBindings.findChildViewById<TabLayout>(view, missingId)
      if (tabTeam != null) {
        missingId = IdRes.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
        if (toolbar != null) {
          missingId = IdRes.viewPager2
          val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
          if (viewPager2 != null) {
            // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
            binding = ActivityMyTeamBinding(view as CoordinatorLayout, btnAddMember, tabTeam, toolbar, viewPager2)

            setContentView(binding.root)
            setSupportActionBar(binding.toolbar)
            val actionBar = supportActionBar
            actionBar?.apply {
              setHomeAsUpIndicator(DrawableResources.icon_actionbar_backbutton)
              setDisplayHomeAsUpEnabled(true)
            }
            // setSupportActionBar has just installed the toolbar, which is what makes
            // supportActionBar non-null for this assertion.
            actionBar!!.title = getString(StringResources.text_my_team)

            (binding.btnAddMember as MaterialButton).setOnClickListener {
              val intentAddMember =
                Intent(this, AddNewMemberActivity::class.java).apply { putExtra(Constants.INVITE_MEMBERS, false) }
              startActivity(intentAddMember)
            }

            val adapter = TabPagerAdapter(this, 0)
            (binding.viewPager2 as ViewPager2).adapter = adapter

            // In TabPagerAdapter's page order: active, invited, pending approval, inactive, rejected.
            TabLayoutMediator(binding.tabTeam as TabLayout, binding.viewPager2 as ViewPager2) { tab, index ->
              tab.text = when (index) {
                0 -> {
                  getString(com.sybelix.common.R.string.text_active_member)
                }
                1 -> {
                  getString(com.sybelix.common.R.string.text_invited_member)
                }
                2 -> {
                  getString(com.sybelix.common.R.string.text_member_pending_approval)
                }
                3 -> {
                  getString(com.sybelix.common.R.string.text_inactive_member)
                }
                else -> {
                  // Every index from 4 upward falls here, so any page beyond the fifth would
                  // repeat the rejected label.
                  getString(com.sybelix.common.R.string.text_rejected_member)
                }
              }
            }.attach()
            // Returning here skips the throw below, which is reached only when a lookup returned
            // null.
            return
          }
        }
      }
    }
    // missingId still holds the id that failed, e.g. a null tabTeam leaves IdRes.tabTeam, so the
    // message names that view as package:id/tabTeam.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // android.R.id.home is the up arrow enabled in onCreate; finishing returns to whichever screen
    // launched this one.
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }


}
