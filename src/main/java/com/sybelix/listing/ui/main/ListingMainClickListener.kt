/*
 * Handles the main screen's clicks, choosing the behaviour by the action code given at
 * construction. Code 0 opens the app's store listing, code 1 clears the listing state and closes
 * the drawer, and any other code shows a logout confirmation dialog. The dialog's yes button
 * passes action 3 to LocationDialogClickListener, which closes the drawer, logs out and dismisses
 * the dialog.
 */
package com.sybelix.listing.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.listing.R

class ListingMainClickListener(
    private val activity: ListingMainActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.app")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Falls back to the web listing when no installed app can handle the market
                    // URI.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                        )
                    )
                }
            }

            1 -> {

                activity.listingMainViewModel.setStateEvent(ClearListingState)

                // Close the navigation drawer
                val drawerLayout: DrawerLayout = activity.binding.drawerLayout as DrawerLayout
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
            }

            else -> {

                val dialog =
                    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                        .setView(
                            LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_logout, null)
                        ).create()
                // show() must come first, because the dialog's findViewById finds nothing until
                // the custom view is installed, and the !! below would then throw.
                dialog.show()

                val yesBtn = dialog.findViewById<MaterialButton>(R.id.btn_yes)
                val cancelBtn = dialog.findViewById<MaterialButton>(R.id.btn_cancel)
                yesBtn!!.text = activity.getString(R.string.text_yes)
                cancelBtn!!.text = activity.getString(R.string.btn_cancel)
                yesBtn.setOnClickListener(
                    LocationDialogClickListener(
                        activity,
                        dialog,
                        3
                    )
                )
                // The cancel button gets the same dialog and the code 13.
                cancelBtn.setOnClickListener(
                    DismissDialogClickListener(
                        dialog,
                        13
                    )
                )
            }
        }
    }
}
