/*
 * Four text fields describe one plan; monthlyFee is held as a string.
 */
package com.project.sybelix.business.domain.model.subscription

data class SubscriptionPlans(
    val planName: String,
    val monthlyFee: String,
    val starterPlan: String,
    val listing: String
)
