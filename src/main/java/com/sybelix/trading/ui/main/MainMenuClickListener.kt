/*
 * Handles main-menu taps on TradingMainActivity, choosing by the action code fixed at
 * construction. Action 0 posts a refresh event and closes the start drawer. Action 1 shows a
 * rounded logout confirmation dialog whose Yes button uses LogoutDialogClickListener with action
 * 1, which takes its logout branch. Any other code opens a store listing.
 */
package com.sybelix.trading.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.GravityCompat
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.sybelix.trading.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MainMenuClickListener(
    private val activity: TradingMainActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.tradingViewModel.setStateEvent(MainRefreshEvent.INSTANCE)
                if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
            }
            1 -> {
                val dialogBuilder =
                    MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                val dialog = dialogBuilder.setView(
                    LayoutInflater.from(activity).inflate(R.layout.dialog_logout, null)
                ).create()
                // The inflated buttons can only be found after show(), because the dialog installs
                // its content view then; the !! below fail at once if the layout lacks either
                // button.
                dialog.show()
                val btnYes = dialog.findViewById<MaterialButton>(R.id.btn_yes)
                val btnCancel = dialog.findViewById<MaterialButton>(R.id.btn_cancel)
                btnYes!!.text = activity.getString(R.string.text_yes)
                btnCancel!!.text = activity.getString(R.string.btn_cancel)
                btnYes.setOnClickListener(LogoutDialogClickListener(activity, dialog, 1))
                btnCancel.setOnClickListener(DismissDialogClickListener(dialog, 29))
            }
            else -> {
                // The market scheme is tried first. If no app on the device handles it,
                // ActivityNotFoundException falls back to the same listing over https.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=com.example.marketplace"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.marketplace")
                        )
                    )
                }
            }
        }
    }
}
