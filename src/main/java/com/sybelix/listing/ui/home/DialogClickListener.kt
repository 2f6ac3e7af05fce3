/*
 * Handles dialog buttons on the listing home fragment, choosing by action between opening location
 * settings, moving to the marketplace with the city set to All India, opening the business list
 * and requesting location permissions. The two-argument constructor always picks action 2. Every
 * branch dismisses the dialog, some before and some after their own work.
 */
package com.sybelix.listing.ui.home

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import com.sybelix.listing.R
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

class DialogClickListener(
    private val fragment: ListingHomeFragment,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {

    constructor(dialog: AlertDialog, fragment: ListingHomeFragment) : this(fragment, dialog, 2)

    override fun onClick(view: View) {
        when (action) {
            0 -> { // navigateToLocationSettings
                fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialog.dismiss()
            }
            1 -> { // navigateToMarketplaceWithAllIndia
                // The city is set on the shared view model before navigating, and the else branch
                // repeats this same path for any action other than 0 to 3.
                fragment.sharedLocationViewModel.setCurrentCity("All India")
                fragment.findNavController().navigate(R.id.nav_listing_marketplace)
                dialog.dismiss()
            }
            2 -> { // navigateToMyBusinesses (called as DialogClickListener(dialog, fragment))
                dialog.dismiss()
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        MyBusinessesActivity::class.java
                    )
                )
            }
            3 -> { // requestPermissions
                // Request code 101 is what the activity's permission result callback receives, so
                // the handling code there must check the same number.
                ActivityCompat.requestPermissions(
                    fragment.requireActivity(),
                    ListingHomeFragment.LOCATION_PERMISSIONS,
                    101
                )
                dialog.dismiss()
            }
            else -> { // useAllIndia
                fragment.sharedLocationViewModel.setCurrentCity("All India")
                fragment.findNavController().navigate(R.id.nav_listing_marketplace)
                dialog.dismiss()
            }
        }
    }
}
