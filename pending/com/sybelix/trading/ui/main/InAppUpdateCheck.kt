package com.sybelix.trading.ui.main

import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * This maps the update priority in result.d and the day count in result.c to an update type. A
 * null day count is treated as -1, so no threshold is met.
 */
internal class InAppUpdateCheck(private val listener: InAppUpdate) : (cd.a) -> Unit {
    override fun invoke(result: cd.a) {
        if (result.a == UpdateAvailability.UPDATE_AVAILABLE) {
            when (result.d) {
                5 -> {
                    // Critical: Immediate
                    if (result.a(IMMEDIATE)) {
                        InAppUpdate.startUpdateFlow(listener, result, IMMEDIATE)
                    }
                }
                4 -> {
                    // High: 5 days = immediate, 3 days = flexible
                    when {
                        (result.c ?: -1) >= 5
                                && result.a(IMMEDIATE) -> {
                            InAppUpdate.startUpdateFlow(listener, result, IMMEDIATE)
                        }
                        (result.c ?: -1) >= 3
                                && result.a(FLEXIBLE) -> {
                            InAppUpdate.startUpdateFlow(listener, result, FLEXIBLE)
                        }
                    }
                }
                3 -> {
                    // Medium: 30 days = immediate, 15 days = flexible
                    when {
                        (result.c ?: -1) >= 30
                                && result.a(IMMEDIATE) -> {
                            InAppUpdate.startUpdateFlow(listener, result, IMMEDIATE)
                        }
                        (result.c ?: -1) >= 15
                                && result.a(FLEXIBLE) -> {
                            InAppUpdate.startUpdateFlow(listener, result, FLEXIBLE)
                        }
                    }
                }
                2 -> {
                    // Low: 90 days = immediate, 30 days = flexible
                    when {
                        (result.c ?: -1) >= 90
                                && result.a(IMMEDIATE) -> {
                            InAppUpdate.startUpdateFlow(listener, result, IMMEDIATE)
                        }
                        (result.c ?: -1) >= 30
                                && result.a(FLEXIBLE) -> {
                            InAppUpdate.startUpdateFlow(listener, result, FLEXIBLE)
                        }
                    }
                }
                else -> {
                    // Lowest: flexible
                    InAppUpdate.startUpdateFlow(listener, result, FLEXIBLE)
                }
            }
        }
    }
}
