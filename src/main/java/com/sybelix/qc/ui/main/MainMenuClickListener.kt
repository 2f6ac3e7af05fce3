/*
 * Handles taps on main-menu entries, where the integer action chooses the outcome: 0 opens the
 * app's store listing, 1 sets the ready state and closes the drawer, 2 shows a logout confirmation
 * dialog, and any other value starts the activity's location-permission check for uploading.
 */
package com.sybelix.qc.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.GravityCompat
import com.sybelix.qc.R
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MainMenuClickListener(private val activity: QcMainActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { try {
                // Opens the store app, falling back to the web page when no app handles the market link
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fieldapp")))
            } catch (e: ActivityNotFoundException) { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.fieldapp"))) } }
            // The state is set first, and the drawer is closed only if it is open at the START
            // edge.
            1 -> { activity.mainViewModel.setStateEvent(MainViewStateReady.INSTANCE)
                if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                } }
            2 -> { val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                builder.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_logout, null))
                val dialog = builder.create()
                // The dialog is shown before its buttons are looked up, since the custom view is
                // attached only once the dialog is created, and the !! casts throw if the layout
                // lacks either id.
                dialog.show()

                val yes = dialog.findViewById<MaterialButton>(R.id.btn_yes)
                val cancel = dialog.findViewById<MaterialButton>(R.id.btn_cancel)
                yes!!.text = activity.getString(R.string.text_yes)
                cancel!!.text = activity.getString(R.string.btn_cancel)
                // Code 3 falls into DialogClickListener's else branch, which closes the drawer,
                // sets the BUSY state and dismisses this dialog.
                yes.setOnClickListener(DialogClickListener(activity, dialog, 3))
                cancel.setOnClickListener(DismissDialogClickListener(dialog, 7)) }
            else -> activity.checkLocationPermissionForUpload()
        }
    }
}
