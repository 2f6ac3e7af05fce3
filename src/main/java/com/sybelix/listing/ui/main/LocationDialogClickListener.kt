/*
 * Handles the buttons of the location and logout dialogs, choosing the action by the code given at
 * construction. Every branch dismisses the dialog after doing its work.
 */
package com.sybelix.listing.ui.main

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class LocationDialogClickListener(
    private val activity: ListingMainActivity,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                // The pending flag is set before the activity leaves for the system location
                // settings screen.
                activity.locationFetchPending = true
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismiss()
            }
            1 -> {
                // Falls back to the "All India" city, then navigates to the destination the
                // activity holds in navId.
                activity.sharedLocationViewModel.setCurrentCity("All India")
                activity.navController.navigate(activity.navId)
                dialog.dismiss()
            }

            2 -> {
                activity.listingMainViewModel.setStateEvent(ListingStateEvents.Logout)
                dialog.dismiss()
            }

            else -> {
                // Close the navigation drawer
                val drawerLayout: DrawerLayout = activity.binding.drawerLayout as DrawerLayout
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
                activity.listingMainViewModel.setStateEvent(ListingStateEvents.Logout)
                dialog.dismiss()
            }
        }

    }
}
