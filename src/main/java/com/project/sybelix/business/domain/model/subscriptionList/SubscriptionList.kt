/*
 * Holds a list of SubscriptionPlan values as one data object.
 */
package com.project.sybelix.business.domain.model.subscriptionList

data class SubscriptionList(
    val subscriptionPlan: List<SubscriptionPlan>
)
