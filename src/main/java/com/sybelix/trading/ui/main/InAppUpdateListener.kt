/*
 * Checks for an app update when created and, if one is available, starts a flexible update flow
 * hosted by the given activity. Registering as the install state listener lets onStateUpdate show
 * an install snackbar once the download completes. The snackbar action, and ClickHandler kinds 0
 * and 13, finish installation through the shared updateManager.
 */
package com.sybelix.trading.ui.main

import android.app.Activity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateListener(activity: TradingMainActivity) : InstallStateUpdatedListener {

    /**
     * Kept as a plain Activity, used both to find the content view for the snackbar and as the
     * host that the update flow's result returns to.
     */
    val activity: Activity = activity
    /**
     * Set by startUpdateFlow to the type it started, and keeps its initial 0 if no flow ever
     * starts.
     */
    var currentUpdateType = 0
    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    init {
        // The query is asynchronous: only an available update starts a flow, and no failure
        // listener is added, so a failed query does nothing.
        val appUpdateInfoTask = updateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startUpdateFlow(this, it, AppUpdateType.FLEXIBLE)
            }
        }
        updateManager.registerListener(this)
    }

    companion object {
        fun startUpdateFlow(listener: InAppUpdateListener, it: AppUpdateInfo, updateType: Int) {
            // The flow's result reaches the activity under request code 500.
            listener.updateManager.startUpdateFlowForResult(it, updateType, listener.activity, 500)
            listener.currentUpdateType = updateType
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // Only the DOWNLOADED state reacts; progress and other install states are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    fun showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts or it is dismissed.
        val snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
        )
        // The action installs the downloaded update (as ClickHandler's kind 0 does).
        snackbar.setAction("INSTALL") { updateManager.completeUpdate() }
        snackbar.setActionTextColor(activity.resources.getColor(android.R.color.holo_blue_bright))
        snackbar.show()
    }

}
