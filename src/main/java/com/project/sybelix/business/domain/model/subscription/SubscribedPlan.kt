/*
 * Carries one subscribed plan as immutable values compared by all ten fields; dates stay as
 * strings.
 */
package com.project.sybelix.business.domain.model.subscription

data class SubscribedPlan(
    val business: String,
    val subscriptionPlan: String,
    val status: String,
    val expiryDate: String,
    val subscriptionCount: Int,
    val subscriptionValidityInDays: Int,
    val createdAt: String,
    val updatedAt: String,
    val _id: String,
    val __v: Int
)
