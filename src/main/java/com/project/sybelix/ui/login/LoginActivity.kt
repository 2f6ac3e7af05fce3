package com.project.sybelix.ui.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import com.project.sybelix.R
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
    }

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    companion object {
        /** The login warning dialog only closes. */
        @JvmStatic
        fun onWarningDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
