/*
 * Decides whether to start an update, and which type, once Play reports one available, using the
 * update priority and the client's staleness in days. Higher priorities switch to an immediate
 * update after fewer days. Each branch checks isUpdateTypeAllowed before calling
 * InAppUpdate.startUpdate, except the fallback for other priorities.
 */
package com.sybelix.listing.ui.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal class UpdateAvailabilityListener(private val owner: InAppUpdate) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The update priority and the days since the update came out decide between an immediate and a flexible update
            when (appUpdateInfo.updatePriority()) {
                // Priority 5 ignores staleness; if an immediate update is not allowed, nothing
                // starts, because this branch has no flexible fallback.
                5 -> {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                }
                4 -> {
                    // A null staleness returns from invoke, so no update starts at this priority.
                    val stalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: return
                    // For example, at 6 days an immediate update starts if allowed; if it is not
                    // allowed, the flexible check still passes since 6 >= 3. At 4 days only
                    // flexible is possible, and at 2 days nothing starts.
                    if ((stalenessDays >= 5) && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if ((stalenessDays >= 3) && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                }
                3 -> {
                    // Same pattern as priority 4, with thresholds of 30 days for immediate and 15
                    // for flexible.
                    val stalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: return
                    if ((stalenessDays >= 30) && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if ((stalenessDays >= 15) && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                }
                2 -> {
                    // At 45 days this picks flexible, and at 10 days nothing starts.
                    val stalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: return
                    if ((stalenessDays >= 90) && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.IMMEDIATE)
                    } else if ((stalenessDays >= 30) && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.FLEXIBLE
                        )
                    ) {
                        InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                }
                else -> {
                    // Any other priority, such as 0 or 1, starts a flexible update at once,
                    // without checking staleness or isUpdateTypeAllowed.
                    InAppUpdate.startUpdate(owner, appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
        }
    }
}
