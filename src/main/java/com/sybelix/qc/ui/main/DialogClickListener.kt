/*
 * Handles clicks on an AlertDialog's buttons shown by QcMainActivity, where the integer action
 * picks the response: 0 sets the ERROR idle state, 1 opens this app's system settings page, 2
 * opens the location settings and re-checks the first bottom navigation item, and any other value
 * closes the navigation drawer and sets the BUSY idle state. Every branch dismisses the dialog it
 * was built with.
 */
package com.sybelix.qc.ui.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat

class DialogClickListener(private val activity: QcMainActivity, private val dialog: AlertDialog, private val action: Int) : View.OnClickListener {
    /**
     * Same listener with the first two arguments swapped, so callers can pass the dialog first.
     */
    constructor(dialog: AlertDialog, activity: QcMainActivity, action: Int) : this(activity, dialog, action)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.mainViewModel.setStateEvent(MainViewStateIdle.ERROR)
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", activity.packageName, null)))
            }
            2 -> {
                dialog.dismiss()
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                activity.binding.appbarMain.bottomNav.menu.getItem(0).isChecked = true
            }
            else -> {
                if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
                activity.mainViewModel.setStateEvent(MainViewStateIdle.BUSY)
                dialog.dismiss()
            }
        }
    }
}
