/*
 * Serves as the selection listener for both bottom and drawer navigation views, forwarding the
 * tapped item's id to TradingMainActivity.navigateToMenuItem whatever the action code.
 */
package com.sybelix.trading.ui.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class NavigationItemListener(
    private val activity: TradingMainActivity,
    private val action: Int
) : BottomNavigationView.OnNavigationItemSelectedListener,
    NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (action) {
            0 -> {
                activity.navigateToMenuItem(item.itemId)
            }
            else -> {
                activity.navigateToMenuItem(item.itemId)
            }
        }

        // Returning true tells the view to show the item as selected.
        return true
    }
}
