/*
 * Forwards the selected item's id to the activity's navigateToDestination for both bottom and
 * drawer navigation. Every type value does the same and returns true, which marks the item as
 * selected.
 */
package com.sybelix.qc.ui.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class NavigationItemListener(private val activity: QcMainActivity, private val type: Int) : BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean = when(type) {
        0 -> { activity.navigateToDestination(item.itemId); true }
        else -> { activity.navigateToDestination(item.itemId); true }
    }
}
