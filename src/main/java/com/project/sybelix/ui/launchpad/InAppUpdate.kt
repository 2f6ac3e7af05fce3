package com.project.sybelix.ui.launchpad

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Play in-app update for the shell's screens: the update's priority and its staleness in days pick
 * an immediate or a flexible update; a finished flexible download asks to install.
 */
class InAppUpdate(private val activity: Activity) : InstallStateUpdatedListener {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private var updateType = AppUpdateType.FLEXIBLE

    init {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { handleAppUpdateInfo(it) }
        appUpdateManager.registerListener(this)
    }

    /** On return to the screen: a downloaded flexible update asks to install; an immediate one in progress resumes. */
    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (updateType == AppUpdateType.FLEXIBLE && info.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            } else if (updateType == AppUpdateType.IMMEDIATE &&
                info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(info, updateType)
            }
        }
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /** The snackbar's INSTALL action. */
    fun onClick(view: View) {
        appUpdateManager.completeUpdate()
    }

    private fun handleAppUpdateInfo(info: AppUpdateInfo) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return
        updateTypeFor(info.updatePriority(), info.clientVersionStalenessDays()) { info.isUpdateTypeAllowed(it) }
            ?.let { startUpdateFlow(info, it) }
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) showUpdateSnackbar()
    }

    private fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("INSTALL") { onClick(it) }
        snackbar.show()
    }

    private fun startUpdateFlow(info: AppUpdateInfo, type: Int) {
        @Suppress("DEPRECATION")
        appUpdateManager.startUpdateFlowForResult(info, type, activity, UPDATE_REQUEST_CODE)
        updateType = type
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 500

        /**
         * Priority 5 is immediate; 4, 3 and 2 turn immediate or flexible after 5/3, 30/15 and 90/30
         * days (each only where Play allows that type); any other priority is flexible. Null: no update yet.
         */
        @JvmStatic
        fun updateTypeFor(priority: Int, stalenessDays: Int?, allowed: (Int) -> Boolean): Int? {
            val days = stalenessDays ?: -1
            fun pick(immediateAfter: Int, flexibleAfter: Int) = when {
                days >= immediateAfter && allowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE
                days >= flexibleAfter && allowed(AppUpdateType.FLEXIBLE) -> AppUpdateType.FLEXIBLE
                else -> null
            }
            return when (priority) {
                5 -> AppUpdateType.IMMEDIATE.takeIf(allowed)
                4 -> pick(5, 3)
                3 -> pick(30, 15)
                2 -> pick(90, 30)
                else -> AppUpdateType.FLEXIBLE
            }
        }
    }
}
