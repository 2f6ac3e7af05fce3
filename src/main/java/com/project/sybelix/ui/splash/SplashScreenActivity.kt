/*
 * Decides where the app starts. It first asks the Play app-update service whether a newer version
 * is available. If one is, a non-cancelable dialog offers the store page or continuing; if none
 * is, or the check fails, it moves straight on. Moving on reads two stored flags in a fixed order,
 * opens the launchpad, login or intro screen, and finishes the splash so that back does not return
 * to it.
 */
package com.project.sybelix.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.project.sybelix.R
import com.project.sybelix.ui.intro.IntroActivity
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The launcher: shows the splash, offers a newer version from the store when one is out, then opens
 * the launchpad for a logged-in user and the intro (which leads to login) otherwise.
 */
@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    private val viewModel by viewModels<SplashScreenViewModel>()
    /**
     * Kept so that the companion click handlers can close the dialog. It stays null unless an
     * update is offered.
     */
    private var updateDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // A failed or unanswered check does not hold the user on the splash.
        AppUpdateManagerFactory.create(this).appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) showUpdateDialog()
                else openNextScreen()
            }
            .addOnFailureListener { openNextScreen() }
    }

    private fun showUpdateDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null)
        view.findViewById<View>(R.id.btn_update).setOnClickListener(SplashScreenClickListener(this, 0))
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(SplashScreenClickListener(this, 1))
        // Back and outside taps cannot close this dialog. Without a choice the splash would
        // otherwise stay open with no next screen.
        updateDialog = MaterialAlertDialogBuilder(this).setView(view).setCancelable(false).show()
    }

    private fun openNextScreen() {
        // The flags are read by suspend calls, hence the coroutine. The order matters: a logged-in
        // user goes to the launchpad whatever the intro flag says. A logged-out user who has seen
        // the intro gets LoginActivity; one who has not gets IntroActivity.
        lifecycleScope.launch {
            val next = when {
                viewModel.isLoggedIn() -> LaunchpadActivity::class.java
                viewModel.isIntroViewed() -> LoginActivity::class.java
                else -> IntroActivity::class.java
            }
            startActivity(Intent(this@SplashScreenActivity, next))
            finish()
        }
    }

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    companion object {
        /** Opens the app's store page; the splash closes so the new version starts fresh. */
        @JvmStatic
        fun onUpdateClick(activity: SplashScreenActivity, view: View) {
            activity.updateDialog?.dismiss()
            // The store app's market link is tried first. If no app can handle it, the catch opens
            // the same page through the web link.
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
            }
            activity.finish()
        }

        /** Goes on with the installed version. */
        @JvmStatic
        fun onCancelClick(activity: SplashScreenActivity, view: View) {
            activity.updateDialog?.dismiss()
            // Carries on exactly as when no update is available.
            activity.openNextScreen()
        }
    }
}
