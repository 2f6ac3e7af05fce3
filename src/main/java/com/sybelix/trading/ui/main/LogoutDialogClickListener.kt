/*
 * Handles taps on the logout dialog's buttons. Action 0 asks the view model to switch business.
 * Any other action closes an open start drawer and asks it to log out. Both paths dismiss the
 * dialog afterwards.
 */
package com.sybelix.trading.ui.main

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat

class LogoutDialogClickListener(
    private val activity: TradingMainActivity,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.tradingViewModel.switchBusiness()
                dialog.dismiss()
            }
            else -> {
                if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
                activity.tradingViewModel.callLogOut()
                dialog.dismiss()
            }
        }
    }
}
