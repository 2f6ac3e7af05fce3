/*
 * Bundles the current active listing count and current SubscriptionPlan with a Boolean renew flag.
 */
package com.project.sybelix.business.domain.model.renewStatus

import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan

data class RenewStatusData(
    val currentActiveListingCount: Int,
    val currentPlanData: SubscriptionPlan,
    val renew: Boolean
)
