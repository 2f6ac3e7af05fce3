/*
 * Defines a closed set of subscription-related events, so a when over TaskEvent can cover all five
 * cases exhaustively.
 */
package com.project.sybelix.ui.subscriptions

import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionResponseData

sealed class TaskEvent {
    /**
     * listData is nullable, so a status can be sent without any active-subscription details.
     */
    data class SubscriptionStatus(val data: Boolean, val listData : ActiveSubscriptionResponseData?): TaskEvent()
    data class ActiveSubscriptionStatus(val data: ActiveSubscriptionResponseData): TaskEvent()
    object ChooseBusinessAlert: TaskEvent()
    data class deActiveSubscriptionStatus( val data: List<SubscriptionPlan>): TaskEvent()
    data class TopupData (val data: List<TopupPlan>): TaskEvent()
    }
