/*
 * Fetches update info once at construction and, from the update's priority and how stale the
 * installed version is, starts a flexible or immediate update flow against the hosting activity.
 * The instance also listens for install-state changes and unregisters itself when that activity is
 * destroyed. updateType remembers the last flow started, and the activity must call onResume from
 * its own resume so that a downloaded flexible update prompts installation or an immediate one in
 * progress continues. Installing a downloaded flexible update is left to the user through an
 * indefinite snackbar.
 */
package com.sybelix.qc.ui.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

// Update types: 0 is a flexible update, 1 an immediate one.
class InAppUpdate(private val activity: QcMainActivity) : InstallStateUpdatedListener {
    /**
     * Created once from the activity and reused for every info request, listener change and flow
     * start.
     */
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Stays 0 until startUpdateFlow runs, so onResume treats the update as flexible when no flow
     * was started by this instance.
     */
    private var updateType = 0

    init {
        // The info request is asynchronous: handleAppUpdateInfo runs only on success, and a failed
        // request starts nothing.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo -> handleAppUpdateInfo(appUpdateInfo) }
        appUpdateManager.registerListener(this)
        // The application-level callbacks fire for every activity, so onActivityDestroyed checks
        // identity and only cleans up when this instance's activity goes away.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                appUpdateManager.unregisterListener(this@InAppUpdate)
                // Here this is the anonymous callbacks object, which removes itself after the
                // single cleanup.
                a.application.unregisterActivityLifecycleCallbacks(this)
            }
        })
    }

    fun onResume() {
        // Fresh info is fetched on each resume, because the download or in-progress state can
        // change while the activity is in the background.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // If the update is downloaded but not installed, notify the user to complete the update.
            if (updateType == 0 && appUpdateInfo.installStatus() == 11) {
                showUpdateSnackbar()
            } else if (updateType == 1) {
                // If the update is already in progress, continue the update
                if (appUpdateInfo.updateAvailability() == 3) {
                    startUpdateFlow(appUpdateInfo = appUpdateInfo, type = updateType)
                }
            }
        }
    }

    private fun handleAppUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // Only acts when an update is available
        if (appUpdateInfo.updateAvailability() != 2) return
        // Higher priorities and staler updates go from a flexible to an immediate update
        when (appUpdateInfo.updatePriority()) {
            5 -> if (appUpdateInfo.isUpdateTypeAllowed(1)) startUpdateFlow(appUpdateInfo, 1)
            // Example: priority 4 with 6 stale days starts an immediate flow if allowed, with 4
            // days a flexible one, and with 2 days or null staleness nothing starts.
            4 -> {
                val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                if (stalenessDays != null && stalenessDays >= 5 && appUpdateInfo.isUpdateTypeAllowed(1)) startUpdateFlow(appUpdateInfo, 1)
                else if (stalenessDays != null && stalenessDays >= 3 && appUpdateInfo.isUpdateTypeAllowed(0)) startUpdateFlow(appUpdateInfo, 0)
            }
            3 -> {
                val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                if (stalenessDays != null && stalenessDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(1)) startUpdateFlow(appUpdateInfo, 1)
                else if (stalenessDays != null && stalenessDays >= 15 && appUpdateInfo.isUpdateTypeAllowed(0)) startUpdateFlow(appUpdateInfo, 0)
            }
            2 -> {
                val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                if (stalenessDays != null && stalenessDays >= 90 && appUpdateInfo.isUpdateTypeAllowed(1)) startUpdateFlow(appUpdateInfo, 1)
                else if (stalenessDays != null && stalenessDays >= 30 && appUpdateInfo.isUpdateTypeAllowed(0)) startUpdateFlow(appUpdateInfo, 0)
            }
            else -> { // any other priority starts a flexible update
                // Reached for any priority not listed above, with no staleness or allowed-type
                // check.
                startUpdateFlow(appUpdateInfo, 0)
            }
        }
    }

    /**
     * Receives install-state changes while registered, so a download that finishes with the
     * activity open gets the same prompt that onResume gives after returning.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == 11) {
            showUpdateSnackbar()
        }
    }

    private fun showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt visible until the user taps INSTALL or it is
        // dismissed.
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("INSTALL") { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(activity.resources.getColor(android.R.color.holo_blue_bright))
        snackbar.show()
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, type: Int) {
        // updateType is recorded after the flow is requested, and the 500 request code comes back
        // with the flow's result to the activity.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, activity, 500)
        updateType = type
    }
}
