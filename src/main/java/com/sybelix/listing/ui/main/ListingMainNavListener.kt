/*
 * Serves as the listener for both the navigation drawer and the bottom navigation, and as an
 * activity-result callback. Selecting an item routes its id to the activity, and a result code of
 * 600 sends the view model to the subscription screen.
 */
package com.sybelix.listing.ui.main

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class ListingMainNavListener(
    private val activity: ListingMainActivity,
    private val navigationType: Int
) :
    NavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 600) {
            activity.listingMainViewModel.navigateToSubscription()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Both navigation types currently take the same path through activity.navigate.
        when (navigationType) {
            1 -> {
                activity.navigate(item.itemId)
            }
            else -> {
                activity.navigate(item.itemId)
            }
        }
        // Returning true tells the navigation view to show the item as selected.
        return true
    }

}
