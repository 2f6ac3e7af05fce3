package com.project.sybelix.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.project.sybelix.R
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the login steps (mobile number, then OTP) in its navigation graph.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    val viewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // A session ended elsewhere (another device, a deleted business) says why, as the authenticators hand it on.
        if (intent.getBooleanExtra("other_device", false)) showWarningDialog(intent.getStringExtra("logout_message").orEmpty())
    }

    private fun showWarningDialog(message: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null)
        val dialog = MaterialAlertDialogBuilder(this).setView(view).setCancelable(false).create()
        view.findViewById<TextView>(R.id.dialogTitle).setText(R.string.txt_warning)
        view.findViewById<TextView>(R.id.dialogDescription).text = message
        view.findViewById<TextView>(R.id.dialogButton).setText(R.string.ok)
        view.findViewById<View>(R.id.dialogButton).setOnClickListener(SellOfferDialogClickListener(dialog, 17))
        dialog.show()
    }

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    companion object {
        /** The login warning dialog only closes. */
        @JvmStatic
        fun onWarningDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
