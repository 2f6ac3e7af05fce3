package com.sybelix.listing.ui.main

import cd.AppUpdateInfo
import cd.AppUpdateManager
import cd.AppUpdateManagerFactory
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Listens for install progress and shows an install prompt once an update has been downloaded.
 */
class InAppUpdate2(
    private val activity: ListingMainActivity
) : InstallStateUpdatedListener {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    var updateRequestCode = 0

    companion object {
        fun startUpdateFlow(
            inAppUpdate1: InAppUpdate2,
            appUpdateInfo: AppUpdateInfo,
            requestCode: Int,
        ) {
            inAppUpdate1.appUpdateManager.d(
                appUpdateInfo,
                requestCode,
                inAppUpdate1.activity,
                500
            )
            // Recorded only after the flow call returns. Until an update flow has been started it
            // stays 0.
            inAppUpdate1.updateRequestCode = requestCode
        }
    }

    /**
     * Construction has side effects: it passes a callback wrapping this instance to the manager
     * and registers this object as the install listener.
     */
    init {
        appUpdateManager.b()
            .m(
                androidx.activity.result.a(
                    InAppUpdate1(this),
                    4
                )
            )
        appUpdateManager.c(this)
    }

    fun showUpdateSnackbar() {
        val currentActivity = activity
        // An indefinite snackbar stays on screen until the user acts on it or it is dismissed.
        val snackbar = Snackbar.make(
            currentActivity.findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("INSTALL", androidx.navigation.b_2(this, 17))
        snackbar.setActionTextColor(currentActivity.getResources().getColor(android.R.color.holo_blue_bright))
        snackbar.show()

    }

    override fun onStateUpdate(installState: InstallState) {
        // Only DOWNLOADED triggers the prompt. Each such update shows a new snackbar.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }
}
