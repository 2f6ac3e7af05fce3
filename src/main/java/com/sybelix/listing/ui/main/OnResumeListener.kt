/*
 * Acts on a fetched AppUpdateInfo according to the owner's updateStage. Stage 0 completes an
 * update whose download has already finished, and stage 1 restarts an immediate update still in
 * progress. Any other stage does nothing.
 */
package com.sybelix.listing.ui.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Implements the function type, so an instance can be passed wherever a callback taking
 * AppUpdateInfo is expected.
 */
internal class OnResumeListener(private val owner: InAppUpdate) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        when (owner.updateStage) {
            0 -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    //If the update has already been downloaded
                    owner.onInstalled()
                }
            }
            1 -> {
                if (appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    //If an in-app update is already running, resume the update.
                    InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }
}
