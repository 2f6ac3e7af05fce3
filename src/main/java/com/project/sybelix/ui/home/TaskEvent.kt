/*
 * Sealed set of task events: one carries active subscription response data, the other is a
 * data-less alert singleton.
 */
package com.project.sybelix.ui.home

import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionResponseData

sealed class TaskEvent {
    data class ActiveSubscriptionStatus(val data: ActiveSubscriptionResponseData) : TaskEvent()
    object ChooseBusinessAlert : TaskEvent()
}
