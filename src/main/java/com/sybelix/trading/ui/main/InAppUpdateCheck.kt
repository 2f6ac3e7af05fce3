/*
 * Decides from a Play Core update info result whether to start an in-app update, and of which
 * type. Nothing happens unless an update is available. The update priority then picks a pair of
 * staleness thresholds, with the immediate threshold checked first. A flow starts only when its
 * threshold is met and its type is allowed, and every flow goes through
 * InAppUpdateListener.startUpdateFlow with the listener given at construction.
 */
package com.sybelix.trading.ui.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * This maps the update priority and the staleness day count to an update type. A
 * null day count is treated as -1, so no threshold is met.
 */
internal class InAppUpdateCheck(private val listener: InAppUpdateListener) : (AppUpdateInfo) -> Unit {
    override fun invoke(result: AppUpdateInfo) {
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Priorities 0 and 1, and any value not listed here, fall to the else branch.
            when (result.updatePriority()) {
                5 -> {
                    // Critical: Immediate
                    if (result.isUpdateTypeAllowed(IMMEDIATE)) {
                        // Priority 5 has no flexible fallback, so if immediate updates are not
                        // allowed, no flow starts.
                        InAppUpdateListener.startUpdateFlow(listener, result, IMMEDIATE)
                    }
                }
                // Example: 4 days stale starts a flexible flow. At 6 days the immediate flow
                // starts, or, if immediate is not allowed, the when moves on and starts a flexible
                // flow. At 2 days nothing starts.
                4 -> {
                    // High: 5 days = immediate, 3 days = flexible
                    when {
                        (result.clientVersionStalenessDays() ?: -1) >= 5
                                && result.isUpdateTypeAllowed(IMMEDIATE) -> {
                            InAppUpdateListener.startUpdateFlow(listener, result, IMMEDIATE)
                        }
                        (result.clientVersionStalenessDays() ?: -1) >= 3
                                && result.isUpdateTypeAllowed(FLEXIBLE) -> {
                            InAppUpdateListener.startUpdateFlow(listener, result, FLEXIBLE)
                        }
                    }
                }
                // Example: 20 days is under 30 but at least 15, so a flexible flow starts if
                // allowed, while 10 days starts nothing.
                3 -> {
                    // Medium: 30 days = immediate, 15 days = flexible
                    when {
                        (result.clientVersionStalenessDays() ?: -1) >= 30
                                && result.isUpdateTypeAllowed(IMMEDIATE) -> {
                            InAppUpdateListener.startUpdateFlow(listener, result, IMMEDIATE)
                        }
                        (result.clientVersionStalenessDays() ?: -1) >= 15
                                && result.isUpdateTypeAllowed(FLEXIBLE) -> {
                            InAppUpdateListener.startUpdateFlow(listener, result, FLEXIBLE)
                        }
                    }
                }
                // From 30 to 89 days only the flexible branch can fire, and under 30 days nothing
                // starts.
                2 -> {
                    // Low: 90 days = immediate, 30 days = flexible
                    when {
                        (result.clientVersionStalenessDays() ?: -1) >= 90
                                && result.isUpdateTypeAllowed(IMMEDIATE) -> {
                            InAppUpdateListener.startUpdateFlow(listener, result, IMMEDIATE)
                        }
                        (result.clientVersionStalenessDays() ?: -1) >= 30
                                && result.isUpdateTypeAllowed(FLEXIBLE) -> {
                            InAppUpdateListener.startUpdateFlow(listener, result, FLEXIBLE)
                        }
                    }
                }
                else -> {
                    // Lowest: flexible
                    if (result.isUpdateTypeAllowed(FLEXIBLE)) {
                        // No staleness check here, so an update of any age starts a flexible flow
                        // when that type is allowed.
                        InAppUpdateListener.startUpdateFlow(listener, result, FLEXIBLE)
                    }
                }
            }
        }
    }
}
