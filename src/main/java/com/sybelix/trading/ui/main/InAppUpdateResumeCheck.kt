/*
 * Acts on update info according to the update type the listener currently holds. For a flexible
 * update whose download has finished, it asks the listener to show the update snackbar. For an
 * immediate update that the app had already started and that is still in progress, it starts the
 * immediate flow again. Any other type or state returns Unit and does nothing.
 */
package com.sybelix.trading.ui.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

internal class InAppUpdateResumeCheck(private val listener: InAppUpdateListener) : (AppUpdateInfo) -> Unit {
    override fun invoke(result: AppUpdateInfo) = when (listener.currentUpdateType) {
        FLEXIBLE -> if (result.installStatus() == InstallStatus.DOWNLOADED) {
            listener.showUpdateSnackbar()
        } else Unit
        IMMEDIATE -> if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            InAppUpdateListener.startUpdateFlow(
                listener,
                result,
                IMMEDIATE
            )
        } else Unit
        else -> Unit
    }
}
