/*
 * Checks for and drives a Play in-app update for ListingMainActivity. Construction queries
 * AppUpdateInfo, hands the result to UpdateAvailabilityListener, and registers this object for
 * install-state changes. onResume repeats the query through OnResumeListener, and onDestroy must
 * be called to unregister. When a download finishes, a persistent snackbar offers to complete the
 * update.
 */
package com.sybelix.listing.ui.main

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InAppUpdate(
    private val activity: ListingMainActivity
) : InstallStateUpdatedListener {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Records the value last passed to startUpdate, and stays 0 until a flow is started.
     */
    var updateStage = 0

    companion object {
        fun startUpdate(
            inAppUpdate1: InAppUpdate,
            appUpdateInfo: AppUpdateInfo,
            requestCode: Int,
        ) {
            // In the Play Core signature the second argument is the update type and the fourth the
            // request code, so this flow's result returns to the activity with code 500.
            @Suppress("DEPRECATION")
            inAppUpdate1.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                requestCode,
                inAppUpdate1.activity,
                500
            )
            inAppUpdate1.updateStage = requestCode
        }
    }

    init {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateAvailabilityListener(this))
        appUpdateManager.registerListener(this)
    }

    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener(OnResumeListener(this))
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    fun onInstalled() {
        val currentActivity = activity
        val snackbar = Snackbar.make(
            currentActivity.findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("INSTALL") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(currentActivity.getResources().getColor(android.R.color.holo_blue_bright))
        snackbar.show()

    }

    override fun onStateUpdate(installState: InstallState) {
        // Only the DOWNLOADED status is acted on, and every other install state is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            onInstalled()
        }
    }
}
